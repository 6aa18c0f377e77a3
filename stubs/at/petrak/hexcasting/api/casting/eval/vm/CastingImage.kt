// Stand-in for Hex Casting's CastingImage: the VM's state, here its stack.
package at.petrak.hexcasting.api.casting.eval.vm

import at.petrak.hexcasting.api.casting.iota.Iota

data class CastingImage(val stack: List<Iota> = listOf())
