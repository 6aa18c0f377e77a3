package org.welterex.hexstruction

import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import java.util.UUID
import net.minecraft.class_2487
import net.minecraft.class_3218
import net.minecraft.class_3341
import org.welterex.hexstruction.misc.ExtendedStructurePlaceSettings

// Readers for a structure argument; a bad one is named by its distance from the top of the stack.

fun getStructureIota(args: List<Iota>, idx: Int, argc: Int): StructureIota {
    val iota = args[idx]
    return iota as? StructureIota ?: throw MishapInvalidIota.ofType(iota, argc - (idx + 1), "structure")
}

fun getStructureUUID(args: List<Iota>, idx: Int, argc: Int): UUID = getStructureIota(args, idx, argc).uuid

fun getStructureSettings(args: List<Iota>, idx: Int, argc: Int): ExtendedStructurePlaceSettings =
    getStructureIota(args, idx, argc).settings

/**
 * The saved template NBT; a structure that is no longer stored, e.g. because it was loaded, is an invalid argument.
 */
fun getStructureNBT(args: List<Iota>, idx: Int, argc: Int, world: class_3218): class_2487 {
    val iota = getStructureIota(args, idx, argc)
    return StructureManager.GetStructure(world, iota.uuid) ?: throw MishapInvalidIota.ofType(iota, argc - (idx + 1), "structure")
}

/**
 * The box from (0,0,0) to the template's size less one on each axis.
 */
fun class_2487.getBoundingBox(): class_3341 {
    val size = method_10554("size", 3)
    return class_3341(0, 0, 0, size.method_10600(0) - 1, size.method_10600(1) - 1, size.method_10600(2) - 1)
}
