/*
 * A stateless block entity whose constructor ties it to the LIGHTBRINGER_SOUL_VENT type; instances
 * can only be built once that registry entry exists.
 */
package net.fenvibex.lightbringer_infection.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlockEntities;

public class LightbringerSoulVentBlockEntity extends BlockEntity {
	public LightbringerSoulVentBlockEntity(BlockPos position, BlockState state) {
		super(LightbringerInfectionModBlockEntities.LIGHTBRINGER_SOUL_VENT.get(), position, state);
	}
}
