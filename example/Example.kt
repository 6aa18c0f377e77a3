// The host's part, and no more: starts the mod from its fabric.mod.json entrypoints as the loader would, then
// plays a server with one player and casts save, rotate and load through the registered actions.
package example

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.Vec3Iota
import at.petrak.hexcasting.xplat.IXplatAbstractions
import com.google.gson.JsonParser
import com.mojang.brigadier.CommandDispatcher
import com.terraformersmc.modmenu.api.ModMenuApi
import dev.architectury.event.events.common.PlayerEvent
import me.shedaniel.autoconfig.ConfigScreen
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_437
import net.minecraft.class_7157

/**
 * Reads fabric.mod.json from the classpath and returns, for each entry listed under the given
 * entrypoint name, the Kotlin object its "value" class names; a name missing from "entrypoints",
 * or a class that is not an object, ends in an exception rather than an empty list.
 */
fun entrypoints(name: String): List<Any> {
    val json = JsonParser().parse(ModInitializer::class.java.classLoader.getResourceAsStream("fabric.mod.json")!!.reader()).asJsonObject
    // The kotlin adapter takes an object's instance.
    return json.getAsJsonObject("entrypoints").getAsJsonArray(name).map { Class.forName(it.asJsonObject["value"].asString).kotlin.objectInstance!! }
}

fun main() {
    // Main entrypoints start before client ones, as the loader runs them.
    entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
    entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    // An empty anonymous screen serves as the parent, so the print below can show whether the
    // config screen kept this very object.
    val titleScreen = object : class_437(class_2561.method_43471("menu.title")) {}
    entrypoints("modmenu").forEach {
        val screen = (it as ModMenuApi).getModConfigScreenFactory().create(titleScreen) as ConfigScreen
        println("config screen (parent kept: ${screen.parent === titleScreen}): ${screen.categories}")
    }
    println("actions: ${IXplatAbstractions.INSTANCE.actionRegistry.method_10235()}")
    println("iota types: ${IXplatAbstractions.INSTANCE.iotaTypeRegistry.method_10235()}")
    // Runs every command registration callback against a fresh dispatcher that is then dropped, so
    // this only shows that the callbacks run.
    CommandRegistrationCallback.EVENT.invoker().register(CommandDispatcher(), object : class_7157 {}, class_2170.class_5364.field_25419)

    val world = class_3218()
    val player = class_3222(world)
    player.method_5814(0.0, 64.0, 0.0)
    // The join event sends the server's config to the player over the mod's channel, as
    // StartAndConfigTest checks.
    PlayerEvent.PLAYER_JOIN.invoker().join(player)
    // An L of stone with a chest on its corner, in the box (2,64,0)..(4,65,1).
    for (pos in listOf(class_2338(2, 64, 0), class_2338(3, 64, 0), class_2338(4, 64, 0), class_2338(2, 64, 1))) {
        world.method_8652(pos, class_2246.field_10340.method_9564(), 3)
    }
    world.method_8652(class_2338(2, 65, 0), class_2246.field_10034.method_9564(), 3)

    val env = CastingEnvironment(world, player)
    // Looks up hexstruction:<action>, runs it on a stack holding the given iotas, and prints and
    // returns the stack it leaves; a mishap is thrown and ends main.
    fun cast(action: String, vararg stack: Iota): List<Iota> {
        val entry = IXplatAbstractions.INSTANCE.actionRegistry.method_10223(class_2960("hexstruction", action))
        return entry.action.operate(env, CastingImage(stack.toList())).stack.also { println("$action -> $it") }
    }
    // Save leaves one structure iota, and per StructureSpellsTest the saved blocks are taken out
    // of the world.
    val saved = cast("save_structure", Vec3Iota(class_243(2.0, 64.0, 0.0)), Vec3Iota(class_243(4.0, 65.0, 1.0)))
    val rotated = cast("rotate_clockwise", *saved.toTypedArray())
    // The scan below covers two blocks on each side of (10,64,10), so the turned copy is found
    // wherever the rotation puts it.
    cast("load_structure", Vec3Iota(class_243(10.0, 64.0, 10.0)), *rotated.toTypedArray())
    for (pos in class_2338.method_10097(class_2338(8, 64, 8), class_2338(12, 65, 12))) {
        if (!world.method_8320(pos).method_26215()) println("block at $pos: ${world.method_8320(pos)}")
    }
}
