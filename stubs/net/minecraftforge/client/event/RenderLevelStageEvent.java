// Stand-in for Forge's RenderLevelStageEvent. Not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class RenderLevelStageEvent {
    public static final EventBus<RenderLevelStageEvent> BUS = new EventBus<>();

    private final Stage stage;
    private final class_4587 poseStack;
    private final class_4184 camera;

    public RenderLevelStageEvent(Stage stage, class_4587 poseStack, class_4184 camera) {
        this.stage = stage;
        this.poseStack = poseStack;
        this.camera = camera;
    }

    public Stage getStage() { return stage; }
    public class_4587 getPoseStack() { return poseStack; }
    public class_4184 getCamera() { return camera; }

    /**
     * Only two of Forge's render stages exist here.
     */
    public enum Stage {
        AFTER_SKY,
        AFTER_TRANSLUCENT_BLOCKS
    }
}
