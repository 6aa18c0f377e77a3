/*
 * Handles client-to-server messages on the server by queuing an empty task through the packet
 * context.
 */
package org.welterex.hexstruction.networking.handler

import dev.architectury.networking.NetworkManager
import org.welterex.hexstruction.networking.msg.HexstructionMessageC2S

fun HexstructionMessageC2S.applyOnServer(ctx: NetworkManager.PacketContext) {
    ctx.queue {}
}
