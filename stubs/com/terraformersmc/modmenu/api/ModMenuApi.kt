// Stand-in for Mod Menu's entrypoint API and its config screen factory.
package com.terraformersmc.modmenu.api

import net.minecraft.class_437

fun interface ConfigScreenFactory<S : class_437> {
    fun create(parent: class_437?): S
}

interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}
