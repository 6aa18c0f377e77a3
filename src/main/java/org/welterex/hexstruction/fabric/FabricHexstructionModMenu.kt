/*
 * Gives Mod Menu the mod's config screen, built by HexstructionClient.getConfigScreen from the
 * parent screen that Mod Menu passes in.
 */
package org.welterex.hexstruction.fabric

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import net.minecraft.class_437
import org.welterex.hexstruction.HexstructionClient

@Suppress("unused")
object FabricHexstructionModMenu : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<class_437> {
        return ConfigScreenFactory { HexstructionClient.getConfigScreen(it) }
    }
}
