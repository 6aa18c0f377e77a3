// Stand-in for Hex Casting's HexDir: the six directions a pattern can start in.
package at.petrak.hexcasting.api.casting.math

enum class HexDir { NORTH_EAST, EAST, SOUTH_EAST, SOUTH_WEST, WEST, NORTH_WEST }
