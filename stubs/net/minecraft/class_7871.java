// Stand-in for Minecraft's HolderGetter: handed to a template's load; blocks are found by id in this stand-in.
package net.minecraft;

public interface class_7871<T> {
}
