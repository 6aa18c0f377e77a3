// Stand-in for Minecraft's ResourceKey: a registry's name and a location in it.
package net.minecraft;

public class class_5321<T> {
    final class_2960 registry, location;

    private class_5321(class_2960 registry, class_2960 location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 name) { return new class_5321<>(new class_2960("root"), name); }
}
