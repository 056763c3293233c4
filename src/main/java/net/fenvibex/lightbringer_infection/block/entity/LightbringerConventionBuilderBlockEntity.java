/*
 * A block entity with no state or logic of its own; its constructor binds it to the
 * LIGHTBRINGER_CONVENTION_BUILDER type, so that registry entry must exist before any instance is
 * built.
 */
package net.fenvibex.lightbringer_infection.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlockEntities;

public class LightbringerConventionBuilderBlockEntity extends BlockEntity {
	public LightbringerConventionBuilderBlockEntity(BlockPos position, BlockState state) {
		super(LightbringerInfectionModBlockEntities.LIGHTBRINGER_CONVENTION_BUILDER.get(), position, state);
	}
}
