/*
 * Advances the method_15113 rotation of a structure iota by one entry and pushes the iota back.
 */
package org.welterex.hexstruction.patterns

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.class_2470
import org.welterex.hexstruction.getStructureIota

object OpRotateClockwise : ConstMediaAction {
    override val argc = 1

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val iota = getStructureIota(args, 0, argc)
        // The modulo wraps the last step back to the first, so ordinal 3 gives 0 and the entries
        // index stays in 0..3.
        val rotationAmount: Int = (iota.settings.method_15113().ordinal + 1) % 4

        iota.settings.method_15123(class_2470.entries[rotationAmount])
        return listOf(iota)
    }
}
