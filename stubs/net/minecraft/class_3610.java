// Stand-in for Minecraft's FluidState: no block of this stand-in holds a fluid, so none is a source.
package net.minecraft;

public class class_3610 {
    public boolean method_15771() { return false; }
}
