// Stand-in for Minecraft 1.19.4 (host): the fluid in a cell.
package net.minecraft.world.level.material;

public class FluidState {
	private final Fluid type;

	FluidState(Fluid type) {
		this.type = type;
	}

	public boolean m_76178_() {
		return type == Fluids.EMPTY;
	}

	public Fluid m_76152_() {
		return type;
	}
}
