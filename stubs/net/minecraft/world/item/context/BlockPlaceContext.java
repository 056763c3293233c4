// Stand-in for Minecraft 1.19.4 (host): placing a block; the cell to place in is the clicked face's neighbour.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context.m_43725_(), context.m_43723_(), context.m_43722_(), context.m_8083_(), context.getClickedFace(), context.m_43720_());
	}

	@Override
	public BlockPos m_8083_() {
		return super.m_8083_().relative(getClickedFace());
	}
}
