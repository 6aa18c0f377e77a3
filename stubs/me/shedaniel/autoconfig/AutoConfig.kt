// Stand-in for AutoConfig (Cloth Config): registers a config, reading it through its serializer and writing it back
// so a missing file gets its defaults, and builds its screen: per category, each option's key, value and tooltip.
package me.shedaniel.autoconfig

import java.util.function.Supplier
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry
import me.shedaniel.autoconfig.serializer.ConfigSerializer
import net.minecraft.class_2561
import net.minecraft.class_437

interface ConfigData

interface ConfigHolder<T : ConfigData> {
    val config: T
}

class ConfigScreen(title: class_2561, val parent: class_437?, val categories: Map<String, List<Option>>) : class_437(title) {
    data class Option(val key: String, val value: Any?, val tooltip: String?)
}

object AutoConfig {
    private val holders = mutableMapOf<Class<*>, ConfigHolder<*>>()

    @JvmStatic
    fun <T : ConfigData> register(configClass: Class<T>, serializerFactory: ConfigSerializer.Factory<T>): ConfigHolder<T> {
        check(configClass !in holders) { "Config $configClass already registered" }
        val serializer = serializerFactory.create(configClass.getAnnotation(Config::class.java), configClass)
        val loaded = serializer.deserialize()
        serializer.serialize(loaded)
        // The config is read once, at registration, and this holder can only return it;
        // AutoConfig's holders can also save, reload and reset it.
        return object : ConfigHolder<T> {
            override val config = loaded
        }.also { holders[configClass] = it }
    }

    @JvmStatic
    fun <T : ConfigData> getConfigScreen(configClass: Class<T>, parent: class_437?): Supplier<class_437> = Supplier {
        val name = configClass.getAnnotation(Config::class.java).name
        val config = holders.getValue(configClass).config
        // Only fields marked Category become categories here, each listing its object's fields;
        // AutoConfig also puts unmarked fields under a default category.
        val categories = configClass.declaredFields.filter { it.isAnnotationPresent(ConfigEntry.Category::class.java) }.associate { field ->
            field.isAccessible = true
            val value = field.get(config)
            val options = value.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.map {
                it.isAccessible = true
                val key = "text.autoconfig.$name.option.${field.name}.${it.name}"
                ConfigScreen.Option(key, it.get(value), if (it.isAnnotationPresent(ConfigEntry.Gui.Tooltip::class.java)) "$key.@Tooltip" else null)
            }
            field.getAnnotation(ConfigEntry.Category::class.java).value to options
        }
        ConfigScreen(class_2561.method_43471("text.autoconfig.$name.title"), parent, categories)
    }
}
