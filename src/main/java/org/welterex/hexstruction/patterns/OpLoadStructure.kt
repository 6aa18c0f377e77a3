/*
 * Places a stored structure into the world at a block position after checking every target block.
 * execute reads the position and the structure argument, loads the template from its NBT and
 * shifts the origin for the transform. It then walks each block to collect particles and the cost,
 * and rejects targets that are out of range or not replaceable. Placement itself waits for
 * Spell.cast, which places the template and then removes the stored structure by its UUID.
 */
package org.welterex.hexstruction.patterns

import at.petrak.hexcasting.api.casting.ParticleSpray
import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadBlock
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2968
import net.minecraft.class_7924
import org.welterex.hexstruction.StructureManager
import org.welterex.hexstruction.getStructureNBT
import org.welterex.hexstruction.getStructureSettings
import org.welterex.hexstruction.getStructureUUID
import org.welterex.hexstruction.misc.ExtendedStructurePlaceSettings
import org.welterex.hexstruction.misc.FilterableStructureTemplate
import java.util.UUID

object OpLoadStructure : SpellAction {
    override val argc = 2

    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): SpellAction.Result {
        var origin = args.getBlockPos(0, argc)
        val world = env.world

        // The NBT, settings and UUID all come from the second argument, so they describe the same
        // structure iota.
        val sourceStructure = getStructureNBT(args, 1, argc, world)
        val placementSettings = getStructureSettings(args, 1, argc)
        val uuid = getStructureUUID(args, 1, argc)

        val structure = FilterableStructureTemplate()
        structure.method_15183(
            env.world.method_45448(class_7924.field_41254),
            sourceStructure
        )

        // The given position is replaced by a zero position adjusted for the mirror, vertical
        // mirror and rotations, and every block position below is offset from this adjusted
        // origin, not from the raw argument.
        origin = structure.getZeroPositionWithTransform(origin,
            placementSettings.method_15114(),
            placementSettings.getVerticalMirror(),
            placementSettings.method_15113(),
            placementSettings.getRotationX(),
            placementSettings.getRotationZ())

        val particles = mutableListOf<ParticleSpray>()
        val blocks = structure.field_15586[0].method_27125()

        for (blockInfo in blocks) {
            // Each local block position goes through the same settings and is then offset by
            // origin, which gives the world position that placement will fill.
            val blockPos = FilterableStructureTemplate.calculateRelativePosition(placementSettings, blockInfo.comp_1341())
                .method_10081(origin)

            particles.add(ParticleSpray.burst(blockPos.method_46558(), 1.0))

            // Every target block must be replaceable before the structure can be placed
            val context = class_2968(world, blockPos, class_2350.field_11033, class_1799.field_8037, class_2350.field_11036)
            val blockState = env.world.method_8320(blockPos)
            // A failing block throws before the Result is built, so no Spell is returned unless
            // every position passes both checks.
            env.assertPosInRangeForEditing(blockPos)
            if (!blockState.method_26166(context))
                throw MishapBadBlock.of(blockPos, "replaceable")
        }

        // The cost is 1,250 per block, so 8 blocks cost 10,000.
        return SpellAction.Result(
            Spell(structure,
                placementSettings,
                origin,
                uuid),
            1_250L * blocks.size,
            particles
        )
    }


    private data class Spell(
        val structure: FilterableStructureTemplate,
        val settings: ExtendedStructurePlaceSettings,
        val origin: class_2338,
        val uuid: UUID,
    ) : RenderedSpell {
        override fun cast(env: CastingEnvironment) {
            // origin is passed as both positions. The structure is removed from StructureManager
            // only after placeInWorld returns.
            structure.placeInWorld(env.world, origin, origin, settings, env.world.field_9229, 2)
            StructureManager.RemoveStructure(env.world, uuid)
        }
    }
}
