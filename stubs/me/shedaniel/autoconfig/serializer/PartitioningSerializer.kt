// Stand-in for AutoConfig's PartitioningSerializer: each ConfigData field of a GlobalData is kept by the inner
// serializer under "<global name>/<field's config name>".
package me.shedaniel.autoconfig.serializer

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config

object PartitioningSerializer {
    abstract class GlobalData : ConfigData

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : GlobalData, M : ConfigData> wrap(inner: ConfigSerializer.Factory<M>): ConfigSerializer.Factory<T> =
        ConfigSerializer.Factory { definition, configClass ->
            val parts = configClass.declaredFields.filter { ConfigData::class.java.isAssignableFrom(it.type) }.associateWith {
                it.isAccessible = true
                inner.create(Config("${definition.name}/${it.type.getAnnotation(Config::class.java).name}"), it.type as Class<M>)
            }
            object : ConfigSerializer<T> {
                override fun serialize(config: T) = parts.forEach { (field, part) -> part.serialize(field.get(config) as M) }
                override fun deserialize() = createDefault().also { config -> parts.forEach { (field, part) -> field.set(config, part.deserialize()) } }
                /**
                 * Fails on a constructor that is not accessible; AutoConfig sets the constructor
                 * accessible before it makes the instance.
                 */
                override fun createDefault(): T = configClass.getDeclaredConstructor().newInstance()
            }
        }
}
