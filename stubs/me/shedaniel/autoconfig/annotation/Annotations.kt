// Stand-ins for AutoConfig's annotations: a config's file name, and how its fields are grouped and shown.
package me.shedaniel.autoconfig.annotation

@Target(AnnotationTarget.CLASS)
annotation class Config(val name: String)

object ConfigEntry {
    @Target(AnnotationTarget.FIELD)
    annotation class Category(val value: String)

    object Gui {
        @Target(AnnotationTarget.FIELD)
        annotation class TransitiveObject

        @Target(AnnotationTarget.FIELD)
        annotation class Tooltip
    }
}
