/*
 * Handles server-to-client messages on the client by queuing the work through the packet context.
 * A config sync replaces the settings that HexstructionConfig.server returns.
 */
package org.welterex.hexstruction.networking.handler

import dev.architectury.networking.NetworkManager
import org.welterex.hexstruction.config.HexstructionConfig
import org.welterex.hexstruction.networking.msg.HexstructionMessageS2C
import org.welterex.hexstruction.networking.msg.MsgSyncConfigS2C

fun HexstructionMessageS2C.applyOnClient(ctx: NetworkManager.PacketContext) {
    ctx.queue {
        when (this) {
            is MsgSyncConfigS2C -> HexstructionConfig.onSyncConfig(this.serverConfig)
        }
    }
}
