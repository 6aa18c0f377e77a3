/*
 * Queues StructureIota.TYPE as hexstruction:structure; Hexstruction.init hands it to the registry
 * before the actions.
 */
package org.welterex.hexstruction.registry

import at.petrak.hexcasting.api.casting.iota.IotaType
import at.petrak.hexcasting.xplat.IXplatAbstractions
import org.welterex.hexstruction.StructureIota

object HexstructionIotaTypes : HexstructionRegistrar<IotaType<*>>(IXplatAbstractions.INSTANCE.iotaTypeRegistry) {
    init {
        register("structure", StructureIota.TYPE)
    }
}
