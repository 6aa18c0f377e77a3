// Stand-in for Minecraft's ResourceLocation: "namespace:path", the namespace "minecraft" when left out.
package net.minecraft;

public class class_2960 {
    private final String namespace, path;

    public class_2960(String namespace, String path) {
        // Minecraft throws ResourceLocationException rather than IllegalArgumentException on a bad
        // character.
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*"))
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) { this(split(id)[0], split(id)[1]); }

    private static String[] split(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new String[]{"minecraft", id} : new String[]{colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1)};
    }

    public static boolean method_20207(String id) {
        String[] parts = split(id);
        return parts[0].matches("[a-z0-9_.-]*") && parts[1].matches("[a-z0-9_./-]*");
    }

    String namespace() { return namespace; }
    String path() { return path; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2960 r && r.namespace.equals(namespace) && r.path.equals(path); }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
