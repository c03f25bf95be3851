/*
 * Starts the mod as NeoForge does, with a mod bus built here and a container, and then checks each
 * job end to end. Setup loads the config file, F7 on the game bus's tick enables the overlay, the
 * after-translucent stage draws three crosses, and the container supplies the config screen.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltavia.neoforge.PeltaViaNeoForge;
import com.peltavia.screen.OverlayConfigScreen;

import java.nio.file.Files;

import net.minecraft.class_4587;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {

    @Test
    void theModBusAndTheGameBusCarryEveryJob() throws Exception {
        TestHost.setUp();
        Files.createDirectories(TestHost.CONFIG_FILE.getParent());
        // A radius of 20 in the file, not the default 16, shows that the setup event loaded it.
        Files.writeString(TestHost.CONFIG_FILE, "renderRadius=20\n");
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new PeltaViaNeoForge(modBus, container);
        // Unlike Forge, there is no enqueued work to run here. Posting the setup event on the mod
        // bus is enough for the radius check below to see the file's value.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        assertEquals(20, PeltaViaClient.getConfig().getRenderRadius());

        assertEquals("Light overlay enabled", TestHost.press(false, () -> NeoForge.EVENT_BUS.post(new ClientTickEvent.Post())));
        assertTrue(PeltaViaClient.isOverlayEnabled());
        // 24 vertices are three crosses of eight, the same count the Fabric and Forge starts give.
        assertEquals(24, TestHost.frame(() -> NeoForge.EVENT_BUS.post(
                new RenderLevelStageEvent.AfterTranslucentBlocks(new class_4587(), TestHost.CAMERA))).size());
        assertInstanceOf(OverlayConfigScreen.class,
                container.getExtensionPoint(IConfigScreenFactory.class).createScreen(container, null));
    }
}
