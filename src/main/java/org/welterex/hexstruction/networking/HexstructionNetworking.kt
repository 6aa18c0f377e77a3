/*
 * Creates the mod's one network channel. init registers on it each sealed subclass of
 * HexstructionMessageCompanion that is an object; subclasses with no object instance are skipped.
 */
package org.welterex.hexstruction.networking

import dev.architectury.networking.NetworkChannel
import org.welterex.hexstruction.Hexstruction
import org.welterex.hexstruction.networking.msg.HexstructionMessageCompanion

object HexstructionNetworking {
    val CHANNEL: NetworkChannel = NetworkChannel.create(Hexstruction.id("networking_channel"))

    fun init() {
        HexstructionMessageCompanion::class.sealedSubclasses.forEach { it.objectInstance?.register(CHANNEL) }
    }
}
