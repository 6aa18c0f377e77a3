/*
 * Fabric client entry point that only hands client setup to the shared HexstructionClient.init.
 */
package org.welterex.hexstruction.fabric

import net.fabricmc.api.ClientModInitializer
import org.welterex.hexstruction.HexstructionClient

@Suppress("unused")
object FabricHexstructionClient : ClientModInitializer {
    override fun onInitializeClient() {
        HexstructionClient.init()
    }
}
