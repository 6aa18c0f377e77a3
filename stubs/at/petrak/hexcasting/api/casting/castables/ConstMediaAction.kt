// Stand-in for Hex Casting's ConstMediaAction: the host pops the arguments and pushes what execute returns.
package at.petrak.hexcasting.api.casting.castables

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.iota.Iota

interface ConstMediaAction : Action {
    val argc: Int

    fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota>

    override fun operate(env: CastingEnvironment, image: CastingImage): CastingImage {
        val stack = image.stack.toMutableList()
        stack += execute(stack.popArgs(argc), env)
        return image.copy(stack = stack)
    }
}
