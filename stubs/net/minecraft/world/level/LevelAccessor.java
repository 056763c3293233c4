// Stand-in for Minecraft 1.19.4 (host): reads and changes a world.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	boolean m_46961_(BlockPos pos, boolean drop);

	boolean m_7967_(Entity entity);

	void m_186460_(BlockPos pos, Block block, int delay);

	void m_186469_(BlockPos pos, Fluid fluid, int delay);

	MinecraftServer m_7654_();

	long m_8044_();

	LevelData m_6106_();

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	void m_46796_(int event, BlockPos pos, int data);

	DifficultyInstance m_6436_(BlockPos pos);

	/**
	 * Minecraft declares this as the separate type net.minecraft.world.level.storage.LevelData,
	 * not nested here.
	 */
	interface LevelData {
		int m_6789_();

		int m_6527_();

		int m_6526_();
	}
}
