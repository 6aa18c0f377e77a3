// Stand-in for Minecraft's CompoundTag: named values and nested tags; a missing value reads as 0, "" or empty.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10544(String key, long value) { values.put(key, value); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10549(String key, double value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_25927(String key, UUID value) { values.put(key, value); }
    public class_2520 method_10566(String key, class_2520 tag) { return (class_2520) values.put(key, tag); }
    /**
     * A value that is not an Integer throws here; Minecraft converts any numeric tag.
     */
    public int method_10550(String key) { return (Integer) values.getOrDefault(key, 0); }
    public String method_10558(String key) { return (String) values.getOrDefault(key, ""); }
    public UUID method_25926(String key) { return (UUID) values.get(key); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 tag ? tag : new class_2487(); }
    /**
     * Ignores the type argument; Minecraft gives an empty list when the stored list holds another
     * element type.
     */
    public class_2499 method_10554(String key, int type) { return values.get(key) instanceof class_2499 tag ? tag : new class_2499(); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10551(String key) { values.remove(key); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 tag ? tag.method_10707() : value));
        return copy;
    }

    public class_2487 method_10707() { return method_10553(); }
}
