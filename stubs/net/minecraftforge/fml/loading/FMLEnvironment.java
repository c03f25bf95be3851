// Stand-in for Forge's FMLEnvironment: the side the host runs on. Not Forge's code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** host: settable */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {}
}
