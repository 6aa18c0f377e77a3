/*
 * Queues the mod's eight spells in the action registrar. Each goes in as an entry that pairs its
 * Action object with the pattern built from its angle signature, drawn from east. The registrar's
 * LinkedHashMap keeps this order when the entries are handed to the registry.
 */
package org.welterex.hexstruction.registry

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.math.HexDir
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.xplat.IXplatAbstractions
import org.welterex.hexstruction.patterns.OpDisplayStructure
import org.welterex.hexstruction.patterns.OpGetBoundingBox
import org.welterex.hexstruction.patterns.OpGetTransformations
import org.welterex.hexstruction.patterns.OpLoadStructure
import org.welterex.hexstruction.patterns.OpMirrorFrontBack
import org.welterex.hexstruction.patterns.OpMirrorLeftRight
import org.welterex.hexstruction.patterns.OpRotateClockwise
import org.welterex.hexstruction.patterns.OpSaveStructure

object HexstructionActions : HexstructionRegistrar<ActionRegistryEntry>(IXplatAbstractions.INSTANCE.actionRegistry) {
    init {
        // Signatures must stay distinct, which StartAndConfigTest checks; display's is save's with
        // one more letter, so it is still a different pattern.
        action("save_structure", "aqqqqqdwewd", OpSaveStructure)
        action("load_structure", "dqqqqqawqwa", OpLoadStructure)
        action("display_structure", "aqqqqqdwewdw", OpDisplayStructure)
        action("get_bounding_box", "aqqqqqdee", OpGetBoundingBox)
        action("get_transformations", "aqqqqqdqq", OpGetTransformations)
        action("mirror_front_back", "aqqqqqdwaw", OpMirrorFrontBack)
        action("mirror_left_right", "aqqqqqdwdw", OpMirrorLeftRight)
        action("rotate_clockwise", "aqqqqqdeed", OpRotateClockwise)
    }

    /**
     * A repeated path would replace the earlier entry in the registrar's map.
     */
    private fun action(path: String, signature: String, action: Action) =
        register(path, ActionRegistryEntry(HexPattern.fromAngles(signature, HexDir.EAST), action))
}
