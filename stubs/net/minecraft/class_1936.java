// Stand-in for Minecraft's LevelAccessor: the block and entity access a level gives.
package net.minecraft;

public interface class_1936 {
    class_2680 method_8320(class_2338 pos);
    class_2586 method_8321(class_2338 pos);
    class_3610 method_8316(class_2338 pos);
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    void method_8408(class_2338 pos, class_2248 block);
    boolean method_8649(class_1297 entity);
}
