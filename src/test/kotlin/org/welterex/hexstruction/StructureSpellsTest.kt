/*
 * Casts the structure spells through Host.Level on a world with the caster at (0,64,0). It checks
 * which blocks save takes and what that costs, and that mishaps leave the world unchanged. It
 * checks where load, display and direct template placement put blocks and entities after mirrors
 * and rotations. It also covers the settings arithmetic of the rotate and mirror spells and worked
 * cases of the static transform helpers.
 */
package org.welterex.hexstruction

import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota
import at.petrak.hexcasting.api.casting.iota.Vec3Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadBlock
import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import java.util.UUID
import net.minecraft.class_1299
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2382
import net.minecraft.class_243
import net.minecraft.class_2415
import net.minecraft.class_2470
import net.minecraft.class_2487
import net.minecraft.class_8113
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.welterex.hexstruction.misc.ExtendedStructurePlaceSettings
import org.welterex.hexstruction.misc.FilterableStructureTemplate
import org.welterex.hexstruction.misc.TimedBlockDisplay

/**
 * Made here under the id minecraft:budding_amethyst; the first test expects save to leave it in
 * place.
 */
private val BUDDING_AMETHYST = class_2248("minecraft:budding_amethyst", 1.5f, false, false)

class StructureSpellsTest {
    // A new Level per test instance; JUnit makes one instance per test, so each test starts from
    // an empty world.
    private val level = Host.Level()
    private val world = level.world

    private fun vec(x: Int, y: Int, z: Int) = Vec3Iota(class_243(x.toDouble(), y.toDouble(), z.toDouble()))
    private fun set(pos: class_2338, block: class_2248) = world.method_8652(pos, block.method_9564(), 3)
    private fun at(x: Int, y: Int, z: Int) = world.method_8320(class_2338(x, y, z)).method_26204()
    private fun doubles(iota: Iota) = (iota as ListIota).list.map { (it as DoubleIota).double }

    /** Stone at (0,64,2) and a chest with a custom name at (1,64,2), saved. */
    private fun savedPair(): StructureIota {
        set(class_2338(0, 64, 2), class_2246.field_10340)
        set(class_2338(1, 64, 2), class_2246.field_10034)
        // The chest's block entity gets CustomName "loot", so load can be checked for carrying
        // block-entity data.
        world.method_8321(class_2338(1, 64, 2)).method_11014(class_2487().apply { method_10582("CustomName", "loot") })
        // The box (0,64,2)..(1,64,2) is two blocks along x: stone at the template's corner, and
        // the chest one along x.
        return level.cast("save_structure", vec(0, 64, 2), vec(1, 64, 2)).single() as StructureIota
    }

    @Test
    fun `save takes stone, a whitelisted banned block and a block entity, and leaves the rest`() {
        set(class_2338(0, 64, 2), class_2246.field_10340)
        set(class_2338(1, 64, 2), BUDDING_AMETHYST)
        set(class_2338(2, 64, 2), class_2246.field_10260)
        set(class_2338(0, 65, 2), class_2246.field_9987)
        set(class_2338(1, 65, 2), class_2246.field_10034)
        val iota = level.cast("save_structure", vec(0, 64, 2), vec(2, 65, 2)).single() as StructureIota
        // Of the five blocks, the stone, the field_10260 and the chest become field_10124, while
        // budding amethyst and field_9987 stay.
        assertEquals(listOf(class_2246.field_10124, BUDDING_AMETHYST, class_2246.field_10124, class_2246.field_9987, class_2246.field_10124),
            listOf(at(0, 64, 2), at(1, 64, 2), at(2, 64, 2), at(0, 65, 2), at(1, 65, 2)))
        // The chest's block entity leaves with its block.
        assertNull(world.method_8321(class_2338(1, 65, 2)))
        // 1250 for each of the three blocks taken: 3 × 1250 = 3750.
        assertEquals(3 * 1250L, level.env.mediaExtracted)
        // Reads the stored NBT back into a template to see exactly which blocks were kept.
        val template = FilterableStructureTemplate().apply { method_15183(world.method_45448(net.minecraft.class_7924.field_41254), StructureManager.GetStructure(world, iota.uuid)!!) }
        assertEquals(setOf(class_2246.field_10340, class_2246.field_10260, class_2246.field_10034), template.field_15586[0].method_27125().map { it.comp_1342().method_26204() }.toSet())
    }

    @Test
    fun `save mishaps on a box reaching out of ambit and changes nothing`() {
        set(class_2338(0, 64, 0), class_2246.field_10340)
        // The caster stands at (0,64,0), so a box out to x = 40 reaches past ambit; the mishap
        // comes before anything is taken, so the stone stays.
        assertThrows(MishapBadLocation::class.java) { level.cast("save_structure", vec(0, 64, 0), vec(40, 64, 0)) }
        assertEquals(class_2246.field_10340, at(0, 64, 0))
    }

    @Test
    fun `load places the mirrored and rotated structure with its block entity data, once`() {
        // Mirror front-back and then one clockwise turn, each applied to the pair's shared
        // settings.
        val turned = level.cast("rotate_clockwise", *level.cast("mirror_front_back", savedPair()).toTypedArray()).single()
        assertEquals(listOf<Iota>(), level.cast("load_structure", vec(5, 64, 5), turned))
        // The pair ran along x from stone to chest; it now runs along z, from the chest at
        // (5,64,5) to the stone at (5,64,6).
        assertEquals(class_2246.field_10034, at(5, 64, 5))
        assertEquals(class_2246.field_10340, at(5, 64, 6))
        assertEquals("loot", world.method_8321(class_2338(5, 64, 5)).method_38243().method_10558("CustomName"))
        // The first load used up the stored structure, so the same iota is now invalid.
        assertThrows(MishapInvalidIota::class.java) { level.cast("load_structure", vec(8, 64, 8), turned) }
    }

    @Test
    fun `a template filled with its entities places them turned with its blocks`() {
        set(class_2338(5, 64, 5), class_2246.field_10340)
        world.method_8649(class_8113.class_8115(class_1299.field_42460, world).apply { method_5814(6.5, 64.0, 5.5) })
        // A 2×1×1 box from (5,64,5), with entities included and a checker that accepts every
        // block; the entity at (6.5,64,5.5) lies inside it.
        val template = FilterableStructureTemplate().apply { fillFromWorld(world, class_2338(5, 64, 5), class_2382(2, 1, 1), true) { _, _ -> true } }
        assertTrue(template.placeInWorld(world, class_2338(20, 64, 20), class_2338(20, 64, 20), ExtendedStructurePlaceSettings().apply { method_15123(class_2470.field_11463) }, world.field_9229, 2))
        assertEquals(class_2246.field_10340, at(20, 64, 20))
        // The original entity stays; the copy's offset (1.5, 0, 0.5) from the box corner turns to
        // (0.5, 0, 1.5) from (20,64,20).
        assertEquals(listOf(listOf(6.5, 64.0, 5.5), listOf(20.5, 64.0, 21.5)), world.method_27909().map { e -> e.method_19538().let { listOf(it.field_1352, it.field_1351, it.field_1350) } })
    }

    @Test
    fun `load onto a block that cannot be replaced mishaps and places nothing`() {
        val iota = savedPair()
        set(class_2338(6, 64, 5), class_2246.field_10340)
        assertThrows(MishapBadBlock::class.java) { level.cast("load_structure", vec(5, 64, 5), iota) }
        // Nothing is placed, not even the stone whose own spot was free, and the structure stays
        // stored for another try.
        assertEquals(class_2246.field_10124, at(5, 64, 5))
        assertNotNull(StructureManager.GetStructure(world, iota.uuid))
    }

    @Test
    fun `display shows each block at its transformed position until its lifetime has passed`() {
        val turned = level.cast("rotate_clockwise", savedPair()).single()
        // 72001 is outside the lifetime range that the spell accepts.
        assertThrows(MishapInvalidIota::class.java) { level.cast("display_structure", vec(5, 64, 5), turned, DoubleIota(72001.0)) }
        val spent = level.env.mediaExtracted
        level.cast("display_structure", vec(5, 64, 5), turned, DoubleIota(3.0))
        val displays = world.method_27909().map { it as TimedBlockDisplay }
        // With one clockwise turn the stone stays at the anchor, and the chest moves from one
        // along x to one along z.
        assertEquals(mapOf(listOf(5.0, 64.0, 5.0) to class_2246.field_10340, listOf(5.0, 64.0, 6.0) to class_2246.field_10034),
            displays.associate { d -> d.method_19538().let { listOf(it.field_1352, it.field_1351, it.field_1350) } to (d as class_8113.class_8115).method_48881().method_26204() })
        // Counted from the media spent before this cast, so the save's cost is left out.
        assertEquals(200L, level.env.mediaExtracted - spent)
        // Each method_18765 call is one step for the displays: with a lifetime of 3, both survive
        // two steps and are gone after the third.
        repeat(2) { world.method_18765 { true } }
        assertEquals(2, world.method_27909().count())
        world.method_18765 { true }
        assertEquals(0, world.method_27909().count())
    }

    @Test
    fun `bounding box, transformations, rotation and mirrors`() {
        // Two blocks in a row along x give the size 2, 1, 1.
        assertEquals(listOf(2.0, 1.0, 1.0), doubles(level.cast("get_bounding_box", savedPair()).single()))
        // This iota's UUID was never stored; the mirror and rotation spells still work on it,
        // changing only its settings.
        val iota = StructureIota(UUID.randomUUID(), ExtendedStructurePlaceSettings(), world)
        assertThrows(MishapInvalidIota::class.java) { level.cast("rotate_clockwise", DoubleIota(1.0)) }
        level.cast("rotate_clockwise", iota)
        // One clockwise turn shows as 1 in the fourth of the five numbers; the rest are 0.
        assertEquals(listOf(0.0, 0.0, 0.0, 1.0, 0.0), doubles(level.cast("get_transformations", iota).single()))
        repeat(3) { level.cast("rotate_clockwise", iota) }
        // Four clockwise turns come back to field_11467, the value ExtendedStructurePlaceSettings
        // uses for no rotation.
        assertEquals(class_2470.field_11467, iota.settings.method_15113())
        // A second mirror on the same axis undoes the first; mirrors on both axes make a half turn.
        level.cast("mirror_left_right", iota)
        assertEquals(class_2415.field_11300, iota.settings.method_15114())
        level.cast("mirror_front_back", iota)
        assertEquals(listOf(class_2415.field_11302, class_2470.field_11464), listOf(iota.settings.method_15114(), iota.settings.method_15113()))
        // Two more front-back mirrors cancel each other, leaving no mirror and the half turn.
        level.cast("mirror_front_back", iota)
        level.cast("mirror_front_back", iota)
        assertEquals(class_2415.field_11302, iota.settings.method_15114())
        level.cast("mirror_front_back", iota)
        level.cast("mirror_left_right", iota)
        // A second pair of crossed mirrors adds another half turn, and the two half turns bring
        // the rotation back to field_11467.
        assertEquals(listOf(class_2415.field_11302, class_2470.field_11467), listOf(iota.settings.method_15114(), iota.settings.method_15113()))
    }

    @Test
    fun `a structure iota survives serialize and deserialize`() {
        val settings = ExtendedStructurePlaceSettings().apply { method_15125(class_2415.field_11301); method_15123(class_2470.field_11465) }
        val iota = StructureIota(UUID.randomUUID(), settings, world)
        val back = iota.type.deserialize(iota.serialize(), world) as StructureIota
        // Only the UUID, mirror and rotation are written, and all three come back.
        assertEquals(listOf(iota.uuid, class_2415.field_11301, class_2470.field_11465), listOf(back.uuid, back.settings.method_15114(), back.settings.method_15113()))
    }

    @Test
    fun `transform and the zero position follow their worked cases`() {
        val none = class_2470.field_11467
        val zero = class_2338(0, 0, 0)
        // Mirror field_11300 alone negates z: (2,0,3) becomes (2,0,-3).
        assertEquals(class_2338(2, 0, -3), FilterableStructureTemplate.transform(class_2338(2, 0, 3), class_2415.field_11300, false, none, none, none, zero))
        // With rotation field_11465 and no mirror, +x goes to −z: (1,0,0) becomes (0,0,-1).
        assertEquals(class_2338(0, 0, -1), FilterableStructureTemplate.transform(class_2338(1, 0, 0), class_2415.field_11302, false, class_2470.field_11465, none, none, zero))
        // Turned about (1,0,1): the point is (1,0,-1) from the pivot, which turns to (-1,0,-1) and
        // so lands on (0,0,0).
        assertEquals(zero, FilterableStructureTemplate.transform(class_2338(2, 0, 0), class_2415.field_11302, false, class_2470.field_11465, none, none, class_2338(1, 0, 1)))
        // With the same rotation the zero position moves 2 along z; with mirror field_11301 alone
        // it moves 2 along x.
        assertEquals(class_2338(0, 0, 2), FilterableStructureTemplate.getZeroPositionWithTransform(zero, class_2415.field_11302, false, class_2470.field_11465, none, none, 3, 5, 1))
        assertEquals(class_2338(2, 0, 0), FilterableStructureTemplate.getZeroPositionWithTransform(zero, class_2415.field_11301, false, none, none, none, 3, 5, 1))
    }
}
