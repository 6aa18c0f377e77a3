package org.welterex.hexstruction.misc;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Decides whether a block goes into a structure.
 */
public interface BlockCheckerInterface {
    boolean checkBlock(class_2680 state, class_2338 pos);
}
