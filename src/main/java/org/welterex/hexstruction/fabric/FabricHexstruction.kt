/*
 * Fabric entry point that runs the shared Hexstruction.init and then registers
 * HexstructionCommands on each command registration event, ignoring the registry access and
 * environment.
 */
package org.welterex.hexstruction.fabric

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import org.welterex.hexstruction.Hexstruction
import org.welterex.hexstruction.registry.HexstructionCommands

object FabricHexstruction : ModInitializer {
    override fun onInitialize() {
        Hexstruction.init()
        CommandRegistrationCallback.EVENT.register(CommandRegistrationCallback { dispatcher, registryAccess, environment ->
            HexstructionCommands.register(dispatcher)
        })
    }
}
