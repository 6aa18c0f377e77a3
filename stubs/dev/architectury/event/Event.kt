// Stand-in for Architectury's Event and EventFactory.createLoop: the invoker calls every registered listener in turn.
package dev.architectury.event

import java.lang.reflect.Proxy

interface Event<T> {
    fun invoker(): T
    fun register(listener: T)
}

object EventFactory {
    @JvmStatic
    fun <T> createLoop(type: Class<T>): Event<T> = object : Event<T> {
        private val listeners = mutableListOf<T>()

        private val invoker = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            listeners.forEach { method.invoke(it, *(args ?: arrayOf())) }
        })

        override fun invoker(): T = invoker
        override fun register(listener: T) {
            listeners += listener
        }
    }
}
