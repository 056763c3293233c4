/*
 * Declares a deferred register of block entity types under the mod id and two entries, each tying
 * a block from LightbringerInfectionModBlocks to a block entity constructor. The entries are built
 * only when REGISTRY, attached to the mod bus in the mod constructor, fires.
 */
package net.fenvibex.lightbringer_infection.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenvibex.lightbringer_infection.block.entity.LightbringerConventionBuilderBlockEntity;
import net.fenvibex.lightbringer_infection.block.entity.LightbringerSoulVentBlockEntity;

public class LightbringerInfectionModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "lightbringer_infection");
	public static final RegistryObject<BlockEntityType<?>> LIGHTBRINGER_SOUL_VENT = register("lightbringer_soul_vent", LightbringerInfectionModBlocks.LIGHTBRINGER_SOUL_VENT, LightbringerSoulVentBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LIGHTBRINGER_CONVENTION_BUILDER = register("lightbringer_convention_builder", LightbringerInfectionModBlocks.LIGHTBRINGER_CONVENTION_BUILDER,
			LightbringerConventionBuilderBlockEntity::new);

	/**
	 * The supplier runs only at registration time, so block.get() is resolved then; each type is
	 * tied to exactly one block.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
