// Stand-in for Architectury's ClientPlayerEvent: the event of the client's player leaving a world or server.
package dev.architectury.event.events.client

import dev.architectury.event.Event
import dev.architectury.event.EventFactory
import net.minecraft.class_746

interface ClientPlayerEvent {
    fun interface ClientPlayerQuit {
        fun quit(player: class_746?)
    }

    companion object {
        @JvmField
        val CLIENT_PLAYER_QUIT: Event<ClientPlayerQuit> = EventFactory.createLoop(ClientPlayerQuit::class.java)
    }
}
