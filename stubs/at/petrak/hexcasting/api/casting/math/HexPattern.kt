// Stand-in for Hex Casting's HexPattern: a start direction and the turns drawn, one of "wedsaq" each.
package at.petrak.hexcasting.api.casting.math

class HexPattern(val startDir: HexDir, private val angles: String) {
    fun anglesSignature() = angles

    companion object {
        @JvmStatic
        fun fromAngles(signature: String, startDir: HexDir): HexPattern {
            require(signature.all { it in "wedsaq" }) { "Invalid angle signature $signature" }
            return HexPattern(startDir, signature)
        }
    }
}
