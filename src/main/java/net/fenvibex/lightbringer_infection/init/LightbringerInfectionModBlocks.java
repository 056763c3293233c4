/*
 * Declares the mod's sixteen blocks in one deferred register under the lightbringer_infection
 * namespace. Each field is a RegistryObject whose supplier constructs the block only when the
 * register fires, so get() on a field before then has nothing to return.
 * LightbringerInfectionModItems makes a BlockItem for every one of these from the field's id, and
 * LightbringerInfectionModTabs reads the fields again to fill a creative tab, so adding, removing
 * or renaming a block here affects both.
 */
package net.fenvibex.lightbringer_infection.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenvibex.lightbringer_infection.block.DustBlock;
import net.fenvibex.lightbringer_infection.block.HighExplosiveSproutsBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerCogitatorBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerConventionBuilderBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerOvergrowthBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerSnareBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerSoulVentBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerSubstructureBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerVeinsBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerWhispererBlock;
import net.fenvibex.lightbringer_infection.block.LightbringersolidBlock;
import net.fenvibex.lightbringer_infection.block.LightbringersolidliteBlock;
import net.fenvibex.lightbringer_infection.block.LightbroughtSoilBlock;
import net.fenvibex.lightbringer_infection.block.LightbroughtStoneBlock;
import net.fenvibex.lightbringer_infection.block.PolypBlock;
import net.fenvibex.lightbringer_infection.block.SporeBreatherBlock;

public class LightbringerInfectionModBlocks {
	/**
	 * Declared before every other field because static initializers run top to bottom and each
	 * field below calls register on it; a null register here would fail class loading.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"lightbringer_infection");
	/**
	 * Each registered name must be a lowercase resource path and unique within this register,
	 * since DeferredRegister rejects a second entry under the same name.
	 */
	public static final RegistryObject<Block> LIGHTBROUGHT_SOIL = REGISTRY.register("lightbrought_soil",
			() -> new LightbroughtSoilBlock());
	public static final RegistryObject<Block> LIGHTBROUGHT_STONE = REGISTRY.register("lightbrought_stone",
			() -> new LightbroughtStoneBlock());
	public static final RegistryObject<Block> LIGHTBRINGER_VEINS = REGISTRY.register("lightbringer_veins",
			() -> new LightbringerVeinsBlock());
	public static final RegistryObject<Block> LIGHTBRINGER_OVERGROWTH = REGISTRY.register("lightbringer_overgrowth",
			() -> new LightbringerOvergrowthBlock());
	/**
	 * The string, not the field name, becomes the block's id and, through the items class, its
	 * item's id, so LIGHTBRINGERSOLID and LIGHTBRINGERSOLIDLITE keep their unseparated ids.
	 */
	public static final RegistryObject<Block> POLYP = REGISTRY.register("polyp", () -> new PolypBlock());
	public static final RegistryObject<Block> LIGHTBRINGER_WHISPERER = REGISTRY.register("lightbringer_whisperer",
			() -> new LightbringerWhispererBlock());
	public static final RegistryObject<Block> LIGHTBRINGER_COGITATOR = REGISTRY.register("lightbringer_cogitator",
			() -> new LightbringerCogitatorBlock());
	public static final RegistryObject<Block> LIGHTBRINGERSOLID = REGISTRY.register("lightbringersolid",
			() -> new LightbringersolidBlock());
	public static final RegistryObject<Block> SPORE_BREATHER = REGISTRY.register("spore_breather",
			() -> new SporeBreatherBlock());
	public static final RegistryObject<Block> LIGHTBRINGER_SNARE = REGISTRY.register("lightbringer_snare",
			() -> new LightbringerSnareBlock());
	/**
	 * Each supplier builds a new block object when invoked; the register invokes it once at
	 * registration, and get() hands out that single instance afterwards.
	 */
	public static final RegistryObject<Block> DUST = REGISTRY.register("dust", () -> new DustBlock());
	public static final RegistryObject<Block> HIGH_EXPLOSIVE_SPROUTS = REGISTRY.register("high_explosive_sprouts",
			() -> new HighExplosiveSproutsBlock());
	public static final RegistryObject<Block> LIGHTBRINGER_CONVENTION_BUILDER = REGISTRY.register(
			"lightbringer_convention_builder", () -> new LightbringerConventionBuilderBlock());
	public static final RegistryObject<Block> LIGHTBRINGER_SUBSTRUCTURE = REGISTRY.register(
			"lightbringer_substructure", () -> new LightbringerSubstructureBlock());
	public static final RegistryObject<Block> LIGHTBRINGERSOLIDLITE = REGISTRY.register("lightbringersolidlite",
			() -> new LightbringersolidliteBlock());
	/**
	 * A new block added here also needs a block(...) line in the items class and a line in the
	 * tabs handler to get a block item and a creative-tab entry.
	 */
	public static final RegistryObject<Block> LIGHTBRINGER_SOUL_VENT = REGISTRY.register("lightbringer_soul_vent",
			() -> new LightbringerSoulVentBlock());
}
