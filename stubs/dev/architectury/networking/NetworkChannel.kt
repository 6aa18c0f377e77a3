// Stand-in for Architectury's NetworkChannel. Both sides run in this one process: a message sent either way is
// encoded into a byte buffer, decoded from it as the receiver does, and handed to its handler, whose queued tasks
// run at once.
package dev.architectury.networking

import java.util.function.BiConsumer
import java.util.function.Function
import java.util.function.Supplier
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_3222

class NetworkChannel private constructor(val id: class_2960) {
    private class Message<T>(
        val encoder: BiConsumer<T, class_2540>,
        val decoder: Function<class_2540, T>,
        val handler: BiConsumer<T, Supplier<NetworkManager.PacketContext>>,
    )

    private val messages = mutableMapOf<Class<*>, Message<*>>()

    fun <T> register(
        type: Class<T>,
        encoder: BiConsumer<T, class_2540>,
        decoder: Function<class_2540, T>,
        messageConsumer: BiConsumer<T, Supplier<NetworkManager.PacketContext>>,
    ) {
        messages[type] = Message(encoder, decoder, messageConsumer)
    }

    fun <T : Any> sendToPlayer(player: class_3222, message: T) = deliver(message)

    fun <T : Any> sendToPlayers(players: Iterable<class_3222>, message: T) = players.forEach { sendToPlayer(it, message) }

    fun <T : Any> sendToServer(message: T) = deliver(message)

    private fun <T : Any> deliver(message: T) {
        @Suppress("UNCHECKED_CAST")
        val type = messages[message.javaClass] as Message<T>? ?: throw IllegalArgumentException("Unregistered message ${message.javaClass} on $id")
        val buf = class_2540()
        type.encoder.accept(message, buf)
        type.handler.accept(type.decoder.apply(buf)) { NetworkManager.PacketContext { it.run() } }
    }

    companion object {
        @JvmStatic
        fun create(id: class_2960) = NetworkChannel(id)
    }
}
