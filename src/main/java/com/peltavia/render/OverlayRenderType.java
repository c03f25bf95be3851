package com.peltavia.render;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/**
 * RenderType for translucent overlay surfaces: the text render type
 * with a plain white texture.
 */
public final class OverlayRenderType {

	public static final int FULL_BRIGHT = 0xF000F0;

	private static final Identifier WHITE =
			Identifier.fromNamespaceAndPath("peltavia", "textures/white.png");

	private OverlayRenderType() {}

	public static RenderType overlay() {
		// A plain white texture leaves vertex colour alone. Vertices still need UV and light.
		return RenderTypes.text(WHITE);
	}
}
