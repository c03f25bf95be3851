// Stand-in for Forge's RegisterKeyMappingsEvent. Not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.class_304;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class RegisterKeyMappingsEvent {
    public static final EventBus<RegisterKeyMappingsEvent> BUS = new EventBus<>();

    /**
     * Here a second binding on the same key code replaces the first, while the game keeps both.
     */
    public void register(class_304 binding) {
        class_304.register(binding);
    }
}
