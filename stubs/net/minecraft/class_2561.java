// Stand-in for Minecraft's Component: a translation key, shown as the key.
package net.minecraft;

public interface class_2561 {
    static class_2561 method_43471(String key) {
        return new class_2561() {
            @Override
            public String toString() { return key; }
        };
    }
}
