// Stand-in for Minecraft's ListTag.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    /**
     * Throws here on a bad index or a non-int element, where Minecraft gives 0.
     */
    public int method_10600(int index) { return ((class_2497) get(index)).method_10701(); }
    public class_2487 method_10602(int index) { return (class_2487) get(index); }

    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        forEach(tag -> copy.add(tag.method_10707()));
        return copy;
    }
}
