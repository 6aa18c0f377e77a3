/*
 * Constant-cost action that takes one structure argument and reads its NBT through
 * getStructureNBT. It pushes the three values from getBoundingBox as doubles, so a box reporting
 * 5, 3 and 7 yields [5.0, 3.0, 7.0].
 */
package org.welterex.hexstruction.patterns

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota

import org.welterex.hexstruction.getBoundingBox
import org.welterex.hexstruction.getStructureNBT

object OpGetBoundingBox : ConstMediaAction {
    override val argc = 1

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val world = env.world
        val structureNbt = getStructureNBT(args, 0, argc, world)
        val boundingBox = structureNbt.getBoundingBox()
        val x = boundingBox.method_35414().toDouble()
        val y = boundingBox.method_14660().toDouble()
        val z = boundingBox.method_14663().toDouble()
        // The three doubles are wrapped in one ListIota, so the stack gains exactly one iota.
        return listOf(ListIota(listOf(DoubleIota(x), DoubleIota(y), DoubleIota(z))))
    }
}
