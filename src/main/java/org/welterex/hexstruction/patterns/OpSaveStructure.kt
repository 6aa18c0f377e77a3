/*
 * Turns two positions into a block box, checks that every block in it is within the caster's
 * editing range, and charges 1250 per block that passes blockCheck. When the spell runs, the
 * passing blocks are copied into a FilterableStructureTemplate, removed from the world, and the
 * template is stored through StructureManager. The UUID that comes back is kept on Spell, then
 * pushed onto the stack as a StructureIota. The same blockCheck filter decides the cost, what is
 * copied and what is removed, so all three agree.
 */
package org.welterex.hexstruction.patterns

import at.petrak.hexcasting.api.casting.ParticleSpray
import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.getVec3
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.xplat.IXplatAbstractions

import java.util.UUID

import kotlin.math.floor

import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2382
import net.minecraft.class_243
import net.minecraft.class_2680
import net.minecraft.class_3222
import net.minecraft.class_3341

import org.welterex.hexstruction.StructureIota
import org.welterex.hexstruction.StructureManager
import org.welterex.hexstruction.config.HexstructionConfig
import org.welterex.hexstruction.misc.ExtendedStructurePlaceSettings
import org.welterex.hexstruction.misc.FilterableStructureTemplate
import org.welterex.hexstruction.tags.HexstructionBlockTags

object OpSaveStructure : SpellAction {
    override val argc = 2
    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): SpellAction.Result {

        val min = getVec3i(args.getVec3(0, argc))
        val max = getVec3i(args.getVec3(1, argc))

        val bb = class_3341.method_34390(min, max)
        // Fails the cast before any cost is counted if even one block in the box is out of range.
        // This visits every block, so a large box means a full scan.
        assertAmbitFromBoundingBox(bb, env)
        val spell = Spell(bb, argc)
        // The cost is taken before cast runs, so the blocks the template will hold are counted here
        // with the same filter.
        val cost = 1250L * class_2338.method_10097(class_2338(bb.method_35415(), bb.method_35416(), bb.method_35417()),
            class_2338(bb.method_35418(), bb.method_35419(), bb.method_35420())).count { spell.blockCheck(env.world.method_8320(it), it, env) }
        // For a 2x2x1 box holding three qualifying blocks and one air block, the cost is 3 × 1250
        // = 3750. The particles burst from the box centre.
        return SpellAction.Result(
            spell,
            cost,
            listOf(ParticleSpray.burst(class_243.method_24953(bb.method_22874()), 1.0))
        )
    }

    /**
     * Bounds are inclusive on every axis, so a one-block box still gets one check.
     */
    private fun assertAmbitFromBoundingBox(bb: class_3341, env: CastingEnvironment) {
        for (x in bb.method_35415()..bb.method_35418()) {
            for (y in bb.method_35416()..bb.method_35419()) {
                for (z in bb.method_35417()..bb.method_35420()) {
                    env.assertPosInRangeForEditing(class_2338(x, y, z))
                }
            }
        }
    }

    /**
     * Holds the box from execute; uuid stays null until cast stores the template.
     */
    private data class Spell(val bb: class_3341, val argc: Int) : RenderedSpell {

        /**
         * Set only by cast(env). The image overload reads it straight after calling cast, so that
         * call must come first.
         */
        var uuid: UUID? = null

        override fun cast(env: CastingEnvironment) {
            val origin = class_2338(bb.method_35415(), bb.method_35416(), bb.method_35417())
            // Passed to the template fill as the box's extent on each axis, not as a corner.
            val bounds = class_2338(bb.method_35414(), bb.method_14660(), bb.method_14663())
            val structure = FilterableStructureTemplate()
            structure.fillFromWorld(env.world, origin, bounds, false) { blockState, blockPos ->
                blockCheck(blockState, blockPos, env)
            }
            // Clear the saved blocks from the top layer downwards
            for (x in bb.method_35415()..bb.method_35418()) {
                for (y in bb.method_35419() downTo bb.method_35416()) {
                    for (z in bb.method_35417()..bb.method_35420()) {
                        val pos = class_2338(x, y, z)
                        val state = env.world.method_8320(pos)
                        if (blockCheck(state, pos, env)) {
                            // Any block entity at a passing position is removed before the block
                            // itself is replaced with air.
                            if (state.method_31709()) {
                                env.world.method_8544(pos)
                            }
                            if (!state.method_26215()) {
                                // Flag 2 sends the change to clients. The neighbour-notify flag 1
                                // is not set, so neighbouring blocks are not told of the removal.
                                env.world.method_8652(pos, class_2246.field_10124.method_9564(), 16 or 2)
                            }
                        }
                    }
                }
            }
            this.uuid = StructureManager.SaveStructure(env.world, structure)
        }

        override fun cast(env: CastingEnvironment, image: CastingImage) : CastingImage? {
            cast(env)
            val uuid = uuid!!
            val stack = image.stack.toMutableList()
            // The pushed iota uses default place settings and the current world.
            stack.add(StructureIota(uuid, ExtendedStructurePlaceSettings(), env.world))

            return image.copy(stack = stack)
        }

        /**
         * Returns false for air and for blocks in the banned tag unless their registry name is on
         * the config whitelist. It also returns false for blocks with hardness -1, a negative
         * state hardness, or a position the caster may not break; a caster that isn't a server
         * player is passed as null.
         */
        fun blockCheck(state: class_2680, pos: class_2338, env: CastingEnvironment): Boolean {
            if (state.method_26215()) {
                return false
            }
            if (state.method_26164(HexstructionBlockTags.STRUCTURE_SAVE_BANNED)) {
                if (!HexstructionConfig.server.structureConsumeWhitelist.contains(state.method_26204().`arch$registryName`().toString())) {
                    return false
                }
            }
            if (state.method_26204().method_36555() == -1f) {
                return false
            }
            if (state.method_26214(env.world, pos) < 0) {
                return false
            }
            if (!IXplatAbstractions.INSTANCE.isBreakingAllowed(
                    env.world,
                    pos,
                    env.world.method_8320(pos),
                    env.castingEntity as? class_3222
                )
            ) {
                return false
            }
            return true
        }
    }
}

/**
 * Floors rather than truncates, so -0.5 becomes -1, the block that holds the point, where toInt
 * alone would give 0.
 */
fun getVec3i(vec: class_243): class_2382 {
    val x = floor(vec.field_1352).toInt()
    val y = floor(vec.field_1351).toInt()
    val z = floor(vec.field_1350).toInt()
    return class_2382(x, y, z)
}
