package org.welterex.hexstruction.tags

import net.minecraft.class_2248
import net.minecraft.class_6862
import net.minecraft.class_7924
import org.welterex.hexstruction.Hexstruction

object HexstructionBlockTags {
    /**
     * Blocks that Save Structure leaves in place unless the server config whitelists their id.
     */
    val STRUCTURE_SAVE_BANNED: class_6862<class_2248> =
        class_6862.method_40092(class_7924.field_41254, Hexstruction.id("structure_save_banned"))
}
