// Stand-in for Minecraft's DimensionDataStorage: saved data kept by name for the level's lifetime.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> data = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> load, Supplier<T> create, String name) {
        return (T) data.computeIfAbsent(name, key -> create.get());
    }
}
