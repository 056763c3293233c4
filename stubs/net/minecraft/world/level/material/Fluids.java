// Stand-in for Minecraft 1.19.4 (host): the fluids.
package net.minecraft.world.level.material;

public class Fluids {
	public static final Fluid EMPTY = new Fluid();
	public static final Fluid f_76193_ = new Fluid();
}
