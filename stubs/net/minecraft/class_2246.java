// Stand-in for Minecraft's Blocks: the blocks the mod, its tests and its example use.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("minecraft:air", 0, true, false);
    public static final class_2248 field_10499 = new class_2248("minecraft:barrier", -1, false, false);
    public static final class_2248 field_10340 = new class_2248("minecraft:stone", 1.5f, false, false);
    public static final class_2248 field_9987 = new class_2248("minecraft:bedrock", -1, false, false);
    public static final class_2248 field_10260 = new class_2248("minecraft:spawner", 5, false, true);
    public static final class_2248 field_10034 = new class_2248("minecraft:chest", 2.5f, false, true);
}
