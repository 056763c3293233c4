// Stand-in for Minecraft 1.19.4 (host): spreads a multiface block's faces to the cells around it:
// onto another side of the same cell, along the same plane into the next cell, or around an edge.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluids;

public class MultifaceSpreader {
	private final MultifaceBlock block;

	public MultifaceSpreader(MultifaceBlock block) {
		this.block = block;
	}

	public boolean m_221619_(BlockState state, LevelAccessor level, BlockPos pos, RandomSource random) {
		Random order = new Random(random.nextInt(Integer.MAX_VALUE));
		List<Direction> faces = shuffled(order);
		// Shuffled once and reused for every face here; Minecraft shuffles the directions afresh
		// for each face.
		List<Direction> directions = shuffled(order);
		for (Direction face : faces) {
			if (!MultifaceBlock.hasFace(state, face))
				continue;
			for (Direction direction : directions)
				if (direction != face && direction != face.m_122424_() && spread(level, pos, face, direction, true))
					return true;
		}
		return false;
	}

	public boolean m_221601_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		for (Direction face : Direction.values())
			if (MultifaceBlock.hasFace(state, face) && direction != face && direction != face.m_122424_() && spread(level, pos, face, direction, false))
				return true;
		return false;
	}

	private static List<Direction> shuffled(Random random) {
		List<Direction> list = new ArrayList<>(List.of(Direction.values()));
		Collections.shuffle(list, random);
		return list;
	}

	private boolean spread(BlockGetter level, BlockPos pos, Direction face, Direction direction, boolean place) {
		BlockPos next = pos.relative(direction);
		return attach(level, pos, direction, place) || attach(level, next, face, place)
				|| !level.m_8055_(next).m_60815_() && attach(level, next.relative(face), direction.m_122424_(), place);
	}

	private boolean attach(BlockGetter level, BlockPos cell, Direction face, boolean place) {
		BlockState here = level.m_8055_(cell);
		boolean water = here.m_60819_().m_76152_() == Fluids.f_76193_;
		if (!(here.isAir() || water || here.m_60734_() == block) || MultifaceBlock.hasFace(here, face) || !level.m_8055_(cell.relative(face)).m_60815_())
			return false;
		if (place) {
			BlockState state = here.m_60734_() == block ? here : block.m_49966_();
			if (water && block.m_49965_().m_61081_("waterlogged") instanceof BooleanProperty waterlogged)
				state = state.m_61124_(waterlogged, true);
			((LevelAccessor) level).m_7731_(cell, state.m_61124_(MultifaceBlock.getFaceProperty(face), true), 2);
		}
		return true;
	}
}
