// Stand-in for Minecraft 1.19.4 (host): the vanilla blocks the project and the flat world use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.AIR).m_60910_()) {
		@Override
		public boolean isAir() {
			return true;
		}
	});
	public static final Block STONE = register("stone", new Block(Properties.m_60939_(Material.STONE).m_60913_(1.5f, 6f).m_60999_()));
	public static final Block f_50493_ = register("dirt", new Block(Properties.m_60939_(Material.DIRT).m_60913_(0.5f, 0.5f)));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_60939_(Material.DIRT).m_60913_(0.6f, 0.6f)));
	public static final Block BEDROCK = register("bedrock", new Block(Properties.m_60939_(Material.STONE).m_60913_(-1f, 3600000f)));
	public static final Block SAND = register("sand", new Block(Properties.m_60939_(Material.SAND).m_60913_(0.5f, 0.5f)));
	public static final Block WATER = register("water", new Block(Properties.m_60939_(Material.WATER).m_60910_()) {
		@Override
		public FluidState m_5888_(BlockState state) {
			return Fluids.f_76193_.m_76068_(false);
		}
	});
	public static final Block f_220855_ = register("sculk", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(0.2f, 0.2f)));
	/**
	 * A plain block here with no faces, while Minecraft's sculk vein is a multiface block.
	 */
	public static final Block f_220856_ = register("sculk_vein", new Block(Properties.m_60939_(Material.f_76278_).m_60910_()));
	/**
	 * Catalyst, shrieker and sensor are plain blocks here with no block entity, unlike in
	 * Minecraft.
	 */
	public static final Block f_220857_ = register("sculk_catalyst", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(3f, 3f)));
	public static final Block f_220858_ = register("sculk_shrieker", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(3f, 3f)));
	public static final Block f_152500_ = register("sculk_sensor", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(1.5f, 1.5f)));

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}
}
