/*
 * Changes the mirror setting of a structure iota and pushes the iota back. The value from
 * method_15114 picks the next value, which is set with method_15125. field_11302 becomes
 * field_11301, and field_11301 becomes field_11302. field_11300 becomes field_11302 with a half
 * turn added to the method_15113 rotation. Any other value is left unchanged.
 */
package org.welterex.hexstruction.patterns

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.class_2415
import net.minecraft.class_2470
import org.welterex.hexstruction.getStructureIota

object OpMirrorFrontBack : ConstMediaAction {
    override val argc = 1

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val iota = getStructureIota(args, 0, argc)
        when (iota.settings.method_15114()) {
            class_2415.field_11300 -> {
                // Mirroring on both axes equals a half turn
                iota.settings.method_15125(class_2415.field_11302)
                // Adding 2 modulo 4 keeps the entries index in 0..3, so ordinal 3 gives 1.
                val rotationAmount: Int = (iota.settings.method_15113().ordinal + 2) % 4
                iota.settings.method_15123(class_2470.entries[rotationAmount])
            }
            class_2415.field_11302 -> {
                iota.settings.method_15125(class_2415.field_11301)
            }
            class_2415.field_11301 -> {
                iota.settings.method_15125(class_2415.field_11302)
            }
        }

        return listOf(iota)
    }
}
