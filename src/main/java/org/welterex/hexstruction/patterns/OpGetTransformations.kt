/*
 * Reads the structure settings from the single argument and returns them as one list of five
 * numbers, so the current transform can be inspected without changing it. The order is fixed: the
 * ordinal from method_15114, the vertical mirror as 1.0 or 0.0, the rotation X ordinal, the
 * ordinal from method_15113 and the rotation Z ordinal. For example, no vertical mirror and every
 * ordinal 0 gives [0, 0, 0, 0, 0].
 */
package org.welterex.hexstruction.patterns

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota
import org.welterex.hexstruction.getStructureSettings

object OpGetTransformations : ConstMediaAction {
    override val argc = 1

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val extendedSettings = getStructureSettings(args, 0, argc)
        val iotas = arrayOf(
            DoubleIota(extendedSettings.method_15114().ordinal.toDouble()),
            DoubleIota(if (extendedSettings.getVerticalMirror()) 1.0 else 0.0),
            DoubleIota(extendedSettings.getRotationX().ordinal.toDouble()),
            DoubleIota(extendedSettings.method_15113().ordinal.toDouble()),
            DoubleIota(extendedSettings.getRotationZ().ordinal.toDouble())
        )
        return listOf(ListIota(iotas.toList()))
    }
}
