// Stand-ins for Hex Casting's mishaps: what goes wrong in a cast, thrown to the host's VM.
package at.petrak.hexcasting.api.casting.mishaps

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2561

/**
 * Carries a plain text message, unlike Hex Casting's Mishap, which has none and gives its text
 * through errorMessage.
 */
abstract class Mishap(message: String) : Throwable(message)

class MishapNotEnoughArgs(val expected: Int, val got: Int) : Mishap("expected $expected arguments, got $got")

class MishapBadLocation(val location: class_243, val type: String = "too_far") : Mishap("$type: $location")

class MishapBadBlock(val pos: class_2338, val expected: class_2561) : Mishap("$pos: $expected") {
    companion object {
        @JvmStatic
        fun of(pos: class_2338, stub: String) = MishapBadBlock(pos, class_2561.method_43471("hexcasting.mishap.bad_block.$stub"))
    }
}

class MishapInvalidIota(val perpetrator: Iota, val reverseIdx: Int, val expected: class_2561) : Mishap("$perpetrator at $reverseIdx: $expected") {
    companion object {
        @JvmStatic
        fun ofType(perpetrator: Iota, reverseIdx: Int, name: String) =
            MishapInvalidIota(perpetrator, reverseIdx, class_2561.method_43471("hexcasting.mishap.invalid_value.class.$name"))
    }
}
