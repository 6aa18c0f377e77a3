/*
 * Runs the config's client setup, and builds AutoConfig's screen for GlobalConfig over the given
 * parent, which may be null.
 */
package org.welterex.hexstruction

import me.shedaniel.autoconfig.AutoConfig
import net.minecraft.class_437
import org.welterex.hexstruction.config.HexstructionConfig

object HexstructionClient {
    fun init() {
        HexstructionConfig.initClient()
    }

    fun getConfigScreen(parent: class_437?): class_437 =
        AutoConfig.getConfigScreen(HexstructionConfig.GlobalConfig::class.java, parent).get()
}
