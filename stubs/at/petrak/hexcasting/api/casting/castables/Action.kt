// Stand-in for Hex Casting's Action: the host's VM hands it the stack and takes back the stack it leaves.
package at.petrak.hexcasting.api.casting.castables

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapNotEnoughArgs

interface Action {
    fun operate(env: CastingEnvironment, image: CastingImage): CastingImage
}

/** Takes the top argc iotas off the stack, deepest first. */
internal fun MutableList<Iota>.popArgs(argc: Int): List<Iota> {
    if (size < argc) throw MishapNotEnoughArgs(argc, size)
    val top = subList(size - argc, size)
    return top.toList().also { top.clear() }
}
