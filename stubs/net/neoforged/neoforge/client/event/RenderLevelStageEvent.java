// Stand-in for NeoForge's RenderLevelStageEvent. Not NeoForge's code.
package net.neoforged.neoforge.client.event;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.neoforged.bus.api.Event;

/**
 * Keeps only pose stack and camera; NeoForge's also exposes the level renderer.
 */
public abstract class RenderLevelStageEvent extends Event {
    private final class_4587 poseStack;
    private final class_4184 camera;

    protected RenderLevelStageEvent(class_4587 poseStack, class_4184 camera) {
        this.poseStack = poseStack;
        this.camera = camera;
    }

    public class_4587 getPoseStack() { return poseStack; }
    public class_4184 getCamera() { return camera; }

    public static class AfterTranslucentBlocks extends RenderLevelStageEvent {
        public AfterTranslucentBlocks(class_4587 poseStack, class_4184 camera) {
            super(poseStack, camera);
        }
    }
}
