/*
 * Fabric client entry point: it runs common init, then PeltaViaClient.initClient, then registers
 * the toggle key. After each client tick it calls onClientTick, and after the main world pass it
 * hands the matrices, the camera position and the partial tick to onWorldRender.
 */
package com.peltavia.fabric;

import com.peltavia.PeltaVia;
import com.peltavia.PeltaViaClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_310;
import net.minecraft.class_4184;

public class PeltaViaFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        PeltaVia.init();
        PeltaViaClient.initClient();

        // 注册快捷键
        KeyBindingHelper.registerKeyBinding(PeltaViaClient.KEY_TOGGLE);

        // 注册客户端 tick
        ClientTickEvents.END_CLIENT_TICK.register(PeltaViaClient::onClientTick);

        // 在 END_MAIN 阶段渲染覆盖层
        WorldRenderEvents.END_MAIN.register(context -> {
            class_4184 camera = context.gameRenderer().method_19418();
            // Read fresh on each render call, so the value onWorldRender receives as tickDelta
            // matches the current frame.
            float partialTick = class_310.method_1551().method_61966().method_60637(false);
            PeltaViaClient.onWorldRender(context.matrices(), camera.method_71156(), partialTick);
        });
    }
}
