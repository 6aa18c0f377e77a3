/*
 * Starts the mod's common side in order: the config first, then the queued iota types and actions
 * handed to initRegistry, then networking; id() builds ids in the hexstruction namespace.
 */
package org.welterex.hexstruction

import net.minecraft.class_2960
import org.welterex.hexstruction.config.HexstructionConfig
import org.welterex.hexstruction.fabric.initRegistry
import org.welterex.hexstruction.networking.HexstructionNetworking
import org.welterex.hexstruction.registry.HexstructionActions
import org.welterex.hexstruction.registry.HexstructionIotaTypes

object Hexstruction {
    const val MOD_ID = "hexstruction"

    fun init() {
        // The config comes first: the actions read it when cast.
        HexstructionConfig.init()
        initRegistry(HexstructionIotaTypes)
        initRegistry(HexstructionActions)
        HexstructionNetworking.init()
    }

    fun id(path: String) = class_2960(MOD_ID, path)
}
