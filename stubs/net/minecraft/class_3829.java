// Stand-in for Minecraft's Clearable.
package net.minecraft;

public interface class_3829 {
    void method_5448();

    static void method_16825(Object object) {
        if (object instanceof class_3829 clearable) clearable.method_5448();
    }
}
