// Stand-in for Minecraft's DirectionalPlaceContext: blocks of this stand-in decide replacement without it.
package net.minecraft;

public class class_2968 {
    public class_2968(class_1937 level, class_2338 pos, class_2350 direction, class_1799 stack, class_2350 face) {
    }
}
