/*
 * Checks start-up through Host: the eight actions and the iota type in the registries, the config
 * files on disk, and config sync on join and quit. It also checks the Mod Menu screen and the
 * id-matching helpers. Host's init runs once per JVM, so every test sees the same started mod and
 * the server.toml that Host wrote before start.
 */
package org.welterex.hexstruction

import at.petrak.hexcasting.xplat.IXplatAbstractions
import com.google.gson.JsonParser
import com.moandjiezana.toml.Toml
import dev.architectury.event.events.client.ClientPlayerEvent
import dev.architectury.event.events.common.PlayerEvent
import java.io.File
import me.shedaniel.autoconfig.ConfigScreen
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_437
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.welterex.hexstruction.config.HexstructionConfig
import org.welterex.hexstruction.fabric.FabricHexstructionModMenu
import org.welterex.hexstruction.patterns.*

class StartAndConfigTest {
    // Naming Host runs its one-time init before any test in this class.
    init {
        Host
    }

    @Test
    fun `the main entrypoint registers the eight actions with distinct patterns and the structure iota type`() {
        val ops = mapOf(
            "save_structure" to OpSaveStructure, "load_structure" to OpLoadStructure, "display_structure" to OpDisplayStructure,
            "get_bounding_box" to OpGetBoundingBox, "get_transformations" to OpGetTransformations,
            "mirror_front_back" to OpMirrorFrontBack, "mirror_left_right" to OpMirrorLeftRight, "rotate_clockwise" to OpRotateClockwise,
        )
        val registry = IXplatAbstractions.INSTANCE.actionRegistry
        assertEquals(ops.keys.map(Hexstruction::id).toSet(), registry.method_10235())
        ops.forEach { (path, op) -> assertSame(op, registry.method_10223(Hexstruction.id(path)).action) }
        // Eight distinct signatures means no two actions share a pattern.
        assertEquals(8, registry.method_10235().map { registry.method_10223(it).prototype.anglesSignature() }.toSet().size)
        assertSame(StructureIota.TYPE, IXplatAbstractions.INSTANCE.iotaTypeRegistry.method_10223(Hexstruction.id("structure")))
    }

    @Test
    fun `config files are written with defaults when missing and read when present`() {
        // Host deleted the config folder and wrote only server.toml, so client.toml can exist only
        // because start-up wrote its defaults.
        assertTrue(File(Host.configDir, "client.toml").exists())
        assertEquals(listOf("minecraft:spawner"), HexstructionConfig.server.structureConsumeWhitelist)
        // The file still holds Host's edit after start-up, so a present file is read and not
        // overwritten with defaults.
        assertEquals(listOf("minecraft:spawner"), Toml().read(File(Host.configDir, "server.toml")).getList<String>("structureConsumeWhitelist"))
    }

    @Test
    fun `a joining player gets the server's config through the channel, and quitting puts the local one back`() {
        // The holder's own copy: after a join, HexstructionConfig.server is a different object
        // with equal values, and a quit with no player restores exactly this one.
        val local = HexstructionConfig.holder.config.server
        PlayerEvent.PLAYER_JOIN.invoker().join(class_3222(class_3218()))
        val synced = HexstructionConfig.server
        assertNotSame(local, synced)
        assertEquals(local.structureConsumeWhitelist, synced.structureConsumeWhitelist)
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().quit(null)
        assertSame(local, HexstructionConfig.server)
    }

    @Test
    fun `Mod Menu opens the config screen over its parent with the whitelist option`() {
        val parent = object : class_437(class_2561.method_43471("menu.title")) {}
        val screen = FabricHexstructionModMenu.getModConfigScreenFactory().create(parent) as ConfigScreen
        assertSame(parent, screen.parent)
        assertEquals(setOf("client", "server"), screen.categories.keys)
        val option = screen.categories.getValue("server").single()
        assertEquals(listOf("minecraft:spawner"), option.value)
        val lang = JsonParser().parse(javaClass.classLoader.getResourceAsStream("assets/hexstruction/lang/en_us.json")!!.reader()).asJsonObject
        // The option's label and tooltip keys must both have English entries.
        assertTrue(lang.has(option.key) && lang.has(option.tooltip))
    }

    @Test
    fun `anyMatch skips invalid ids and noneMatch holds for an empty list`() {
        val stone = class_2960("minecraft:stone")
        // "Not Valid!" is skipped without failing, and the bare "stone" still matches
        // minecraft:stone.
        assertTrue(HexstructionConfig.anyMatch(listOf("Not Valid!", "stone"), stone))
        assertFalse(HexstructionConfig.anyMatch(listOf("minecraft:dirt"), stone))
        // An empty list matches nothing, so noneMatch is true.
        assertTrue(HexstructionConfig.noneMatch(listOf(), stone))
    }
}
