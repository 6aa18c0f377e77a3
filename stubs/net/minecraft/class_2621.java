// Stand-in for Minecraft's RandomizableContainerBlockEntity.
package net.minecraft;

/**
 * Holds no loot table, unlike Minecraft's class.
 */
public abstract class class_2621 extends class_2586 {
    protected class_2621(class_2338 pos, class_2680 state) { super(pos, state); }
}
