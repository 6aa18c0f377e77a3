/*
 * Server-bound messages send themselves to the server by passing this as the payload to the shared
 * HexstructionNetworking channel.
 */
package org.welterex.hexstruction.networking.msg

import org.welterex.hexstruction.networking.HexstructionNetworking

interface HexstructionMessageC2S : HexstructionMessage {
    fun sendToServer() {
        HexstructionNetworking.CHANNEL.sendToServer(this)
    }
}
