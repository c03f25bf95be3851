// Stand-in for the game's Direction (class_2350). Not the game's code.
package net.minecraft;

public enum class_2350 {
    field_11036
}
