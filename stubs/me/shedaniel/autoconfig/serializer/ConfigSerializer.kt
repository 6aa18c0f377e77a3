// Stand-in for AutoConfig's ConfigSerializer: writes a config, reads it back, or makes its default.
package me.shedaniel.autoconfig.serializer

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config

interface ConfigSerializer<T : ConfigData> {
    fun serialize(config: T)
    fun deserialize(): T
    fun createDefault(): T

    fun interface Factory<T : ConfigData> {
        fun create(definition: Config, configClass: Class<T>): ConfigSerializer<T>
    }
}
