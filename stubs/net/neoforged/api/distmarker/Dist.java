// Stand-in for NeoForge's Dist. Not NeoForge's code.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
