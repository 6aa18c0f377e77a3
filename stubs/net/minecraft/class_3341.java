// Stand-in for Minecraft's BoundingBox: an inclusive box of block positions.
package net.minecraft;

public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Bounds are stored as given; Minecraft logs an error and swaps any max lying below its min.
     */
    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public static class_3341 method_34390(class_2382 a, class_2382 b) {
        return new class_3341(Math.min(a.method_10263(), b.method_10263()), Math.min(a.method_10264(), b.method_10264()), Math.min(a.method_10260(), b.method_10260()),
                Math.max(a.method_10263(), b.method_10263()), Math.max(a.method_10264(), b.method_10264()), Math.max(a.method_10260(), b.method_10260()));
    }

    public class_2338 method_22874() { return new class_2338(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2); }
    public int method_35415() { return minX; }
    public int method_35416() { return minY; }
    public int method_35417() { return minZ; }
    public int method_35418() { return maxX; }
    public int method_35419() { return maxY; }
    public int method_35420() { return maxZ; }
    public int method_35414() { return maxX - minX + 1; }
    public int method_14660() { return maxY - minY + 1; }
    public int method_14663() { return maxZ - minZ + 1; }

    public boolean method_14662(class_2382 p) {
        return p.method_10263() >= minX && p.method_10263() <= maxX && p.method_10264() >= minY && p.method_10264() <= maxY
                && p.method_10260() >= minZ && p.method_10260() <= maxZ;
    }
}
