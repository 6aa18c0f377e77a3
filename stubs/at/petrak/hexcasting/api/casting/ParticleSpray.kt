// Stand-in for Hex Casting's ParticleSpray: where a spell's particles go.
package at.petrak.hexcasting.api.casting

import net.minecraft.class_243

data class ParticleSpray(val pos: class_243, val vel: class_243, val fuzziness: Double, val spread: Double, val count: Int = 20) {
    companion object {
        @JvmStatic
        fun burst(pos: class_243, size: Double, count: Int = 100) = ParticleSpray(pos, class_243(size, 0.0, 0.0), 0.0, Math.PI, count)
    }
}
