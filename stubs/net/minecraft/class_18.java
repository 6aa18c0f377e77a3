// Stand-in for Minecraft's SavedData.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 tag);

    /**
     * The flag is never read here; in Minecraft, isDirty reads it so the data gets saved.
     */
    public void method_80() { dirty = true; }
}
