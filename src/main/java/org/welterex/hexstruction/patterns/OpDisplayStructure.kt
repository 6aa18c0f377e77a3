/*
 * Spell action that previews a structure as temporary block displays. execute reads a position, a
 * structure argument and a lifetime, then loads the structure NBT into a
 * FilterableStructureTemplate and computes a transformed origin. It range-checks every block
 * position and charges 100 per block. The returned Spell recomputes the same positions and spawns
 * one TimedBlockDisplay at each.
 */
package org.welterex.hexstruction.patterns

import at.petrak.hexcasting.api.casting.ParticleSpray
import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.getDoubleBetween
import at.petrak.hexcasting.api.casting.iota.Iota

import net.minecraft.class_1299
import net.minecraft.class_2338
import net.minecraft.class_7924

import org.welterex.hexstruction.getStructureNBT
import org.welterex.hexstruction.getStructureSettings
import org.welterex.hexstruction.misc.ExtendedStructurePlaceSettings
import org.welterex.hexstruction.misc.FilterableStructureTemplate
import org.welterex.hexstruction.misc.TimedBlockDisplay

object OpDisplayStructure : SpellAction {
    /**
     * Index 0 is the position, index 1 the structure argument and index 2 the lifetime.
     */
    override val argc = 3

    override fun execute(args: List<Iota>, env: CastingEnvironment): SpellAction.Result {
        val firstOrigin = args.getBlockPos(0, argc)
        val world = env.world
        val structureNbt = getStructureNBT(args, 1, argc, world)
        // The settings come from the same index-1 argument as the NBT.
        val settings = getStructureSettings(args, 1, argc)
        val structure = FilterableStructureTemplate().apply {
            // Fills the empty template from the NBT, resolving entries through the world's lookup
            // for class_7924.field_41254.
            method_15183(env.world.method_45448(class_7924.field_41254), structureNbt)
        }
        // Folds the mirror and rotation settings into one origin, so each transformed relative
        // position below only needs to be added to it.
        val origin = structure.getZeroPositionWithTransform(
            firstOrigin,
            settings.method_15114(),
            settings.verticalMirror,
            settings.method_15113(),
            settings.rotationX,
            settings.rotationZ,
        )
        val particles = mutableListOf<ParticleSpray>()
        // we only care about the first palette
        val blocks = structure.field_15586[0].method_27125()
        for (blockInfo in blocks) {
            // This uses the same transform as cast, so the positions checked here are the ones
            // where displays spawn.
            val pos = FilterableStructureTemplate.calculateRelativePosition(settings, blockInfo.comp_1341()).method_10081(origin)
            particles += ParticleSpray.burst(pos.method_46558(), 1.0)
            // Any single out-of-range block rejects the whole cast before the spell runs.
            env.assertPosInRange(pos)
        }
        // The lifetime must lie in 0.0 to 72000.0. The cost is 100 per block, so a 27-block
        // template costs 2700.
        return SpellAction.Result(
            Spell(structure, settings, origin, args.getDoubleBetween(2, 0.0, 72000.0, argc)),
            blocks.size * 100L,
            particles
        )
    }


    /**
     * Holds the template, settings and origin from execute, so cast reuses the positions that were
     * already range-checked.
     */
    private data class Spell(
        val structure: FilterableStructureTemplate,
        val settings: ExtendedStructurePlaceSettings,
        val origin: class_2338,
        val lifeTime: Double,
    ) : RenderedSpell {
        override fun cast(env: CastingEnvironment) {
            // we only care about the first palette
            for (blockInfo in structure.field_15586[0].method_27125()) {
                val pos = FilterableStructureTemplate.calculateRelativePosition(settings, blockInfo.comp_1341()).method_10081(origin)
                // toLong truncates the lifetime, so 40.9 becomes 40.
                val display = TimedBlockDisplay(class_1299.field_42460, env.world, env.world.method_8510(), lifeTime.toLong())
                // Uses the block's integer corner coordinates, unlike the particles, which use
                // pos.method_46558().
                display.method_5814(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
                display.method_48883(blockInfo.comp_1342())
                env.world.method_8649(display)
                display.method_5773()
            }
        }
    }
}
