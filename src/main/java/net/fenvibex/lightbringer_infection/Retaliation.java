/*
 * Spawns tendril entities and grows vein blocks around a point in the level. Retaliation summons
 * tendrils onto existing vein blocks, but only when no tendril is already in a box around the
 * point. Seeding and Seeding2 pick random open spots with a qualifying block below, count the
 * veins in the surrounding 5x5x5 cube, and place a new vein only where that count stays within a
 * limit chosen by the world variable Compacted_Growth. Each placed vein gets its "down" property
 * set when it has one, then sixty m_186460_ requests with delays 0 to 59. PreciseSeed runs the
 * same checks and placement at one exact spot.
 */
package net.fenvibex.lightbringer_infection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.entity.LightbringerTendrilEntity;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModEntities;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Retaliation {
	/**
	 * The box passed to AABB.m_165882_ spans 31 by 21 by 31 around the point, and any tendril
	 * inside it cancels the whole call.
	 */
	public static void Retaliation(LevelAccessor world, double x, double y, double z) {
		// Only retaliate when no tendril is already nearby
		if (world.m_6443_(LightbringerTendrilEntity.class, AABB.m_165882_(new Vec3(x, y, z), 31, 21, 31), e -> true).isEmpty()) {
			// The upper bound is drawn again each time the loop condition is checked, so the
			// number of passes varies during the loop rather than being fixed once. Each pass
			// spawns at most one tendril.
			for (int pass = 0; pass < Mth.m_216271_(RandomSource.m_216327_(), 1, 5); pass++) {
				// Up to 24 random offsets are tried. The first one that lands on a vein block,
				// with a block below passing m_60815_, ends the pass. If none qualify, the pass
				// spawns nothing.
				for (int attempt = 0; attempt < 24; attempt++) {
					double Xrand = x + Mth.m_216271_(RandomSource.m_216327_(), -11, 12);
					double Yrand = y + Mth.m_216271_(RandomSource.m_216327_(), -4, 5);
					double Zrand = z + Mth.m_216271_(RandomSource.m_216327_(), -11, 12);
					if (!(world.m_8055_(BlockPos.m_274561_(Xrand, Yrand, Zrand)).m_60734_() == LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get())) {
						continue;
					}
					if (!world.m_8055_(BlockPos.m_274561_(Xrand, Yrand - 1, Zrand)).m_60815_()) {
						continue;
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new LightbringerTendrilEntity(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(), _level);
						// Adding 0.5 to X and Z centres the tendril on the chosen block, while Y
						// stays at the block's base.
						entityToSpawn.m_7678_(Xrand + 0.5, Yrand, Zrand + 0.5, 0, 0);
						entityToSpawn.m_5618_(0);
						entityToSpawn.m_5616_(0);
						entityToSpawn.m_20334_(0, 0, 0);
						// m_6518_ receives MOB_SUMMONED with null for the last two arguments, and
						// only when the new entity is a Mob.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						_level.m_7967_(entityToSpawn);
					}
					// Reached after a spot passes both checks even when the level is not a
					// ServerLevel, so in that case the pass ends without spawning.
					break;
				}
			}
		}
	}

	public static void Seeding(LevelAccessor world, double x, double y, double z, int repeats) {
		for (int attempt = 0; attempt < repeats; attempt++) {
			// Offsets come from Mth.m_216271_ with bounds -25 and 26 on every axis, so the search
			// stays within about 25 blocks of the point.
			double Xrand = x + Mth.m_216271_(RandomSource.m_216327_(), -25, 26);
			double Yrand = y + Mth.m_216271_(RandomSource.m_216327_(), -25, 26);
			double Zrand = z + Mth.m_216271_(RandomSource.m_216327_(), -25, 26);
			if (!(world.m_46859_(BlockPos.m_274561_(Xrand, Yrand, Zrand)))) {
				continue;
			}
			if (!world.m_8055_(BlockPos.m_274561_(Xrand, Yrand - 1, Zrand)).m_60815_()) {
				continue;
			}
			// A byte is enough: the cube from -2 to 2 on each axis holds 125 cells, below the byte
			// maximum of 127, and the scan includes the centre cell.
			byte Neigh = 0;
			for (byte dx = -2; dx < 3; dx++) {
				for (byte dy = -2; dy < 3; dy++) {
					for (byte dz = -2; dz < 3; dz++) {
						if (world.m_8055_(BlockPos.m_274561_(Xrand + dx, Yrand + dy, Zrand + dz)).m_60734_() == LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get())
							Neigh++;
					}
				}
			}
			// Without Compacted_Growth at most 7 nearby veins are allowed, and with it at most 9.
			// For example, 8 veins nearby rejects the spot in the default mode but accepts it in
			// compacted mode.
			if (Neigh > (!LightbringerInfectionModVariables.WorldVariables.get(world).Compacted_Growth ? 7 : 9))
				continue;
			// Flag value 3 is passed to m_7731_ here and again in the property update below.
			world.m_7731_(BlockPos.m_274561_(Xrand, Yrand, Zrand), LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get().m_49966_(), 3);
			{
				BlockPos _pos = BlockPos.m_274561_(Xrand, Yrand, Zrand);
				BlockState _bs = world.m_8055_(_pos);
				// The state is read back after placing, so the "down" property is set to true only
				// when the placed block defines it as a BooleanProperty. Blocks without it are
				// left as placed.
				if (_bs.m_60734_().m_49965_().m_61081_("down") instanceof BooleanProperty _booleanProp)
					world.m_7731_(_pos, _bs.m_61124_(_booleanProp, true), 3);
			}
			// Sixty requests are made with delays 0 through 59, each naming whatever block is now
			// at the spot.
			for (int delay = 0; delay < 60; delay++) {
				world.m_186460_(BlockPos.m_274561_(Xrand, Yrand, Zrand), world.m_8055_(BlockPos.m_274561_(Xrand, Yrand, Zrand)).m_60734_(), delay);
			}
			// At most one vein is placed per call, because success skips the remaining attempts.
			break;
		}
	}

	/**
	 * Each of the count rounds places at most one vein, and all rounds search around a single
	 * centre picked once.
	 */
	public static void Seeding2(LevelAccessor world, double x, double y, double z, int repeats, int count) {
		// The centre is shifted by up to about 100 blocks in X and Z only and then printed to
		// standard output. Y keeps the given height.
		double Xrand1 = (x + Mth.m_216271_(RandomSource.m_216327_(), -100, 100));
		double Zrand1 = (z + Mth.m_216271_(RandomSource.m_216327_(), -100, 100));
		System.out.println(Xrand1 + ", ? ," + Zrand1);
		for (int round = 0; round < count; round++) {
			for (int attempt = 0; attempt < repeats; attempt++) {
				double Xrand = Xrand1 + Mth.m_216271_(RandomSource.m_216327_(), -25, 26);
				// Height varies by roughly 48 either way, wider than the 25 used horizontally.
				double Yrand = y + Mth.m_216271_(RandomSource.m_216327_(), -48, 48);
				double Zrand = Zrand1 + Mth.m_216271_(RandomSource.m_216327_(), -25, 26);
				if (!(world.m_46859_(BlockPos.m_274561_(Xrand, Yrand, Zrand)))) {
					continue;
				}
				if (!world.m_8055_(BlockPos.m_274561_(Xrand, Yrand - 1, Zrand)).m_60815_()) {
					continue;
				}
				byte Neigh = 0;
				for (byte dx = -2; dx < 3; dx++) {
					for (byte dy = -2; dy < 3; dy++) {
						for (byte dz = -2; dz < 3; dz++) {
							if (world.m_8055_(BlockPos.m_274561_(Xrand + dx, Yrand + dy, Zrand + dz)).m_60734_() == LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get())
								Neigh++;
						}
					}
				}
				if (Neigh > (!LightbringerInfectionModVariables.WorldVariables.get(world).Compacted_Growth ? 7 : 9))
					continue;
				world.m_7731_(BlockPos.m_274561_(Xrand, Yrand, Zrand), LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get().m_49966_(), 3);
				{
					BlockPos _pos = BlockPos.m_274561_(Xrand, Yrand, Zrand);
					BlockState _bs = world.m_8055_(_pos);
					if (_bs.m_60734_().m_49965_().m_61081_("down") instanceof BooleanProperty _booleanProp)
						world.m_7731_(_pos, _bs.m_61124_(_booleanProp, true), 3);
				}
				for (int delay = 0; delay < 60; delay++) {
					world.m_186460_(BlockPos.m_274561_(Xrand, Yrand, Zrand), world.m_8055_(BlockPos.m_274561_(Xrand, Yrand, Zrand)).m_60734_(), delay);
				}
				break;
			}
		}
	}

	/**
	 * Returns without change when the exact spot fails any check that Seeding uses. No random
	 * search is made, and at most one vein is placed.
	 */
	public static void PreciseSeed(LevelAccessor world, double x, double y, double z) {
		if (!(world.m_46859_(BlockPos.m_274561_(x, y, z)))) {
			return;
		}
		if (!world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_()) {
			return;
		}
		byte Neigh = 0;
		for (byte dx = -2; dx < 3; dx++) {
			for (byte dy = -2; dy < 3; dy++) {
				for (byte dz = -2; dz < 3; dz++) {
					if (world.m_8055_(BlockPos.m_274561_(x + dx, y + dy, z + dz)).m_60734_() == LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get())
						Neigh++;
				}
			}
		}
		if (Neigh > (!LightbringerInfectionModVariables.WorldVariables.get(world).Compacted_Growth ? 7 : 9))
			return;
		world.m_7731_(BlockPos.m_274561_(x, y, z), LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get().m_49966_(), 3);
		{
			BlockPos _pos = BlockPos.m_274561_(x, y, z);
			BlockState _bs = world.m_8055_(_pos);
			if (_bs.m_60734_().m_49965_().m_61081_("down") instanceof BooleanProperty _booleanProp)
				world.m_7731_(_pos, _bs.m_61124_(_booleanProp, true), 3);
		}
		for (int delay = 0; delay < 60; delay++) {
			world.m_186460_(BlockPos.m_274561_(x, y, z), world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_(), delay);
		}
	}
}
