// Stand-in for Mod Menu's ModMenuApi. Not Mod Menu's code.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
