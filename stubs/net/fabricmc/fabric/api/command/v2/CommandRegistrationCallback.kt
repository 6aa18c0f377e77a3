// Stand-in for Fabric API's CommandRegistrationCallback: fired by the host when its commands are built.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_7157

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<class_2168>, registryAccess: class_7157, environment: class_2170.class_5364)

    companion object {
        @JvmField
        val EVENT: Event<CommandRegistrationCallback> = object : Event<CommandRegistrationCallback>() {
            private val callbacks = mutableListOf<CommandRegistrationCallback>()

            override fun invoker() = CommandRegistrationCallback { dispatcher, registryAccess, environment ->
                callbacks.forEach { it.register(dispatcher, registryAccess, environment) }
            }

            override fun register(listener: CommandRegistrationCallback) {
                callbacks += listener
            }
        }
    }
}
