// Stand-in for Minecraft 1.19.4 (host): the item of a block; used on a face, it places the block in the neighbouring
// cell when that cell is air or water and the block can stand there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	public Block getBlock() {
		return block;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		BlockPlaceContext place = new BlockPlaceContext(context);
		Level level = context.m_43725_();
		BlockPos pos = place.m_8083_();
		BlockState here = level.m_8055_(pos);
		if (!here.isAir() && here.m_60819_().m_76152_() != Fluids.f_76193_)
			return InteractionResult.FAIL;
		BlockState state = block.m_5573_(place);
		if (state == null || !block.m_7898_(state, level, pos))
			return InteractionResult.FAIL;
		level.m_7731_(pos, state, 3);
		context.m_43722_().m_41774_(1);
		return InteractionResult.SUCCESS;
	}
}
