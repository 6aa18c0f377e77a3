// Stand-in for Minecraft's StructureProcessor: by default a block and the list pass through unchanged.
package net.minecraft;

import java.util.List;

public abstract class class_3491 {
    public class_3499.class_3501 method_15110(class_1936 level, class_2338 offset, class_2338 pos, class_3499.class_3501 blockInfo,
                                               class_3499.class_3501 relativeBlockInfo, class_3492 settings) {
        return relativeBlockInfo;
    }

    public List<class_3499.class_3501> method_49887(class_5425 level, class_2338 offset, class_2338 pos, List<class_3499.class_3501> originalBlockInfos,
                                                    List<class_3499.class_3501> processedBlockInfos, class_3492 settings) {
        return processedBlockInfos;
    }
}
