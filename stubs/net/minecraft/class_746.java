// Stand-in for Minecraft's LocalPlayer.
package net.minecraft;

public abstract class class_746 extends class_1657 {
    protected class_746(class_1937 level) { super(level); }
}
