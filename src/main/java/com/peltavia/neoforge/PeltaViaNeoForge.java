package com.peltavia.neoforge;

import com.peltavia.PeltaVia;
import com.peltavia.PeltaViaClient;
import com.peltavia.screen.OverlayConfigScreen;

import net.minecraft.class_310;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * NeoForge entry point, loaded on the client only.
 */
@Mod(value = "peltavia", dist = Dist.CLIENT)
public class PeltaViaNeoForge {

	/**
	 * With dist CLIENT this constructor runs only on the client. Common init runs now; client init
	 * waits for the setup event.
	 */
	public PeltaViaNeoForge(IEventBus modBus, ModContainer modContainer) {
		// Common init
		PeltaVia.init();

		// Client-only setup events
		modBus.addListener(this::onClientSetup);
		// The mapping has to be registered through this event to show in the controls screen and
		// receive presses.
		modBus.addListener(this::onRegisterKeyMappings);

		// Tick and render are game events, posted on the game bus rather than the mod bus.
		NeoForge.EVENT_BUS.addListener(this::onClientTick);
		NeoForge.EVENT_BUS.addListener(this::onRenderLevelStage);

		// Config screen factory for the mods menu
		modContainer.registerExtensionPoint(
				IConfigScreenFactory.class,
				(container, parent) -> new OverlayConfigScreen(parent)
		);
	}

	/**
	 * Config is loaded here, after construction, and only then copied into the cache.
	 */
	private void onClientSetup(FMLClientSetupEvent event) {
		PeltaViaClient.initClient();
	}

	private void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(PeltaViaClient.KEY_TOGGLE);
	}

	private void onClientTick(ClientTickEvent.Post event) {
		PeltaViaClient.onClientTick(class_310.method_1551());
	}

	/**
	 * The overlay is drawn once translucent blocks are done, from the camera's position.
	 */
	private void onRenderLevelStage(RenderLevelStageEvent.AfterTranslucentBlocks event) {
		float partialTick = class_310.method_1551().method_61966().method_60637(false);
		PeltaViaClient.onWorldRender(event.getPoseStack(), event.getCamera().method_71156(), partialTick);
	}
}
