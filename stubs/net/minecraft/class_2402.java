// Stand-in for Minecraft's LiquidBlockContainer.
package net.minecraft;

public interface class_2402 {
    boolean method_10311(class_1936 level, class_2338 pos, class_2680 state, class_3610 fluid);
}
