// Stand-in for Fabric API's Event: listeners registered, one invoker that calls them all.
package net.fabricmc.fabric.api.event

abstract class Event<T> {
    abstract fun invoker(): T
    abstract fun register(listener: T)
}
