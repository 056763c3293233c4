/*
 * Registers the mod's items in a deferred register: one BlockItem for each of the sixteen blocks
 * in LightbringerInfectionModBlocks via block(), plus the seeds item and a tendril spawn egg. Each
 * block item is named from its block's id, so the two registers stay paired by name.
 */
package net.fenvibex.lightbringer_infection.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenvibex.lightbringer_infection.item.LightbringerSeedsItem;

public class LightbringerInfectionModItems {
	/**
	 * Must stay first, because the field initializers below call block(), which uses REGISTRY, and
	 * static fields initialize in textual order.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"lightbringer_infection");
	public static final RegistryObject<Item> LIGHTBROUGHT_SOIL = block(LightbringerInfectionModBlocks.LIGHTBROUGHT_SOIL);
	public static final RegistryObject<Item> LIGHTBROUGHT_STONE = block(
			LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE);
	public static final RegistryObject<Item> LIGHTBRINGER_SEEDS = REGISTRY.register("lightbringer_seeds",
			() -> new LightbringerSeedsItem());
	public static final RegistryObject<Item> LIGHTBRINGER_VEINS = block(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS);
	public static final RegistryObject<Item> LIGHTBRINGER_OVERGROWTH = block(
			LightbringerInfectionModBlocks.LIGHTBRINGER_OVERGROWTH);
	public static final RegistryObject<Item> POLYP = block(LightbringerInfectionModBlocks.POLYP);
	public static final RegistryObject<Item> LIGHTBRINGER_WHISPERER = block(
			LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER);
	public static final RegistryObject<Item> LIGHTBRINGER_COGITATOR = block(
			LightbringerInfectionModBlocks.LIGHTBRINGER_COGITATOR);
	/**
	 * ForgeSpawnEggItem takes the RegistryObject rather than the type itself, so the entity type
	 * is resolved lazily; the two ints are the egg's base and spot colours, and the properties are
	 * defaults.
	 */
	public static final RegistryObject<Item> LIGHTBRINGER_TENDRIL_SPAWN_EGG = REGISTRY
			.register("lightbringer_tendril_spawn_egg", () -> new ForgeSpawnEggItem(
					LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL, -13369345, -6684673, new Item.Properties()));
	public static final RegistryObject<Item> LIGHTBRINGERSOLID = block(
			LightbringerInfectionModBlocks.LIGHTBRINGERSOLID);
	public static final RegistryObject<Item> SPORE_BREATHER = block(LightbringerInfectionModBlocks.SPORE_BREATHER);
	public static final RegistryObject<Item> LIGHTBRINGER_SNARE = block(
			LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE);
	public static final RegistryObject<Item> DUST = block(LightbringerInfectionModBlocks.DUST);
	public static final RegistryObject<Item> HIGH_EXPLOSIVE_SPROUTS = block(
			LightbringerInfectionModBlocks.HIGH_EXPLOSIVE_SPROUTS);
	public static final RegistryObject<Item> LIGHTBRINGER_CONVENTION_BUILDER = block(
			LightbringerInfectionModBlocks.LIGHTBRINGER_CONVENTION_BUILDER);
	public static final RegistryObject<Item> LIGHTBRINGER_SUBSTRUCTURE = block(
			LightbringerInfectionModBlocks.LIGHTBRINGER_SUBSTRUCTURE);
	public static final RegistryObject<Item> LIGHTBRINGERSOLIDLITE = block(
			LightbringerInfectionModBlocks.LIGHTBRINGERSOLIDLITE);
	public static final RegistryObject<Item> LIGHTBRINGER_SOUL_VENT = block(
			LightbringerInfectionModBlocks.LIGHTBRINGER_SOUL_VENT);

	/**
	 * The item is named from the block's id through m_135815_, so changing a block's registered
	 * name changes its item's name too; block.get() runs inside the supplier, which works because
	 * blocks register before items, and every block item gets default properties.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(),
				() -> new BlockItem(block.get(), new Item.Properties()));
	}
}
