// Stand-in for Minecraft's BlockEntity: keeps the data it was loaded with.
package net.minecraft;

public class class_2586 {
    private final class_2680 state;
    private class_2487 data = new class_2487();

    public class_2586(class_2338 pos, class_2680 state) { this.state = state; }

    public class_2487 method_38243() {
        class_2487 tag = data.method_10553();
        tag.method_10582("id", state.method_26204().arch$registryName().toString());
        return tag;
    }

    public void method_11014(class_2487 tag) { data = tag.method_10553(); }

    /** Marks the chunk for saving; the stand-in level saves nothing. */
    public void method_5431() {
    }
}
