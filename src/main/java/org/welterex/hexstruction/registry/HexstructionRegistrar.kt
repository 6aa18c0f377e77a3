package org.welterex.hexstruction.registry

import net.minecraft.class_2378
import net.minecraft.class_2960
import org.welterex.hexstruction.Hexstruction

/**
 * Collects a registry's entries under hexstruction ids until the platform hands them to the registry.
 */
abstract class HexstructionRegistrar<T>(val registry: class_2378<T>) {
    private val entries = LinkedHashMap<class_2960, T>()

    protected fun register(path: String, value: T) {
        entries[Hexstruction.id(path)] = value
    }

    fun init(registerer: (class_2960, T) -> Unit) {
        entries.forEach { (id, value) -> registerer(id, value) }
    }
}
