/*
 * Client-bound messages send themselves through the shared channel. They can go to a single
 * class_3222 or to each class_3222 in an Iterable, with this as the payload.
 */
package org.welterex.hexstruction.networking.msg

import net.minecraft.class_3222

import org.welterex.hexstruction.networking.HexstructionNetworking

sealed interface HexstructionMessageS2C : HexstructionMessage {
    fun sendToPlayer(player: class_3222) {
        HexstructionNetworking.CHANNEL.sendToPlayer(player, this)
    }

    fun sendToPlayers(players: Iterable<class_3222>) {
        HexstructionNetworking.CHANNEL.sendToPlayers(players, this)
    }
}
