/*
 * Wires the mod into Forge on the client only: the constructor runs the shared init once, then
 * hooks client setup, key registration, post-phase client ticks and one world-render stage to
 * static handlers in PeltaViaClient, and registers a config screen.
 */
package com.peltavia.forge;

import com.peltavia.PeltaVia;
import com.peltavia.PeltaViaClient;
import com.peltavia.screen.OverlayConfigScreen;

import net.minecraft.class_310;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("peltavia")
public final class PeltaViaForge {

    public PeltaViaForge(FMLJavaModLoadingContext context) {
        // On a dedicated server the constructor returns here, so neither PeltaVia.init nor any
        // listener is registered there.
        if (!FMLEnvironment.dist.isClient()) return;

        PeltaVia.init();

        // initClient goes through enqueueWork, so it runs as the setup event's deferred work
        // rather than directly inside the listener.
        FMLClientSetupEvent.getBus(context.getModBusGroup()).addListener(
                event -> event.enqueueWork(PeltaViaClient::initClient));
        RegisterKeyMappingsEvent.BUS.addListener(
                event -> event.register(PeltaViaClient.KEY_TOGGLE));
        // Uses the Post phase, so the handler runs after each client tick's own processing.
        TickEvent.ClientTickEvent.Post.BUS.addListener(
                event -> PeltaViaClient.onClientTick(class_310.method_1551()));
        // The overlay is drawn once translucent blocks are done, from the camera's position.
        RenderLevelStageEvent.BUS.addListener(event -> {
            // The listener receives every render stage, so this check makes the overlay draw run
            // once per frame.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
                float partialTick = class_310.method_1551().method_61966().method_60637(false);
                PeltaViaClient.onWorldRender(event.getPoseStack(), event.getCamera().method_71156(), partialTick);
            }
        });

        // Gives Forge a factory that builds an OverlayConfigScreen when the mod's config screen is
        // opened.
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(OverlayConfigScreen::new));
    }
}
