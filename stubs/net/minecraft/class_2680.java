// Stand-in for Minecraft's BlockState: the one state of its block. Mirroring and rotating leave it as it is.
package net.minecraft;

public class class_2680 {
    private static final class_3610 NO_FLUID = new class_3610();
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    /**
     * Compares the block to one constant; Minecraft reads the state's own air property instead.
     */
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block.id); }
    public class_2248 method_26204() { return block; }
    public float method_26214(class_1936 level, class_2338 pos) { return block.hardness; }
    public boolean method_31709() { return block.hasBlockEntity; }
    public boolean method_26166(class_2968 context) { return block.replaceable; }
    public class_2680 method_26185(class_2415 mirror) { return this; }
    public class_2680 method_26186(class_2470 rotation) { return this; }
    public class_3610 method_26227() { return NO_FLUID; }

    @Override
    public String toString() { return block.id.toString(); }
}
