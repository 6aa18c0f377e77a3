// Stand-in for Minecraft's BitSetDiscreteVoxelShape: the filled cells of a box.
package net.minecraft;

import java.util.BitSet;

public class class_244 extends class_251 {
    private final BitSet storage = new BitSet();
    private final int ySize, zSize;

    public class_244(int xSize, int ySize, int zSize) {
        this.ySize = ySize;
        this.zSize = zSize;
    }

    public void method_1049(int x, int y, int z) { storage.set((x * ySize + y) * zSize + z); }
}
