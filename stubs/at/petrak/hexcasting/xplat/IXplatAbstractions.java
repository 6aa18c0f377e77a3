// Stand-in for Hex Casting's IXplatAbstractions: its action and iota type registries, and the break check, which
// no protection answers here, so every break is allowed.
package at.petrak.hexcasting.xplat;

import at.petrak.hexcasting.api.casting.ActionRegistryEntry;
import at.petrak.hexcasting.api.casting.iota.IotaType;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public interface IXplatAbstractions {
    IXplatAbstractions INSTANCE = new IXplatAbstractions() {
        private final class_2378<ActionRegistryEntry> actions = new class_2378<>();
        private final class_2378<IotaType<?>> iotaTypes = new class_2378<>();

        public boolean isBreakingAllowed(class_3218 world, class_2338 pos, class_2680 state, class_1657 player) { return true; }
        public class_2378<ActionRegistryEntry> getActionRegistry() { return actions; }
        public class_2378<IotaType<?>> getIotaTypeRegistry() { return iotaTypes; }
    };

    boolean isBreakingAllowed(class_3218 world, class_2338 pos, class_2680 state, class_1657 player);

    class_2378<ActionRegistryEntry> getActionRegistry();

    class_2378<IotaType<?>> getIotaTypeRegistry();
}
