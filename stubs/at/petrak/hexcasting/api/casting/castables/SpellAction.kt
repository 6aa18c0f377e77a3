// Stand-in for Hex Casting's SpellAction: the host pops the arguments, executes, takes the media cost, then casts
// the spell on the stack that is left.
package at.petrak.hexcasting.api.casting.castables

import at.petrak.hexcasting.api.casting.ParticleSpray
import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.iota.Iota

interface SpellAction : Action {
    val argc: Int

    fun execute(args: List<Iota>, env: CastingEnvironment): Result

    override fun operate(env: CastingEnvironment, image: CastingImage): CastingImage {
        val stack = image.stack.toMutableList()
        val result = execute(stack.popArgs(argc), env)
        env.extractMedia(result.cost, false)
        val left = image.copy(stack = stack)
        return result.effect.cast(env, left) ?: left
    }

    data class Result(val effect: RenderedSpell, val cost: Long, val particles: List<ParticleSpray>)
}
