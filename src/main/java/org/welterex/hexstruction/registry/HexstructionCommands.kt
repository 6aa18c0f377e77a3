package org.welterex.hexstruction.registry

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.class_2168

object HexstructionCommands {
    fun register(dispatcher: CommandDispatcher<class_2168>) {
        // The mod has no command yet, so nothing is added to the dispatcher.
    }
}
