/*
 * Puts a stored structure on the casting stack as its UUID plus the mirror and rotation to place
 * it with, and TYPE rebuilds it from the tag that serialize() writes. Mirror and rotation are
 * written as enum ordinals and read back by indexing entries. The world is never written; it comes
 * from deserialize's argument.
 */
package org.welterex.hexstruction

import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.IotaType
import java.util.UUID
import net.minecraft.class_2415
import net.minecraft.class_2470
import net.minecraft.class_2487
import net.minecraft.class_2520
import net.minecraft.class_2561
import net.minecraft.class_3218
import org.welterex.hexstruction.misc.ExtendedStructurePlaceSettings

/**
 * A structure saved in the world's StructureManager, with the mirror and rotation it will be placed with. The
 * settings are shared with every copy of the iota on the stack.
 */
class StructureIota(val uuid: UUID, val settings: ExtendedStructurePlaceSettings, val world: class_3218) : Iota(TYPE, uuid) {
    /**
     * Truthy even when the structure is no longer stored.
     */
    override fun isTruthy() = true

    /**
     * Two structure iotas count as the same when their UUIDs match, even if their settings differ.
     */
    override fun toleratesOther(that: Iota) = that is StructureIota && that.uuid == uuid

    override fun serialize() = class_2487().apply {
        method_25927("uuid", uuid)
        method_10569("mirror", settings.method_15114().ordinal)
        method_10569("rotation", settings.method_15113().ordinal)
    }

    override fun toString() = "Structure($uuid, ${settings.method_15114()}, ${settings.method_15113()})"

    companion object {
        @JvmField
        val TYPE = object : IotaType<StructureIota>() {
            override fun deserialize(tag: class_2520, world: class_3218): StructureIota {
                val compound = tag as class_2487
                val settings = ExtendedStructurePlaceSettings()
                settings.method_15125(class_2415.entries[compound.method_10550("mirror")])
                settings.method_15123(class_2470.entries[compound.method_10550("rotation")])
                return StructureIota(compound.method_25926("uuid"), settings, world)
            }

            override fun display(tag: class_2520): class_2561 = class_2561.method_43471("hexstruction.iota.structure")

            override fun color() = 0xff_5a8fd8.toInt()
        }
    }
}
