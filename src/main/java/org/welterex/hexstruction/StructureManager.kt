/*
 * Keeps saved structure templates as compound entries in a world's saved data, each keyed by the
 * string form of a fresh random UUID. Every call fetches that data through data(), which gives the
 * saved-data lookup a reader that builds the store from a tag and a constructor for an empty one.
 * The writes call method_80 on the data after changing the compound.
 */
package org.welterex.hexstruction

import java.util.UUID
import net.minecraft.class_18
import net.minecraft.class_1937
import net.minecraft.class_2487
import net.minecraft.class_3218
import net.minecraft.class_3499

/**
 * Keeps saved structures as template NBT in the level's saved data, each under its own random UUID.
 */
object StructureManager {
    private class StructureData(val structures: class_2487 = class_2487()) : class_18() {
        override fun method_75(tag: class_2487) = tag.apply { method_10566("structures", structures) }
    }

    private fun data(world: class_1937): StructureData = (world as class_3218).method_17983().method_17924(
        { tag -> StructureData(tag.method_10562("structures")) },
        ::StructureData,
        "hexstruction_structures"
    )

    fun SaveStructure(world: class_3218, template: class_3499): UUID {
        val uuid = UUID.randomUUID()
        val data = data(world)
        data.structures.method_10566(uuid.toString(), template.method_15175(class_2487()))
        data.method_80()
        return uuid
    }

    fun GetStructure(world: class_3218, uuid: UUID): class_2487? {
        val structures = data(world).structures
        // Checks for the key first, so an unknown UUID gives null; getStructureNBT turns that null
        // into an invalid-iota mishap.
        return if (structures.method_10545(uuid.toString())) structures.method_10562(uuid.toString()) else null
    }

    fun RemoveStructure(world: class_1937, uuid: UUID) {
        val data = data(world)
        data.structures.method_10551(uuid.toString())
        data.method_80()
    }
}
