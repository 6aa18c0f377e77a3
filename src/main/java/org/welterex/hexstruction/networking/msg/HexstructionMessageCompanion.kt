/*
 * Describes one network message type, and register() binds its encoding, decoding and handling on
 * a channel. The handler passes the context's value to applyOnClient for server-to-client messages
 * or to applyOnServer for client-to-server ones, and it ignores a message that is neither.
 */
package org.welterex.hexstruction.networking.msg

import dev.architectury.networking.NetworkChannel
import net.minecraft.class_2540
import org.welterex.hexstruction.networking.handler.applyOnClient
import org.welterex.hexstruction.networking.handler.applyOnServer

/**
 * Sealed, so HexstructionNetworking finds every message type's companion and registers it.
 */
sealed interface HexstructionMessageCompanion<T : HexstructionMessage> {
    val type: Class<T>

    fun decode(buf: class_2540): T

    fun T.encode(buf: class_2540)

    fun register(channel: NetworkChannel) {
        channel.register(type, { message, buf -> message.encode(buf) }, ::decode) { message, ctx ->
            when (message) {
                is HexstructionMessageS2C -> message.applyOnClient(ctx.get())
                is HexstructionMessageC2S -> message.applyOnServer(ctx.get())
            }
        }
    }
}
