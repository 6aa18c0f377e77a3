// Stand-in for Minecraft's Commands and its CommandSelection (ALL, DEDICATED, INTEGRATED).
package net.minecraft;

public class class_2170 {
    public enum class_5364 { field_25419, field_25420, field_25421 }
}
