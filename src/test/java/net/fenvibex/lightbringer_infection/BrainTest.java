/*
 * JUnit checks of LightBringerBrain and SeedlerProcedure, run against a TestWorld whose
 * WorldVariables and player chat messages the tests assert on. Some tests tick a world and inspect
 * the points, souls and flags left behind; others call LightBringerBrain's static methods directly
 * after setting its static fields LightbringerPoints_ReadOnly and currentevopointcost.
 */
package net.fenvibex.lightbringer_infection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables.WorldVariables;
import net.fenvibex.lightbringer_infection.procedures.SeedlerProcedure;

class BrainTest {
	/**
	 * 300 points and one tick buy exactly one of three mutations for 250 (300 - 250 = 50), and the
	 * single chat message names whichever was chosen.
	 */
	@Test
	void brainEvolvesOnePaidMutationAndAnnouncesIt() throws Exception {
		TestWorld w = new TestWorld();
		w.vars().Lightbringer_points = 300;
		w.tick(1);
		WorldVariables v = w.vars();
		assertEquals(1, Stream.of(v.Compacted_Growth, v.Alteration, v.Transcendence).filter(b -> b).count());
		assertEquals(50, v.Lightbringer_points);
		assertEquals(List.of(v.Transcendence ? "Lightbringer evolution stage Spark" : "Lightbringer has evolved " + (v.Alteration ? "Alteration" : "Compacted Growth")), w.player.messages);
	}

	@Test
	void eachServerLevelEvolvesOnItsOwn() throws Exception {
		TestWorld stage0 = new TestWorld(), stage1 = new TestWorld();
		stage1.vars().Transcendence = true;
		stage0.tick(1);
		stage1.tick(1);
		stage0.vars().Lightbringer_points = 500;
		for (int i = 0; i < 80; i++) {
			stage0.tick(1);
			stage1.tick(1);
		}
		assertEquals(250, stage0.vars().Lightbringer_points, "stage 0 rolls its own table whatever another level's stage");
		ClientLevel client = Minecraft.m_91087_().level;
		WorldVariables.get(client).Lightbringer_points = 45000;
		WorldVariables.get(client).Lightbringer_souls = 0;
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, client));
		assertEquals(0, WorldVariables.get(client).Lightbringer_souls, "client levels do not evolve");
	}

	@Test
	void soulsAreGrantedFrom20000Points() throws Exception {
		TestWorld rich = new TestWorld(), poor = new TestWorld();
		rich.vars().Lightbringer_points = 45000;
		poor.vars().Lightbringer_points = 19999;
		rich.tick(1);
		poor.tick(1);
		assertEquals(3, rich.vars().Lightbringer_souls);
		assertEquals(0, poor.vars().Lightbringer_souls);
	}

	@Test
	void phaseIsTheHighestTranscendenceFlag() throws Exception {
		TestWorld w = new TestWorld();
		assertEquals(0, LightBringerBrain.GetLightbringerPhase_int(w.level));
		w.vars().Transcendence = w.vars().Transcendence_3 = true;
		assertEquals(3, LightBringerBrain.GetLightbringerPhase_int(w.level));
		w.vars().Transcendence_5 = true;
		assertEquals(5, LightBringerBrain.GetLightbringerPhase_int(w.level));
	}

	@Test
	void mutationsNeedMorePointsThanTheCostAndPayIt() throws Exception {
		TestWorld w = new TestWorld();
		LightBringerBrain.LightbringerPoints_ReadOnly = 1000;
		LightBringerBrain.CheckMutation(w.level, 1, 1000, "Polyps");
		assertFalse(w.vars().Polyps);
		w.vars().Lightbringer_points = 25000;
		LightBringerBrain.LightbringerPoints_ReadOnly = 25000;
		LightBringerBrain.LightbringerReact(w.level, 2, 25000);
		assertEquals(5000, w.vars().Lightbringer_points);
	}

	@Test
	void repeatedMutationsGainTheirNextTier() throws Exception {
		TestWorld w = new TestWorld();
		LightBringerBrain.LightbringerPoints_ReadOnly = 100000;
		LightBringerBrain.currentevopointcost = 10;
		for (String mutation : List.of("Overgrowth", "Overgrowth", "Faster Growth", "Faster Growth", "Enzymes", "Enzymes", "Enzymes", "Purification", "Purification", "Alteration",
				"Alteration"))
			LightBringerBrain.CheckMutation(w.level, 1, 0, mutation);
		WorldVariables v = w.vars();
		assertTrue(v.Thick_Growth && v.Thick_Growth_2 && !v.ExplosiveDeterance, "a second Overgrowth is Thick_Growth_2");
		assertTrue(v.FastGrowth && v.FastGrowth2 && v.Digestive_Enzymes && v.Digestive_Enzymes_2 && v.Spontaneous_Pulse);
		assertEquals(List.of(true, true, true, true), List.of(v.Relentless_purification, v.Relentless_purification_2, v.Alteration, v.Cannibalism));
		LightBringerBrain.CheckMutation(w.level, 1, 0, "Explosive Deterrant");
		assertTrue(v.ExplosiveDeterance);
		assertEquals(-120, v.Lightbringer_points);
		LightBringerBrain.CheckMutation(w.level, 1, 0, "Cognition");
		LightBringerBrain.CheckMutation(w.level, 1, 0, "Cognition");
		LightBringerBrain.CheckMutation(w.level, 1, 0, "Kinematics");
		// Twelve messages come before these, so indices 12 to 14 are the replies to the two
		// Cognition calls and Kinematics, the second Cognition reporting Communication.
		assertEquals(List.of("Lightbringer has evolved Cognition", "<Lightbringer> Have... evolved... Communication...", "<Lightbringer> Have... evolved... Kinematics..."),
				w.player.messages.subList(12, 15));
	}

	@Test
	void seedlerSeedsAroundSpawnOnceAfterTheFirstDay() throws Exception {
		TestWorld w = new TestWorld();
		w.level.setDayTime(23999);
		w.tick(1);
		assertFalse(w.vars().Seeded);
		w.tick(1);
		assertTrue(w.vars().Seeded);
		int seeded = w.count(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get(), 0, 64, 0, 126);
		assertTrue(seeded > 0);
		SeedlerProcedure.execute(w.level, 0, 62, 0);
		assertEquals(seeded, w.count(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get(), 0, 64, 0, 126));
	}
}
