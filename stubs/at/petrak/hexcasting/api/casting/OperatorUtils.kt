// Stand-in for Hex Casting's argument readers. A reader names the bad argument by its distance from the top of the
// stack when argc is given.
@file:JvmName("OperatorUtils")

package at.petrak.hexcasting.api.casting

import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.Vec3Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import at.petrak.hexcasting.api.casting.mishaps.MishapNotEnoughArgs
import kotlin.math.floor
import net.minecraft.class_2338
import net.minecraft.class_243

private fun List<Iota>.invalid(idx: Int, argc: Int, type: String) =
    MishapInvalidIota.ofType(this[idx], if (argc == 0) idx else argc - (idx + 1), type)

fun List<Iota>.getVec3(idx: Int, argc: Int = 0): class_243 {
    val x = this.getOrElse(idx) { throw MishapNotEnoughArgs(idx + 1, this.size) }
    return (x as? Vec3Iota)?.vec3 ?: throw invalid(idx, argc, "vector")
}

fun List<Iota>.getBlockPos(idx: Int, argc: Int = 0): class_2338 {
    val vec = getVec3(idx, argc)
    return class_2338(floor(vec.field_1352).toInt(), floor(vec.field_1351).toInt(), floor(vec.field_1350).toInt())
}

/**
 * The mishap in this stub carries no min and max, unlike Hex Casting, which passes both into its
 * invalid-iota mishap.
 */
fun List<Iota>.getDoubleBetween(idx: Int, min: Double, max: Double, argc: Int = 0): Double {
    val x = this.getOrElse(idx) { throw MishapNotEnoughArgs(idx + 1, this.size) }
    return (x as? DoubleIota)?.double?.takeIf { it in min..max } ?: throw invalid(idx, argc, "double.between")
}
