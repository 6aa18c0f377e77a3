// Stand-in for Minecraft's RandomSource.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    long method_43055();

    static class_5819 method_43047() { return new Random()::nextLong; }
}
