package org.welterex.hexstruction.misc;

import net.minecraft.class_2470;
import net.minecraft.class_3492;

/**
 * Place settings with a vertical mirror and rotations about the X and Z axes on top of the vanilla mirror and
 * rotation. No spell sets these yet, so they stay at no mirror and no rotation.
 */
public class ExtendedStructurePlaceSettings extends class_3492 {
    public boolean getVerticalMirror() {
        return false;
    }

    public class_2470 getRotationX() {
        return class_2470.field_11467;
    }

    public class_2470 getRotationZ() {
        return class_2470.field_11467;
    }
}
