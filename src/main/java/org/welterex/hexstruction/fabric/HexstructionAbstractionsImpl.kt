/*
 * Fabric side of registry setup: each id and value the registrar yields is registered through
 * class_2378.method_10230 into the registrar's own registry.
 */
@file:JvmName("HexstructionAbstractionsImpl")

package org.welterex.hexstruction.fabric

import net.minecraft.class_2378
import org.welterex.hexstruction.registry.HexstructionRegistrar

fun <T> initRegistry(registrar: HexstructionRegistrar<T>) {
    val registry = registrar.registry
    registrar.init { id, value -> class_2378.method_10230(registry, id, value) }
}
