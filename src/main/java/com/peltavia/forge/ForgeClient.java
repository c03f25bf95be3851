package com.peltavia.forge;

import com.peltavia.PeltaViaClient;
import com.peltavia.screen.OverlayConfigScreen;

import net.minecraft.class_310;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Клиентская часть под Forge: регистрирует клавишу, запускает общую настройку и тик в
 * общем {@link PeltaViaClient} и подключает экран настроек.
 */
final class ForgeClient {

    private ForgeClient() {
    }

    /**
     * Each call adds another set of listeners, so a second call would run the tick handler twice
     * per tick.
     */
    static void init(FMLJavaModLoadingContext context) {
        // настройка — во время клиент-сетапа, клавиша — при регистрации клавиш, тик — на каждом клиентском тике
        FMLClientSetupEvent.getBus(context.getModBusGroup())
                .addListener(event -> PeltaViaClient.initClient());
        // Forge accepts key mappings only during this event, not during client setup.
        RegisterKeyMappingsEvent.BUS.addListener(event ->
                event.register(PeltaViaClient.KEY_TOGGLE));
        // The Post phase runs after the client's own tick work each tick.
        TickEvent.ClientTickEvent.Post.BUS.addListener(event ->
                PeltaViaClient.onClientTick(class_310.method_1551()));
        // Экран настроек для списка модов.
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((client, parent) -> new OverlayConfigScreen(parent)));
    }
}
