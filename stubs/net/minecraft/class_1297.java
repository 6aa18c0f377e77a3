// Stand-in for Minecraft's Entity: a type and a position in a level, and whether it was killed; it saves its type's id.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 level;
    private double x, y, z;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    /** The entity's own behaviour each tick; a plain entity has none. */
    public void method_5773() {
    }

    public class_1937 method_37908() { return level; }
    public void method_5768() { removed = true; }
    public boolean method_31481() { return removed; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** saveAsPassenger: whether the entity is saved into the tag. */
    public boolean method_5662(class_2487 tag) {
        tag.method_10582("id", class_1299.method_5890(type).toString());
        return true;
    }

    public class_243 method_19538() { return new class_243(x, y, z); }
}
