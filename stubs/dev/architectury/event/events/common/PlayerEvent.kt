// Stand-in for Architectury's PlayerEvent: the player join event.
package dev.architectury.event.events.common

import dev.architectury.event.Event
import dev.architectury.event.EventFactory
import net.minecraft.class_3222

interface PlayerEvent {
    fun interface PlayerJoin {
        fun join(player: class_3222)
    }

    companion object {
        @JvmField
        val PLAYER_JOIN: Event<PlayerJoin> = EventFactory.createLoop(PlayerJoin::class.java)
    }
}
