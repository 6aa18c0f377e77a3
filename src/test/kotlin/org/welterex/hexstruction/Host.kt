package org.welterex.hexstruction

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.xplat.IXplatAbstractions
import java.io.File
import net.minecraft.class_3218
import net.minecraft.class_3222
import org.welterex.hexstruction.fabric.FabricHexstruction
import org.welterex.hexstruction.fabric.FabricHexstructionClient

/** The host's part for the tests: the mod started once, as the loader does, then a level with a caster at (0,64,0). */
object Host {
    val configDir = File(System.getProperty("config.dir"), "hexstruction")

    init {
        configDir.deleteRecursively()
        configDir.mkdirs()
        // An admin's edit of server.toml before the server starts; client.toml is missing.
        File(configDir, "server.toml").writeText("structureConsumeWhitelist = [\"minecraft:spawner\"]\n")
        FabricHexstruction.onInitialize()
        FabricHexstructionClient.onInitializeClient()
    }

    class Level {
        init {
            Host
        }

        val world = class_3218()
        val player = class_3222(world).apply { method_5814(0.0, 64.0, 0.0) }
        val env = CastingEnvironment(world, player)

        fun cast(action: String, vararg stack: Iota): List<Iota> =
            IXplatAbstractions.INSTANCE.actionRegistry.method_10223(Hexstruction.id(action)).action.operate(env, CastingImage(stack.toList())).stack
    }
}
