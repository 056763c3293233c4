/*
 * Seeds each level once. At the START phase of every level tick it checks the world's Seeded flag
 * and whether m_8044_ has reached 24000. If both hold, it sets and syncs the flag and then calls
 * Retaliation.Seeding2 with 128 and 32 around a point taken from m_6106_.
 */
package net.fenvibex.lightbringer_infection.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.Retaliation;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

@Mod.EventBusSubscriber
public class SeedlerProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		if (event.phase == TickEvent.Phase.START) {
			LevelAccessor world = event.level;
			double x = world.m_6106_().m_6789_();
			// Midpoint between 60 and the m_6527_ value; dividing by 2.0 keeps halves, so 65 gives
			// 62.5.
			double y = (60 + world.m_6106_().m_6527_()) / 2.0;
			double z = world.m_6106_().m_6526_();
			if (!LightbringerInfectionModVariables.WorldVariables.get(world).Seeded && world.m_8044_() >= 24000) {
				execute(event, world, x, y, z);
			}
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Entry for callers without a tick event; it passes null and skips the 24000 check.
		execute(null, world, x, y, z);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		// The Seeded check is repeated so the public entry also seeds only once; the flag is set
		// before Seeding2, so later ticks see it as true.
		if (!LightbringerInfectionModVariables.WorldVariables.get(world).Seeded) {
			LightbringerInfectionModVariables.WorldVariables.get(world).Seeded = true;
			LightbringerInfectionModVariables.WorldVariables.get(world).syncData(world);
			Retaliation.Seeding2(world, x, y, z, 128, 32);
		}
	}
}
