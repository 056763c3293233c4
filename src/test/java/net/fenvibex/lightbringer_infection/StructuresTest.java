/*
 * Exercises the mod's placed structures in a TestWorld: the polyp's choice of form and its soul
 * vent outcome, polyp placement in water, the hanging overgrowth column, the snare, the soul
 * vent's stone cage and soul drain, and the convention builder's hollow sphere. Tests set world
 * variables such as Lightbringer_souls and the Relentless_purification flags before acting,
 * because the blocks read them when they run. Random ticks are off in TestWorld, so each block's
 * behaviour is started by a scheduled tick, a direct call to its random-tick method, or plain
 * server ticks.
 */
package net.fenvibex.lightbringer_infection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.fenvibex.lightbringer_infection.block.LightbringerOvergrowthBlock;
import net.fenvibex.lightbringer_infection.block.LightbringerSnareBlock;
import net.fenvibex.lightbringer_infection.block.PolypBlock;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModItems;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModMobEffects;

class StructuresTest {
	/**
	 * Builds the loot list of a block's default state with an empty LootContext.Builder and
	 * returns it as a string, such as "[1 lightbringer_infection:polyp]".
	 */
	private static String drops(Block block) {
		return block.m_7381_(block.m_49966_(), new LootContext.Builder()).toString();
	}

	@Test
	void polypTurnsIntoAFormItsFlagsAllow() throws Exception {
		TestWorld w = new TestWorld();
		BlockPos pos = new BlockPos(0, 64, 0);
		w.set(0, 64, 0, LightbringerInfectionModBlocks.POLYP.get().m_49966_());
		// Schedules one tick on the polyp, so tick(1) runs its transformation even with random
		// ticks off.
		w.level.m_186460_(pos, LightbringerInfectionModBlocks.POLYP.get(), 1);
		w.tick(1);
		// With no world variables set, the polyp turns into one of these two blocks.
		assertTrue(Set.of(LightbringerInfectionModBlocks.LIGHTBRINGERSOLID.get(), LightbringerInfectionModBlocks.SPORE_BREATHER.get()).contains(w.block(0, 64, 0)));
		PolypBlock polyp = (PolypBlock) LightbringerInfectionModBlocks.POLYP.get();
		// 1999 souls is one short of the 2000 checked next; 300 draws make it very likely that
		// every allowed form appears at least once.
		w.vars().Lightbringer_souls = 1999;
		Set<String> forms = new HashSet<>();
		for (int i = 0; i < 300; i++)
			forms.add(polyp.Polymorph(null, w.level, pos, null));
		// Below 2000 souls, only these six results may come out.
		assertEquals(Set.of("Die", "Spore_breather_patch", "Spore_breather_Cluster", "Spore_breather_ClusterFuck", "Spore_breather_patch_small", "Spore_breather_single"), forms);
		w.vars().Lightbringer_souls = 2000;
		// At 2000 souls with Relentless_purification_2, the soul vent and snare forms join. The
		// set still holds the earlier results, so only containsAll is checked, and Cogitator must
		// not appear.
		w.vars().Relentless_purification_2 = true;
		for (int i = 0; i < 300; i++)
			forms.add(polyp.Polymorph(null, w.level, pos, null));
		assertTrue(forms.containsAll(List.of("SoulVents_small", "SoulVents_large", "Snare_single", "Snares_patch_Large")));
		assertFalse(forms.contains("Cogitator"));
	}

	@Test
	void soulVentsSpareProtectedBlocksBelowThePolyp() throws Exception {
		TestWorld w = new TestWorld();
		w.vars().Lightbringer_souls = 2000;
		// Fills a 19 by 9 by 19 slab of bedrock from y 53 to 61 under the polyp at y 64. The count
		// below is centred at y 57 with radius 9, so it covers x and z from -9 to 9 and y from 48
		// to 66, which takes in the whole slab: 19*19*9 = 3249 blocks.
		for (int x = -9; x <= 9; x++)
			for (int y = 53; y <= 61; y++)
				for (int z = -9; z <= 9; z++)
					w.set(x, y, z, Blocks.BEDROCK.m_49966_());
		PolypBlock polyp = (PolypBlock) LightbringerInfectionModBlocks.POLYP.get();
		boolean vented = false;
		// The polyp is reset and random-ticked until a form leaves it in place, with at most 100
		// tries.
		for (int i = 0; i < 100 && !vented; i++) {
			w.set(0, 64, 0, polyp.m_49966_());
			polyp.m_213897_(polyp.m_49966_(), w.level, new BlockPos(0, 64, 0), RandomSource.m_216327_());
			vented = w.block(0, 64, 0) == polyp;
		}
		assertTrue(vented, "only the soul vent forms leave the polyp in place");
		// Every bedrock block survives the vent.
		assertEquals(19 * 19 * 9, w.count(Blocks.BEDROCK, 0, 57, 0, 9));
	}

	@Test
	void polypWaterlogsInWaterDropsItselfAndHasATooltip() throws Exception {
		TestWorld w = new TestWorld();
		// Water at 3,64,3 means the polyp used on top of 3,63,3 lands in water, while the one at
		// 5,63,5 lands in air.
		w.set(3, 64, 3, Blocks.WATER.m_49966_());
		assertEquals(InteractionResult.SUCCESS, w.use(new ItemStack(LightbringerInfectionModItems.POLYP.get()), 3, 63, 3));
		assertEquals(InteractionResult.SUCCESS, w.use(new ItemStack(LightbringerInfectionModItems.POLYP.get()), 5, 63, 5));
		assertTrue(w.state(3, 64, 3).m_61143_(PolypBlock.WATERLOGGED));
		assertFalse(w.state(5, 64, 5).m_61143_(PolypBlock.WATERLOGGED));
		// The polyp drops itself, one item.
		assertEquals("[1 lightbringer_infection:polyp]", drops(LightbringerInfectionModBlocks.POLYP.get()));
		List<Component> tooltip = new ArrayList<>();
		// The first tooltip line is the block's display text.
		LightbringerInfectionModBlocks.POLYP.get().m_5871_(ItemStack.EMPTY, w.level, tooltip, TooltipFlag.NORMAL);
		assertEquals("Lightbringer polyp", tooltip.get(0).getString());
	}

	@Test
	void overgrowthHangsGrowsDownAndFallsWithoutSupport() throws Exception {
		TestWorld w = new TestWorld();
		Block overgrowth = LightbringerInfectionModBlocks.LIGHTBRINGER_OVERGROWTH.get();
		w.set(10, 70, 10, overgrowth.m_49966_());
		// With only air above it, the overgrowth breaks in the same call and leaves one item
		// entity.
		assertTrue(w.level.m_46859_(new BlockPos(10, 70, 10)), "with air above it breaks at once");
		assertEquals(1, w.level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
		w.set(0, 71, 0, Blocks.STONE.m_49966_());
		w.set(0, 70, 0, overgrowth.m_49966_());
		// One scheduled tick makes the column hanging from the stone at y 71 grow down to y 69.
		w.level.m_186460_(new BlockPos(0, 70, 0), overgrowth, 1);
		w.tick(1);
		// The upper block ends with POSIT 1 and TICKING 0, the lower one with POSIT 0 and TICKING
		// 1.
		BlockState top = w.state(0, 70, 0), bottom = w.state(0, 69, 0);
		assertEquals(List.of(1, 0), List.of(top.m_61143_(LightbringerOvergrowthBlock.POSIT), top.m_61143_(LightbringerOvergrowthBlock.TICKING)), "upper segments are wide and still");
		assertEquals(List.of(0, 1), List.of(bottom.m_61143_(LightbringerOvergrowthBlock.POSIT), bottom.m_61143_(LightbringerOvergrowthBlock.TICKING)), "the bottom is thin and ticking");
		// The shape's width along x is 0.375 for the thin bottom segment and 0.5 for the wide
		// upper one.
		assertEquals(0.375, overgrowth.m_5940_(bottom, w.level, null, CollisionContext.empty()).box.maxX - overgrowth.m_5940_(bottom, w.level, null, CollisionContext.empty()).box.minX);
		assertEquals(0.5, overgrowth.m_5940_(top, w.level, null, CollisionContext.empty()).box.maxX - overgrowth.m_5940_(top, w.level, null, CollisionContext.empty()).box.minX);
		assertTrue(overgrowth.isLadder(top, w.level, null, null));
		assertEquals("[1 lightbringer_infection:lightbringer_overgrowth]", drops(overgrowth));
		// Removing the stone does not remove the overgrowth in the same call; tickUntil then
		// allows 10 ticks for both segments to become air.
		w.set(0, 71, 0, Blocks.f_50016_.m_49966_());
		assertEquals(overgrowth, w.block(0, 70, 0), "removal waits a tick");
		w.tickUntil(() -> w.level.m_46859_(new BlockPos(0, 70, 0)) && w.level.m_46859_(new BlockPos(0, 69, 0)), 10);
	}

	@Test
	void snareStandsOnLightbroughtGroundAndTrapsWhatEntersIt() throws Exception {
		TestWorld w = new TestWorld();
		ItemStack snares = new ItemStack(LightbringerInfectionModItems.LIGHTBRINGER_SNARE.get(), 2);
		// Without lightbrought soil under the target, placement fails.
		assertEquals(InteractionResult.FAIL, w.use(snares, 0, 63, 0));
		w.set(0, 63, 0, LightbringerInfectionModBlocks.LIGHTBROUGHT_SOIL.get().m_49966_());
		assertEquals(InteractionResult.SUCCESS, w.use(snares, 0, 63, 0));
		assertEquals(LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get(), w.block(0, 64, 0));
		// A zombie standing in the snare is marked after one tick, but it gets the vanilla effect
		// checked next only once Relentless_purification is on; that effect then has amplifier 1
		// and a second effect has amplifier 0.
		Zombie zombie = w.summon(EntityType.ZOMBIE, 0.5, 64, 0.5);
		w.tick(1);
		assertTrue(zombie.m_21023_(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get()));
		assertFalse(zombie.m_21023_(MobEffects.f_19615_));
		w.vars().Relentless_purification = true;
		w.tick(1);
		assertEquals(List.of(1, 0), List.of(zombie.getEffect(MobEffects.f_19615_).getAmplifier(), zombie.getEffect(MobEffects.f_19599_).getAmplifier()));
		LightbringerSnareBlock snare = (LightbringerSnareBlock) LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get();
		// Flammability is 100 for the default state.
		assertEquals(100, snare.getFlammability(snare.m_49966_(), w.level, null, null));
		// Breaking the snare drops 3 seeds instead of the snare.
		assertEquals("[3 lightbringer_infection:lightbringer_seeds]", drops(snare));
	}

	@Test
	void soulVentBuildsItsCageThenDrainsSoulsThatClientsSee() throws Exception {
		TestWorld w = new TestWorld();
		Block vent = LightbringerInfectionModBlocks.LIGHTBRINGER_SOUL_VENT.get();
		// Over 100 ticks the vent drains 12 souls down to 2, builds lightbrought stone on its four
		// sides from y 63 to 70, and leaves air under itself.
		w.vars().Lightbringer_souls = 12;
		w.set(70, 64, 70, vent.m_49966_());
		w.tick(100);
		assertEquals(2, w.vars().Lightbringer_souls);
		for (int y = 63; y <= 70; y++)
			for (int[] side : new int[][] { { 69, 70 }, { 71, 70 }, { 70, 69 }, { 70, 71 } })
				assertEquals(LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get(), w.block(side[0], y, side[1]), side[0] + " " + y + " " + side[1]);
		assertTrue(w.level.m_46859_(new BlockPos(70, 63, 70)));
		assertEquals(vent, w.block(70, 64, 70));
		Minecraft client = Minecraft.m_91087_();
		// syncData copies the souls value to the client level. An animate tick then gives no
		// sculk_soul particles at 4 souls and exactly five at 5. The records are cleared before
		// each run so the counts do not add up.
		for (int souls : new int[] { 4, 5 }) {
			w.vars().Lightbringer_souls = souls;
			w.vars().syncData(w.level);
			client.level.getRecords().clear();
			vent.m_214162_(vent.m_49966_(), client.level, new BlockPos(70, 64, 70), RandomSource.m_216327_());
			assertEquals(souls == 5 ? 5 : 0, client.level.getRecords().stream().filter(r -> r.startsWith("particle minecraft:sculk_soul")).count());
		}
	}

	@Test
	void conventionBuilderHollowsASphereLaysAShellAndPlacesCogitators() throws Exception {
		TestWorld w = new TestWorld();
		w.set(20, 10, 0, Blocks.BEDROCK.m_49966_());
		w.set(0, 10, 0, LightbringerInfectionModBlocks.LIGHTBRINGER_CONVENTION_BUILDER.get().m_49966_());
		// With stage_cogitator at 1023 in the block entity's persistent data, 20 ticks hollow the
		// centre layer out to 43 blocks: 43,10,0 is cleared, and so is -30,10,30, about 42.4 from
		// the centre, while 44,10,0 is not.
		w.level.m_7702_(new BlockPos(0, 10, 0)).getPersistentData().m_128347_("stage_cogitator", 1023);
		w.tick(20);
		assertTrue(w.level.m_46859_(new BlockPos(43, 10, 0)) && w.level.m_46859_(new BlockPos(-30, 10, 30)), "the centre layer is hollowed to radius 43");
		assertFalse(w.level.m_46859_(new BlockPos(44, 10, 0)), "the shell's margin is not cleared");
		assertEquals(Blocks.BEDROCK, w.block(20, 10, 0), "protected blocks are kept");
		// The count covers a cube of radius 47 around the builder, which encloses the sphere and
		// its shell.
		assertTrue(w.count(LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get(), 0, 10, 0, 47) > 0, "rays lay the shell");
		// Raising stage_cogitator to 2048 and ticking 5 more places exactly one cogitator within
		// that 95-block cube.
		w.level.m_7702_(new BlockPos(0, 10, 0)).getPersistentData().m_128347_("stage_cogitator", 2048);
		w.tick(5);
		assertEquals(1, w.count(LightbringerInfectionModBlocks.LIGHTBRINGER_COGITATOR.get(), 0, 10, 0, 47));
	}
}
