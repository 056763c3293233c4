/*
 * Fires level event 2001 twice at the given block position: first with the id of Blocks.f_50493_'s
 * default state, then with LIGHTBRINGER_VEINS's default state.
 */
package net.fenvibex.lightbringer_infection.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;

public class TendrilAttackOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_46796_(2001, BlockPos.m_274561_(x, y, z), Block.m_49956_(Blocks.f_50493_.m_49966_()));
		world.m_46796_(2001, BlockPos.m_274561_(x, y, z), Block.m_49956_(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get().m_49966_()));
	}
}
