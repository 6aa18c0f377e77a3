// Stand-in for Minecraft's StructurePlaceSettings: mirror and rotation, with the defaults for the rest (pivot at
// zero, no clipping box, liquids kept, entities placed and not finalized, shapes updated, no processors).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3492 {
    private class_2415 mirror = class_2415.field_11302;
    private class_2470 rotation = class_2470.field_11467;
    private final List<class_3491> processors = new ArrayList<>();

    public class_2415 method_15114() { return mirror; }

    public class_3492 method_15125(class_2415 mirror) {
        this.mirror = mirror;
        return this;
    }

    public class_2470 method_15113() { return rotation; }

    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    public class_2338 method_15134() { return new class_2338(0, 0, 0); }
    public class_3341 method_15124() { return null; }
    public boolean method_15120() { return true; }
    public boolean method_15135() { return false; }
    public boolean method_16444() { return false; }
    public boolean method_27265() { return false; }
    public List<class_3491> method_16182() { return processors; }

    public class_3499.class_5162 method_15121(List<class_3499.class_5162> palettes, class_2338 pos) {
        if (palettes.isEmpty()) throw new IllegalStateException("No palettes");
        return palettes.get(Math.floorMod(pos.hashCode(), palettes.size()));
    }
}
