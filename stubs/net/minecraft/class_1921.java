// Stand-in for the game's RenderLayer (class_1921). Not the game's code.
package net.minecraft;

public class class_1921 {
}
