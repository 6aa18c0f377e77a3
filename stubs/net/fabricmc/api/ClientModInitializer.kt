// Stand-in for Fabric Loader's client entrypoint.
package net.fabricmc.api

fun interface ClientModInitializer {
    fun onInitializeClient()
}
