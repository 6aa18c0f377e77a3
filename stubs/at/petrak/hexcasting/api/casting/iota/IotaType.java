// Stand-in for Hex Casting's IotaType: reads an iota back from its tag.
package at.petrak.hexcasting.api.casting.iota;

import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public abstract class IotaType<T extends Iota> {
    public abstract T deserialize(class_2520 tag, class_3218 world) throws IllegalArgumentException;

    public abstract class_2561 display(class_2520 tag);

    public abstract int color();
}
