// Stand-in for Hex Casting's RenderedSpell: the part of a spell that acts on the world.
package at.petrak.hexcasting.api.casting

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage

interface RenderedSpell {
    fun cast(env: CastingEnvironment)

    /** A null result keeps the image the host passed in. */
    fun cast(env: CastingEnvironment, image: CastingImage): CastingImage? {
        cast(env)
        return null
    }
}
