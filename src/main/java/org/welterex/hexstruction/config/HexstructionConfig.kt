/*
 * Holds the mod's settings, registered through AutoConfig as one partitioned TOML config with a
 * client and a server section. On the server, each joining player is sent the local server
 * section. On the client, onSyncConfig stores that copy, and the server getter returns it in place
 * of the local file until the player quits. init must run before holder, client or server is read,
 * since holder is lateinit. anyMatch and noneMatch test an id against string lists such as the
 * whitelist.
 */
package org.welterex.hexstruction.config

import dev.architectury.event.events.client.ClientPlayerEvent
import dev.architectury.event.events.common.PlayerEvent
import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.ConfigHolder
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry
import me.shedaniel.autoconfig.serializer.PartitioningSerializer
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer
import net.minecraft.class_2540
import net.minecraft.class_2960
import org.welterex.hexstruction.networking.msg.MsgSyncConfigS2C

object HexstructionConfig {
    @JvmStatic
    lateinit var holder: ConfigHolder<GlobalConfig>

    /**
     * Null until a sync arrives, and cleared again on quit, so the next world falls back to the
     * local server section.
     */
    private var syncedServerConfig: ServerConfig? = null

    @JvmStatic
    val client: ClientConfig
        get() = holder.config.client

    // Prefers the config synced from the server, falling back to the local one.
    @JvmStatic
    val server: ServerConfig
        get() = syncedServerConfig ?: holder.config.server

    fun init() {
        holder = AutoConfig.register(GlobalConfig::class.java, PartitioningSerializer.wrap(::Toml4jConfigSerializer))
        PlayerEvent.PLAYER_JOIN.register(PlayerEvent.PlayerJoin { player ->
            MsgSyncConfigS2C(holder.config.server).sendToPlayer(player)
        })
    }

    fun initClient() {
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(ClientPlayerEvent.ClientPlayerQuit {
            syncedServerConfig = null
        })
    }

    fun onSyncConfig(serverConfig: ServerConfig) {
        syncedServerConfig = serverConfig
    }

    @Config(name = "hexstruction")
    class GlobalConfig : PartitioningSerializer.GlobalData() {
        @ConfigEntry.Category("client")
        @ConfigEntry.Gui.TransitiveObject
        val client: ClientConfig = ClientConfig()

        @ConfigEntry.Category("server")
        @ConfigEntry.Gui.TransitiveObject
        val server: ServerConfig = ServerConfig()
    }

    @Config(name = "client")
    class ClientConfig : ConfigData

    @Config(name = "server")
    class ServerConfig : ConfigData {
        @ConfigEntry.Gui.Tooltip
        var structureConsumeWhitelist = listOf<String>()
            private set

        /**
         * The whitelist is written with method_34062, one method_10814 call per entry; decode
         * reads it back in the same order with method_34066 and method_19772, so the two must
         * change together.
         */
        fun encode(buf: class_2540) {
            fun writeUtf(target: class_2540, value: String) {
                target.method_10814(value)
            }
            buf.method_34062(this.structureConsumeWhitelist, ::writeUtf)
        }

        companion object {
            fun decode(buf: class_2540): ServerConfig = ServerConfig().apply {
                structureConsumeWhitelist = buf.method_34066 { it.method_19772() }
            }
        }
    }

    @JvmStatic
    fun anyMatch(keys: List<String>, key: class_2960): Boolean {
        // A string becomes a class_2960 only if it passes method_20207, so a bad entry is skipped
        // instead of being built. An empty list gives false here and true from noneMatch.
        return keys.any { class_2960.method_20207(it) && class_2960(it) == key }
    }

    @JvmStatic
    fun noneMatch(keys: List<String>, key: class_2960): Boolean {
        return !anyMatch(keys, key)
    }
}
