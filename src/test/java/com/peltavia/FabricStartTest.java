/*
 * Starts the mod as Fabric does, by calling PeltaViaFabricClient's onInitializeClient, and then
 * drives it only through Fabric's events. An F7 press handled on END_CLIENT_TICK must enable the
 * overlay, and an END_MAIN frame must then draw three crosses.
 */
package com.peltavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltavia.fabric.PeltaViaFabricClient;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.junit.jupiter.api.Test;

class FabricStartTest {

    @Test
    void f7ThroughTheTickEventEnablesAndEndMainDrawsCrosses() throws Exception {
        TestHost.setUp();
        new PeltaViaFabricClient().onInitializeClient();

        // The Fabric tick is passed to TestHost.press, so the key is handled by the mod's own tick
        // listener.
        String message = TestHost.press(false,
                () -> ClientTickEvents.END_CLIENT_TICK.fire(l -> l.onEndTick(TestHost.CLIENT)));

        assertEquals("Light overlay enabled", message);
        assertTrue(PeltaViaClient.isOverlayEnabled());
        // The yellow tile and two red ones: three crosses of eight vertices.
        assertEquals(24, TestHost.frame(() -> WorldRenderEvents.END_MAIN.fire(l -> l.endMain(
                new WorldRenderContext(new class_757(TestHost.CAMERA), new class_4587())))).size());
    }
}
