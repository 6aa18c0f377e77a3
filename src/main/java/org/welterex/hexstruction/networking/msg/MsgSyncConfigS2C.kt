/*
 * Client-bound message that carries a HexstructionConfig.ServerConfig. Its companion supplies the
 * class token and the codec: encode delegates to ServerConfig.encode, and decode rebuilds the
 * message from ServerConfig.decode, so those two must use the same field order.
 */
package org.welterex.hexstruction.networking.msg

import net.minecraft.class_2540

import org.welterex.hexstruction.config.HexstructionConfig

data class MsgSyncConfigS2C(val serverConfig: HexstructionConfig.ServerConfig) : HexstructionMessageS2C {
    companion object : HexstructionMessageCompanion<MsgSyncConfigS2C> {
        override val type = MsgSyncConfigS2C::class.java

        override fun decode(buf: class_2540): MsgSyncConfigS2C {
            return MsgSyncConfigS2C(HexstructionConfig.ServerConfig.decode(buf))
        }

        override fun MsgSyncConfigS2C.encode(buf: class_2540) {
            serverConfig.encode(buf)
        }
    }
}
