// Stand-in for Minecraft's EntityType: an id, and a factory for the types that can be made from a saved tag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    private static final Map<class_2960, class_1299<?>> BY_ID = new HashMap<>();
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", null);
    public static final class_1299<class_8113.class_8115> field_42460 = new class_1299<>("block_display", class_8113.class_8115::new);

    private final class_2960 id;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = new class_2960(id);
        this.factory = factory;
        BY_ID.put(this.id, this);
    }

    public static class_2960 method_5890(class_1299<?> type) { return type.id; }

    /** Makes the entity of the tag's id; empty for an unknown id or a type that is not made from a tag. */
    public static Optional<class_1297> method_5892(class_2487 tag, class_1937 level) {
        class_1299<?> type = BY_ID.get(new class_2960(tag.method_10558("id")));
        return type == null || type.factory == null ? Optional.empty() : Optional.of(type.create(level));
    }

    private T create(class_1937 level) { return factory.apply(this, level); }
}
