// Stand-in for Minecraft's TagKey: holds the ids that data/<ns>/tags/<registry>s/<path>.json files on the classpath list.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    private final String file;
    private Set<String> values;

    private class_6862(String file) { this.file = file; }

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 location) {
        return new class_6862<>("data/" + location.namespace() + "/tags/" + registry.location.path() + "s/" + location.path() + ".json");
    }

    synchronized boolean contains(class_2960 id) {
        if (values == null) {
            values = new HashSet<>();
            try {
                for (URL url : Collections.list(class_6862.class.getClassLoader().getResources(file)))
                    try (Reader reader = new InputStreamReader(url.openStream())) {
                        // Only plain id strings are read; a "#" tag reference or an object entry,
                        // both allowed in Minecraft's tag files, makes this throw.
                        for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values"))
                            values.add(new class_2960(value.getAsString()).toString());
                    }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return values.contains(id.toString());
    }
}
