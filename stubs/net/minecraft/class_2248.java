// Stand-in for Minecraft's Block: an id, a hardness (-1 for unbreakable), whether it can be replaced in place and
// whether it holds a block entity. It has one state, which answers for it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    static final Map<class_2960, class_2248> BY_ID = new HashMap<>();
    final class_2960 id;
    final float hardness;
    final boolean replaceable, hasBlockEntity;
    private final class_2680 state = new class_2680(this);

    public class_2248(String id, float hardness, boolean replaceable, boolean hasBlockEntity) {
        this.id = new class_2960(id);
        this.hardness = hardness;
        this.replaceable = replaceable;
        this.hasBlockEntity = hasBlockEntity;
        BY_ID.put(this.id, this);
    }

    public float method_36555() { return hardness; }
    public class_2680 method_9564() { return state; }

    /** Architectury's injected registry name. */
    public class_2960 arch$registryName() { return id; }

    /** Neighbour shapes are not simulated: the state stays as it is. */
    public static class_2680 method_9510(class_2680 state, class_1936 level, class_2338 pos) { return state; }
}
