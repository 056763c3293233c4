/*
 * Tests the veins block: placement from seeds, scheduled and random growth, the points growth
 * earns, the neighbour caps and dust that stop it, the mutations turned on by world variables, the
 * effects of contact on entities, retaliation with tendrils, and breaking. The helpers veins and
 * vein build vein states with a single face set. randomTicksUntil calls the block's random-tick
 * method directly, since TestWorld keeps random ticks off. The flags in TestWorld.vars() are read
 * by the block when it acts, so each test sets them before the call or tick they should affect.
 */
package net.fenvibex.lightbringer_infection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.fenvibex.lightbringer_infection.block.LightbringerVeinsBlock;
import net.fenvibex.lightbringer_infection.entity.LightbringerTendrilEntity;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModEntities;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModItems;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModMobEffects;

class VeinsTest {
	static LightbringerVeinsBlock veins() {
		return (LightbringerVeinsBlock) LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get();
	}

	static BlockState vein(Direction face) {
		// Default veins state with only the given face's property set to true; for example, DOWN
		// gives a vein lying on the block below it.
		return veins().m_49966_().m_61124_(MultifaceBlock.getFaceProperty(face), true);
	}

	/** Gives the vein at x y z one random tick a server tick until the condition holds. */
	static void randomTicksUntil(TestWorld w, int x, int y, int z, BooleanSupplier done, int maxTicks) {
		// Each pass random-ticks the block only while it is still a vein, then runs one server
		// tick so scheduled work and queued results happen; once the vein has turned into
		// something else, only the server ticks go on.
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
			if (w.block(x, y, z) == veins())
				veins().m_213897_(w.state(x, y, z), w.level, new BlockPos(x, y, z), RandomSource.m_216327_());
			w.tick(1);
		}
		assertTrue(done.getAsBoolean(), "not reached within " + maxTicks + " random ticks");
	}

	@Test
	void seedsPlaceVeinsOnSupportedAirOnly() throws Exception {
		TestWorld w = new TestWorld();
		ItemStack seeds = new ItemStack(LightbringerInfectionModItems.LIGHTBRINGER_SEEDS.get(), 3);
		w.set(7, 64, 7, Blocks.STONE.m_49966_());
		// Both failures, at the stone-occupied 7,64,7 and at 9,64,9, use no seed and give no
		// reputation.
		assertEquals(InteractionResult.FAIL, w.use(seeds, 7, 63, 7));
		assertEquals(InteractionResult.FAIL, w.use(seeds, 9, 64, 9));
		assertEquals(3, seeds.getCount());
		assertEquals(0, w.playerVars(w.player).Lightbringer_reputation);
		// Using a seed on top of 5,63,5 places a downward vein at 5,64,5, gives the player 2
		// reputation and the all-players tally 1, and uses one of the three seeds.
		assertEquals(InteractionResult.SUCCESS, w.use(seeds, 5, 63, 5));
		assertEquals(vein(Direction.DOWN), w.state(5, 64, 5));
		// Only one tick is pending at the new vein, because the seed's tick and the placement's
		// tick are merged.
		assertEquals(1, w.level.scheduledTicks(new BlockPos(5, 64, 5)), "the seed's and the placement's ticks wait as one");
		assertEquals(2, w.playerVars(w.player).Lightbringer_reputation);
		assertEquals(1, w.vars().Lightbringer_reputation_ALL_PLAYERS);
		assertEquals(2, seeds.getCount());
	}

	@Test
	void seededVeinsGrowAndEarnPoints() throws Exception {
		TestWorld w = new TestWorld();
		// Random ticks are on at speed 256 here, so the server's own ticks drive growth from
		// PreciseSeed until there is a point and more than one vein within 2.
		w.level.randomTickSpeed = 256;
		Retaliation.PreciseSeed(w.level, 0, 64, 0);
		w.tickUntil(() -> w.vars().Lightbringer_points >= 1 && w.count(veins(), 0, 64, 0, 2) > 1, 200);
	}

	@Test
	void fastGrowthKeepsNewVeinsTickingPastThePlacementTick() throws Exception {
		TestWorld w = new TestWorld();
		w.set(1, 64, 1, LightbringerInfectionModBlocks.DUST.get().m_49966_());
		w.set(21, 64, 21, LightbringerInfectionModBlocks.DUST.get().m_49966_());
		// FastGrowth stays on when the second vein is placed, so that vein is placed with both
		// flags set, while the first has only FastGrowth.
		w.vars().FastGrowth = true;
		w.set(0, 64, 0, vein(Direction.DOWN));
		w.vars().FastGrowth2 = true;
		w.set(20, 64, 20, vein(Direction.DOWN));
		// After 10 ticks the first vein has no tick pending and the second has one; 91 more ticks,
		// 101 in all, bring the first vein's tick back.
		w.tick(10);
		assertEquals(0, w.level.scheduledTicks(new BlockPos(0, 64, 0)), "FastGrowth waits 100 ticks");
		assertEquals(1, w.level.scheduledTicks(new BlockPos(20, 64, 20)), "FastGrowth2 ticks for 34 ticks");
		w.tick(91);
		assertEquals(1, w.level.scheduledTicks(new BlockPos(0, 64, 0)));
	}

	@Test
	void growthEarnsByPulseAndStopsWhenCrowdedOrNearDust() throws Exception {
		TestWorld w = new TestWorld();
		RandomSource random = RandomSource.m_216327_();
		w.set(0, 64, 0, vein(Direction.DOWN));
		// Each direct growth step from a lone vein adds one neighbour and 1 point. With
		// Spontaneous_Pulse on, the next step brings the total to 6, which is 5 points for that
		// step.
		veins().m_214148_(w.level, random, new BlockPos(0, 64, 0), vein(Direction.DOWN));
		assertEquals(1, w.vars().Lightbringer_points);
		assertEquals(2, w.count(veins(), 0, 64, 0, 1));
		w.vars().Spontaneous_Pulse = true;
		veins().m_214148_(w.level, random, new BlockPos(0, 64, 0), vein(Direction.DOWN));
		assertEquals(6, w.vars().Lightbringer_points);
		w.vars().Spontaneous_Pulse = false;
		// A full 3x3 patch at x and z 30 to 32 puts 9 veins in the 5x5x5 cube around 31,64,31, so
		// growth there earns nothing until Compacted_Growth lets it reach 7.
		for (int x = 30; x < 33; x++)
			for (int z = 30; z < 33; z++)
				w.set(x, 64, z, vein(Direction.DOWN));
		veins().m_214148_(w.level, random, new BlockPos(31, 64, 31), vein(Direction.DOWN));
		assertEquals(6, w.vars().Lightbringer_points, "9 veins in 5x5x5 is crowded");
		w.vars().Compacted_Growth = true;
		veins().m_214148_(w.level, random, new BlockPos(31, 64, 31), vein(Direction.DOWN));
		assertEquals(7, w.vars().Lightbringer_points, "Compacted_Growth allows 9");
		w.set(50, 64, 50, vein(Direction.DOWN));
		// Dust at 52,64,52 lies within 2 of 50,64,50 on each axis, so the step earns no point and
		// adds no vein.
		w.set(52, 64, 52, LightbringerInfectionModBlocks.DUST.get().m_49966_());
		veins().m_214148_(w.level, random, new BlockPos(50, 64, 50), vein(Direction.DOWN));
		assertEquals(7, w.vars().Lightbringer_points);
		assertEquals(1, w.count(veins(), 50, 64, 50, 2), "dust nearby stops the spread");
	}

	@Test
	void mutationsChangeWhatVeinsDo() throws Exception {
		TestWorld w = new TestWorld();
		// Turns on five mutation flags at once through chained assignment.
		w.vars().GreaterGlow = w.vars().Polyps = w.vars().Thick_Growth = w.vars().Alteration = w.vars().Cannibalism = true;
		// The centre of this 3x3 patch, 71,64,71, is expected to become a polyp.
		for (int x = 70; x < 73; x++)
			for (int z = 70; z < 73; z++)
				w.set(x, 64, z, vein(Direction.DOWN));
		w.set(80, 71, 80, Blocks.STONE.m_49966_());
		// An upward vein under stone at 80,71,80 is expected to become overgrowth.
		w.set(80, 70, 80, vein(Direction.UP));
		w.set(91, 63, 90, Blocks.SAND.m_49966_());
		w.set(90, 65, 91, Blocks.STONE.m_49966_());
		// Two vanilla blocks are placed beside 90,65,90; the one at 91,65,90 must change, after
		// which at least 7500 points are expected.
		w.set(89, 65, 90, Blocks.f_220855_.m_49966_());
		w.set(91, 65, 90, Blocks.f_220857_.m_49966_());
		w.set(90, 64, 90, vein(Direction.DOWN));
		randomTicksUntil(w, 71, 64, 71, () -> w.block(71, 64, 71) == LightbringerInfectionModBlocks.POLYP.get(), 300);
		randomTicksUntil(w, 80, 70, 80, () -> w.block(80, 70, 80) == LightbringerInfectionModBlocks.LIGHTBRINGER_OVERGROWTH.get(), 300);
		randomTicksUntil(w, 90, 64, 90, () -> w.block(91, 65, 90) != Blocks.f_220857_, 600);
		assertTrue(w.vars().Lightbringer_points >= 7500, "a catalyst is worth 7500");
		// The vein at 90,64,90 converts its surroundings: sand at 91,63,90 becomes dust, 89,63,90
		// becomes lightbrought soil, and the stone at 90,65,91 and the block at 89,65,90 become
		// lightbrought stone.
		randomTicksUntil(w, 90, 64, 90, () -> w.block(91, 63, 90) == LightbringerInfectionModBlocks.DUST.get() && w.block(89, 63, 90) == LightbringerInfectionModBlocks.LIGHTBROUGHT_SOIL.get()
				&& w.block(90, 65, 91) == LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get() && w.block(89, 65, 90) == LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get(), 600);
		BlockState glowing = w.state(90, 64, 90);
		// With GreaterGlow set, the vein emits light level 12.
		assertEquals(12, veins().getLightEmission(glowing, w.level, new BlockPos(90, 64, 90)));
	}

	@Test
	void contactMarksLivingEntitiesAndRemovesItems() throws Exception {
		TestWorld w = new TestWorld();
		w.set(0, 64, 0, vein(Direction.DOWN));
		Zombie zombie = w.summon(EntityType.ZOMBIE, 0.5, 64, 0.5);
		LightbringerTendrilEntity tendril = w.summon(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(), 0.5, 64, 0.5);
		ItemEntity item = new ItemEntity(w.level, 0.5, 64, 0.5, new ItemStack(Items.IRON_HOE));
		w.level.m_7967_(item);
		// One tick on the vein marks the zombie for 2000 ticks and removes the item entity, while
		// the tendril gets no effect.
		w.tick(1);
		assertEquals(2000, zombie.getEffect(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get()).getDuration());
		assertFalse(zombie.m_21023_(MobEffects.f_19597_));
		assertTrue(item.isRemoved());
		assertTrue(tendril.getActiveEffects().isEmpty());
		// Relentless_purification adds an effect at amplifier 1. Relentless_purification_2 raises
		// it to 2 and adds a second effect.
		w.vars().Relentless_purification = true;
		w.tick(1);
		assertEquals(1, zombie.getEffect(MobEffects.f_19597_).getAmplifier());
		assertFalse(zombie.m_21023_(MobEffects.f_19599_));
		w.vars().Relentless_purification_2 = true;
		w.tick(1);
		assertEquals(2, zombie.getEffect(MobEffects.f_19597_).getAmplifier());
		assertTrue(zombie.m_21023_(MobEffects.f_19599_));
	}

	@Test
	void cognitionSparesPlayersFromReputation1000() throws Exception {
		TestWorld w = new TestWorld();
		w.vars().Cognition = true;
		w.set(10, 64, 10, vein(Direction.DOWN));
		ServerPlayer trusted = new ServerPlayer(w.level), doubted = new ServerPlayer(w.level);
		// Cognition spares the player at reputation 1000 and marks the one at 999, so 1000 itself
		// counts as trusted.
		w.playerVars(trusted).Lightbringer_reputation = 1000;
		w.playerVars(doubted).Lightbringer_reputation = 999;
		for (ServerPlayer p : new ServerPlayer[] { trusted, doubted }) {
			p.m_7678_(10.5, 64, 10.5, 0, 0);
			w.server.m_6846_().addPlayer(p);
		}
		w.tick(1);
		assertFalse(trusted.m_21023_(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get()));
		assertTrue(doubted.m_21023_(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get()));
	}

	@Test
	void kinematicsRetaliatesWithTendrilsUnlessOneIsNear() throws Exception {
		TestWorld w = new TestWorld();
		// A 24 by 24 vein carpet surrounds the zombie at its centre. With Relentless_purification
		// and Kinematics set, a tendril appears within 100 ticks, and the tendril count then stays
		// the same over 20 more ticks.
		w.vars().Relentless_purification = w.vars().Kinematics = true;
		for (int x = 188; x < 212; x++)
			for (int z = 188; z < 212; z++)
				w.set(x, 64, z, vein(Direction.DOWN));
		w.summon(EntityType.ZOMBIE, 200.5, 64, 200.5);
		w.tickUntil(() -> w.level.getEntities().stream().anyMatch(e -> e instanceof LightbringerTendrilEntity), 100);
		long tendrils = w.level.getEntities().stream().filter(e -> e instanceof LightbringerTendrilEntity).count();
		w.tick(20);
		assertEquals(tendrils, w.level.getEntities().stream().filter(e -> e instanceof LightbringerTendrilEntity).count());
	}

	@Test
	void breakingVeinsCostsReputationAndNeedsAHoe() throws Exception {
		TestWorld w = new TestWorld();
		BlockPos pos = new BlockPos(0, 64, 0);
		w.set(0, 64, 0, vein(Direction.DOWN));
		// A player at reputation 0 who breaks a vein leaves air, drops to -31 reputation and is
		// marked; at 150000 the cost is 1 and there is no mark.
		assertTrue(veins().onDestroyedByPlayer(w.state(0, 64, 0), w.level, pos, w.player, true, w.level.m_6425_(pos)));
		assertTrue(w.level.m_46859_(pos));
		assertEquals(-31, w.playerVars(w.player).Lightbringer_reputation);
		assertTrue(w.player.m_21023_(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get()));
		ServerPlayer revered = new ServerPlayer(w.level);
		w.playerVars(revered).Lightbringer_reputation = 150000;
		w.set(0, 64, 0, vein(Direction.DOWN));
		veins().onDestroyedByPlayer(w.state(0, 64, 0), w.level, pos, revered, true, w.level.m_6425_(pos));
		assertEquals(149999, w.playerVars(revered).Lightbringer_reputation);
		assertFalse(revered.m_21023_(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get()));
		// Harvesting needs a hoe above wood: an empty hand and a wooden hoe fail, a stone hoe
		// passes.
		assertFalse(veins().canHarvestBlock(vein(Direction.DOWN), w.level, pos, revered));
		revered.m_150109_().setSelected(new ItemStack(Items.WOODEN_HOE));
		assertFalse(veins().canHarvestBlock(vein(Direction.DOWN), w.level, pos, revered));
		revered.m_150109_().setSelected(new ItemStack(Items.STONE_HOE));
		assertTrue(veins().canHarvestBlock(vein(Direction.DOWN), w.level, pos, revered));
	}

	@Test
	void preciseSeedAndNutrientPulseRespectTheNeighbourCaps() throws Exception {
		// Runs twice, without and with Compacted_Growth: five veins in a row along x at y 0, then
		// a pulse with arguments 2 and 20 from the middle, which scores only when the cap admits
		// the 3 veins each sample holds.
		for (boolean compacted : new boolean[] { false, true }) {
			TestWorld w = new TestWorld();
			w.vars().Compacted_Growth = compacted;
			for (int x = -2; x <= 2; x++)
				w.set(x, 0, 0, vein(Direction.DOWN));
			LightbringerVeinsBlock.nutrient_pulse(vein(Direction.DOWN), w.level, new BlockPos(0, 0, 0), RandomSource.m_216327_(), 2, 20);
			w.tick(2);
			assertEquals(compacted ? 20 : 0, w.vars().Lightbringer_points, "every sample holds 3 veins: the cap is 2, or 3 with Compacted_Growth");
		}
		TestWorld w = new TestWorld();
		// A 4 by 2 block of veins at x 18 to 21 and z 20 to 21 puts 8 veins near 20,64,22, so
		// PreciseSeed refuses there and places only once Compacted_Growth is on.
		for (int x = 18; x < 22; x++)
			for (int z = 20; z < 22; z++)
				w.set(x, 64, z, vein(Direction.DOWN));
		Retaliation.PreciseSeed(w.level, 20, 64, 22);
		assertNotEquals(veins(), w.block(20, 64, 22), "8 veins nearby is past the cap of 7");
		w.vars().Compacted_Growth = true;
		Retaliation.PreciseSeed(w.level, 20, 64, 22);
		assertEquals(veins(), w.block(20, 64, 22));
	}
}
