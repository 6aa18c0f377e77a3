// Stand-in for Architectury's NetworkManager: the context a received message is handled in.
package dev.architectury.networking

class NetworkManager {
    fun interface PacketContext {
        /** Runs the task on the receiving side's game thread. */
        fun queue(runnable: Runnable)
    }
}
