/*
 * Constructs the mod under Forge twice, first with the environment set to a dedicated server and
 * then to a client, to show that jobs are registered only on the client. The client run follows
 * Forge's order: construct, post the setup event on the mod bus group and run its enqueued work,
 * register key mappings, then tick, render and ask for the config screen.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltavia.forge.PeltaViaForge;
import com.peltavia.screen.OverlayConfigScreen;

import java.nio.file.Files;

import net.minecraft.class_304;
import net.minecraft.class_4587;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ForgeStartTest {

    /**
     * TICK posts the end-of-tick event, which is where the mod reads F7.
     */
    private static final Runnable TICK =
            () -> TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());

    @Test
    void aClientRegistersEveryJobAndADedicatedServerNone() throws Exception {
        TestHost.setUp();

        // dist is static, so it is set before each PeltaViaForge is constructed.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        FMLJavaModLoadingContext server = new FMLJavaModLoadingContext();
        new PeltaViaForge(server);
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());
        // F7 is pressed straight on the key binding rather than through TestHost.press, because no
        // message is expected on a server.
        class_304.press(GLFW.GLFW_KEY_F7);
        TICK.run();
        assertFalse(PeltaViaClient.isOverlayEnabled());
        assertNull(server.getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class));

        FMLEnvironment.dist = Dist.CLIENT;
        Files.createDirectories(TestHost.CONFIG_FILE.getParent());
        // A radius of 20 in the file, not the default 16, lets the test tell that client setup
        // loaded the file.
        Files.writeString(TestHost.CONFIG_FILE, "renderRadius=20\n");
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new PeltaViaForge(context);
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        FMLClientSetupEvent.getBus(context.getModBusGroup()).post(setup);
        setup.runEnqueuedWork();
        assertEquals(20, PeltaViaClient.getConfig().getRenderRadius());
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());

        // The first F7 after start-up enables the overlay.
        assertEquals("Light overlay enabled", TestHost.press(false, TICK));
        assertTrue(PeltaViaClient.isOverlayEnabled());
        assertEquals(24, TestHost.frame(() -> RenderLevelStageEvent.BUS.post(new RenderLevelStageEvent(
                RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new class_4587(), TestHost.CAMERA))).size());
        // Other stages draw nothing.
        assertTrue(TestHost.frame(() -> RenderLevelStageEvent.BUS.post(new RenderLevelStageEvent(
                RenderLevelStageEvent.Stage.AFTER_SKY, new class_4587(), TestHost.CAMERA))).isEmpty());
        assertInstanceOf(OverlayConfigScreen.class, context.getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(TestHost.CLIENT, null));

        // A second F7 turns it back off.
        assertEquals("Light overlay disabled", TestHost.press(false, TICK));
        assertFalse(PeltaViaClient.isOverlayEnabled());
    }
}
