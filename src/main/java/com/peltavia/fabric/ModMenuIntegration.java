/*
 * Gives Mod Menu a config screen factory, so each request builds a new OverlayConfigScreen through
 * its constructor reference.
 */
package com.peltavia.fabric;

import com.peltavia.screen.OverlayConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return OverlayConfigScreen::new;
    }
}
