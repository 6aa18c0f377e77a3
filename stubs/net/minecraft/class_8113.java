// Stand-in for Minecraft's Display entity and its BlockDisplay, which shows one block state.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    protected class_8113(class_1299<?> type, class_1937 level) { super(type, level); }

    public static class class_8115 extends class_8113 {
        private class_2680 blockState = class_2246.field_10124.method_9564();

        public class_8115(class_1299<?> type, class_1937 level) { super(type, level); }

        public void method_48883(class_2680 state) { blockState = state; }
        public class_2680 method_48881() { return blockState; }
    }
}
