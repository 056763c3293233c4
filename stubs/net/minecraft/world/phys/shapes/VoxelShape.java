// Stand-in for Minecraft 1.19.4 (host): a block shape, kept as one box in block units (empty when null).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
	public final AABB box;

	public VoxelShape(AABB box) {
		this.box = box;
	}
}
