// Stand-in for Minecraft 1.19.4 (host): a block made of faces stuck to the sides of its cell.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class MultifaceBlock extends Block {
	private static final Map<Direction, BooleanProperty> FACES = new EnumMap<>(Direction.class);
	static {
		for (Direction direction : Direction.values())
			FACES.put(direction, BooleanProperty.m_61465_(direction.getName()));
	}

	public MultifaceBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public static BooleanProperty getFaceProperty(Direction direction) {
		return FACES.get(direction);
	}

	public static boolean hasFace(BlockState state, Direction direction) {
		return state.getValues().containsKey(FACES.get(direction)) && state.m_61143_(FACES.get(direction));
	}

	public abstract MultifaceSpreader m_213612_();

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACES.values().toArray(new BooleanProperty[0]));
	}

	/**
	 * Only the side behind the clicked face is tried here, while Minecraft tries each direction
	 * the player looks toward, nearest first.
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		Direction face = context.getClickedFace().m_122424_();
		BlockState here = context.m_43725_().m_8055_(context.m_8083_());
		BlockState state = here.m_60734_() == this ? here : m_49966_();
		return context.m_43725_().m_8055_(context.m_8083_().relative(face)).m_60815_() ? state.m_61124_(FACES.get(face), true) : null;
	}
}
