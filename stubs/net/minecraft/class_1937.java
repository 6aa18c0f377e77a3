// Stand-in for Minecraft's Level: blocks, block entities and entities kept in maps. Setting a block that has a block
// entity creates one; replacing a block drops its block entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    long gameTime;
    public final class_5819 field_9229 = class_5819.method_43047();

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) method_8544(pos);
        if (state.method_31709()) blockEntities.putIfAbsent(pos, new class_2586(pos, state));
        return true;
    }

    public void method_8544(class_2338 pos) { blockEntities.remove(pos); }

    /** Neighbour updates are not simulated. */
    public void method_8408(class_2338 pos, class_2248 block) {
    }

    public long method_8510() { return gameTime; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public <T> class_7871<T> method_45448(class_5321<? extends class_2378<? extends T>> registry) { return new class_7871<>() {}; }
}
