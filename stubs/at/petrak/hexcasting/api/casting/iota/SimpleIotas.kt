// Stand-ins for Hex Casting's number, list and vector iotas. Their types are not registered in this stand-in.
package at.petrak.hexcasting.api.casting.iota

import kotlin.math.abs
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2499

class DoubleIota(double: Double) : Iota(null, double) {
    val double: Double get() = payload as Double
    override fun isTruthy() = double != 0.0
    override fun toleratesOther(that: Iota) = that is DoubleIota && abs(double - that.double) < 0.0001
    /**
     * Wraps the value in a compound under "double", unlike Hex Casting, which writes a bare double
     * tag.
     */
    override fun serialize() = class_2487().apply { method_10549("double", double) }
    override fun toString() = double.toString()
}

class ListIota(list: List<Iota>) : Iota(null, list) {
    @Suppress("UNCHECKED_CAST")
    val list: List<Iota> get() = payload as List<Iota>
    override fun isTruthy() = list.isNotEmpty()
    override fun toleratesOther(that: Iota) = that is ListIota && that.list.size == list.size && list.indices.all { list[it].toleratesOther(that.list[it]) }
    /**
     * Adds each element's own tag as it is, unlike Hex Casting's ListIota, which wraps each with
     * its type.
     */
    override fun serialize() = class_2499().apply { list.forEach { add(it.serialize()) } }
    override fun toString() = list.toString()
}

class Vec3Iota(vec3: class_243) : Iota(null, vec3) {
    val vec3: class_243 get() = payload as class_243
    override fun isTruthy() = vec3.field_1352 != 0.0 || vec3.field_1351 != 0.0 || vec3.field_1350 != 0.0
    override fun toleratesOther(that: Iota) = that is Vec3Iota && that.vec3.method_1025(vec3) < 0.0001 * 0.0001
    override fun serialize() = class_2487().apply {
        method_10549("x", vec3.field_1352)
        method_10549("y", vec3.field_1351)
        method_10549("z", vec3.field_1350)
    }
    override fun toString() = vec3.toString()
}
