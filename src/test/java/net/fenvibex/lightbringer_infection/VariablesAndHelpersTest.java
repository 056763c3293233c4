/*
 * Tests the mod's shared state and helper procedures. It covers world and player variables, their
 * sync to the client, and their survival when the server restarts in the same directory. It also
 * covers the despawned-item saved data, the Lightbringer chat helpers, the vein growth helpers and
 * the effects TestProcedure applies. For a restart, a test stops the server and builds a new
 * TestWorld on the old world directory, so only what was saved before stop is read back.
 */
package net.fenvibex.lightbringer_infection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.fenvibex.lightbringer_infection.block.LightbringerVeinsBlock;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModItems;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables.WorldVariables;
import net.fenvibex.lightbringer_infection.procedures.TestProcedure;

class VariablesAndHelpersTest {
	@Test
	void worldVariablesAreSavedAndReachClients() throws Exception {
		TestWorld w = new TestWorld();
		w.vars().Lightbringer_points = 77;
		w.vars().Kinematics = true;
		w.vars().syncData(w.level);
		// The values are read from the client level's copy after syncData, not from the server.
		WorldVariables client = WorldVariables.get(Minecraft.m_91087_().level);
		assertEquals(List.of(77.0, true), List.of(client.Lightbringer_points, client.Kinematics));
		w.server.stop();
		TestWorld restarted = new TestWorld(w.dir);
		// Seeded was never set, so after the restart it reads false while the two written values
		// persist.
		assertEquals(List.of(77.0, true, false), List.of(restarted.vars().Lightbringer_points, restarted.vars().Kinematics, restarted.vars().Seeded));
	}

	@Test
	void playerVariablesBelongToEachPlayerAndReachItsClient() throws Exception {
		TestWorld w = new TestWorld();
		// The second player has its own capability, so its reputation still reads 0.
		ServerPlayer other = new ServerPlayer(w.level);
		w.playerVars(w.player).Lightbringer_reputation = 55;
		assertEquals(0, w.playerVars(other).Lightbringer_reputation);
		LocalPlayer local = new LocalPlayer(Minecraft.m_91087_().level);
		// The sync reaches the client's local player, so one is installed only for this call and
		// cleared right after.
		Minecraft.m_91087_().f_91074_ = local;
		w.playerVars(w.player).syncPlayerVariables(w.player);
		Minecraft.m_91087_().f_91074_ = null;
		assertEquals(55, w.playerVars(local).Lightbringer_reputation);
	}

	@Test
	void despawnedItemsAreKeptInTheOverworldAcrossRestarts() throws Exception {
		TestWorld w = new TestWorld();
		DespawnSavedData data = DespawnSavedData.get(w.level);
		data.getItems().add(new ItemStorage(new ItemStack(LightbringerInfectionModItems.LIGHTBRINGER_SEEDS.get(), 3)));
		// The second entry goes through toNBT and fromNBT, so the round trip is checked along with
		// the save.
		data.getItems().add(ItemDespawnProcedure.fromNBT(new ItemDespawnProcedure(new ItemStack(LightbringerInfectionModItems.POLYP.get(), 2)).toNBT()));
		data.m_77762_();
		w.server.stop();
		List<ItemStorage> items = DespawnSavedData.get(new TestWorld(w.dir).level).getItems();
		// Both stacks come back in the order they were added, seeds before polyp.
		assertEquals(List.of("3 lightbringer_infection:lightbringer_seeds", "2 lightbringer_infection:polyp"), items.stream().map(i -> i.getStack().toString()).toList());
	}

	@Test
	void chatHelpersSpeakAsTheLightbringerNearWhisperersOnly() throws Exception {
		TestWorld w = new TestWorld();
		// SendAsLightbringer reaches the far-away player. CheckIfWhispererNearby speaks only near
		// a whisperer: from 0,64,0 the whisperer at 5,64,0, five blocks away, is not heard, but
		// from 1,64,0, four away, it is.
		LightbringerChat.SendAsLightbringer(w.level, "hello");
		LightbringerChat.CheckIfWhispererNearby(w.level, 0, 64, 0, "unheard");
		w.set(5, 64, 0, LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get().m_49966_());
		LightbringerChat.CheckIfWhispererNearby(w.level, 0, 64, 0, "still unheard");
		LightbringerChat.CheckIfWhispererNearby(w.level, 1, 64, 0, "heard");
		assertEquals(List.of("<Lightbringer> hello", "<Lightbringer> heard"), w.player.messages);
	}

	@Test
	void veinHelpersGrowVeins() throws Exception {
		TestWorld w = new TestWorld();
		// Seeding with 1000 places exactly one vein within 26 blocks of 0,64,0.
		Retaliation.Seeding(w.level, 0, 64, 0, 1000);
		assertEquals(1, w.count(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get(), 0, 64, 0, 26));
		LightbringerVeinsBlock veins = VeinsTest.veins();
		w.set(100, 64, 100, VeinsTest.vein(Direction.DOWN));
		// Spread from one downward vein adds one vein in its 3x3x3 cube, giving 2.
		veins.Spread(w.level, RandomSource.m_216327_(), new BlockPos(100, 64, 100), VeinsTest.vein(Direction.DOWN));
		assertEquals(2, w.count(veins, 100, 64, 100, 1));
		// nutrient_pulse with arguments 5 and 3 at an empty 200,64,200 yields at least one point
		// and one vein within 5, but only a tick or more later.
		LightbringerVeinsBlock.nutrient_pulse(VeinsTest.vein(Direction.DOWN), w.level, new BlockPos(200, 64, 200), RandomSource.m_216327_(), 5, 3);
		w.tickUntil(() -> w.vars().Lightbringer_points >= 1 && w.count(veins, 200, 64, 200, 5) >= 1, 100);
	}

	@Test
	void testProcedureSickensLivingEntitiesOnTheServer() throws Exception {
		TestWorld w = new TestWorld();
		Zombie zombie = w.summon(EntityType.ZOMBIE, 50.5, 64, 50.5);
		// On the server the zombie gets two effects for 600 ticks, at amplifiers 0 and 1; a zombie
		// created in the client level gets none.
		TestProcedure.execute(zombie);
		assertEquals(List.of(600, 0, 600, 1), List.of(zombie.getEffect(MobEffects.f_19604_).getDuration(), zombie.getEffect(MobEffects.f_19604_).getAmplifier(),
				zombie.getEffect(MobEffects.f_19614_).getDuration(), zombie.getEffect(MobEffects.f_19614_).getAmplifier()));
		Zombie onClient = EntityType.ZOMBIE.create(Minecraft.m_91087_().level);
		TestProcedure.execute(onClient);
		assertTrue(onClient.getActiveEffects().isEmpty());
	}
}
