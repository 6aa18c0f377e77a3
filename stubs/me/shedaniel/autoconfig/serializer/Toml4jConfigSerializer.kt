// Stand-in for AutoConfig's Toml4jConfigSerializer, on the real toml4j: "<config dir>/<name>.toml", where the config
// dir is the system property config.dir, else "config" in the working directory.
package me.shedaniel.autoconfig.serializer

import com.moandjiezana.toml.Toml
import com.moandjiezana.toml.TomlWriter
import java.nio.file.Files
import java.nio.file.Path
import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config

class Toml4jConfigSerializer<T : ConfigData>(definition: Config, private val configClass: Class<T>) : ConfigSerializer<T> {
    private val file = Path.of(System.getProperty("config.dir", "config"), "${definition.name}.toml")

    override fun serialize(config: T) {
        Files.createDirectories(file.parent)
        TomlWriter().write(config, file.toFile())
    }

    override fun deserialize(): T = if (Files.exists(file)) Toml().read(file.toFile()).to(configClass) else createDefault()

    override fun createDefault(): T = configClass.getDeclaredConstructor().newInstance()
}
