// Stand-in for the game's LightType (class_1944). Not the game's code.
package net.minecraft;

public enum class_1944 {
    field_9284,
    field_9282
}
