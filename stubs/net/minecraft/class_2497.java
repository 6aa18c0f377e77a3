// Stand-in for Minecraft's IntTag.
package net.minecraft;

public final class class_2497 implements class_2520 {
    private final int value;

    private class_2497(int value) { this.value = value; }

    /**
     * Unlike Minecraft, small values aren't cached.
     */
    public static class_2497 method_23247(int value) { return new class_2497(value); }
    public int method_10701() { return value; }
    public class_2520 method_10707() { return this; }
}
