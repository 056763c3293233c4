/*
 * Aggro logic for one entity, called with its position. A counter in the entity's persistent data
 * lets the target logic run only on every 27th call. First, nearby mobs without a target are
 * pointed at the entity, and mobs whose target fails m_6084_ lose it. Next, the entity picks a
 * target from a smaller area, and a target that fails m_6084_ is cleared. Apart from this, on each
 * call where the block below passes m_46859_, the entity gets m_146870_ on the non-client side and
 * eight LIGHTBRINGER_VEINS items are spawned one block up.
 */
package net.fenvibex.lightbringer_infection.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModMobEffects;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

public class TargetLocker_PlaceholderProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step reads or changes this entity, so a null entity ends the call at once.
		if (entity == null)
			return;
		// Kept as a double under "agro_pulse"; if the stored value starts at 0, the 27th, 54th and
		// later multiples run the block below.
		entity.getPersistentData().m_128347_("agro_pulse", (entity.getPersistentData().m_128459_("agro_pulse") + 1));
		if (entity.getPersistentData().m_128459_("agro_pulse") % 27 == 0) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// A zero-size box at the position grown by 32.5 on every side, with entities
				// sorted ascending by m_20238_ from the center, excluding item entities and those
				// tagged lightbringer_entities.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (!(entityiterator instanceof ItemEntity) && !entityiterator.m_6095_()
							.m_204039_(
									TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("lightbringer_infection:lightbringer_entities")))) {
						// Non-mobs give a null target here but fail the Mob test inside, so
						// nothing happens to them. A mob with no target gets this entity. A mob
						// whose target passes m_6084_ is skipped, and any other mob has its target
						// cleared.
						if ((entityiterator instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == null) {
							if (entityiterator instanceof Mob _entity && entity instanceof LivingEntity _ent)
								_entity.m_6710_(_ent);
						} else if ((entityiterator instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
							{
								if ((entityiterator instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_())
									continue;
							}
							if (entityiterator instanceof Mob _mob)
								try {
									_mob.m_6710_(null);
								} catch (Exception e) {
									e.printStackTrace();
								}
						}
					}
				}
			}
			{
				Vec3 _center = new Vec3(x, y, z);
				// Second pass with a 15.5 reach, using the same nearest-first order as the first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(15.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (!(entityiterator instanceof ItemEntity)) {
						// Read as A || (B && C) || (D && E). A is MARKED_FOR_DEATH, B is a mob
						// aiming at a lightbringer entity, and D is a player with reputation of at
						// most 1000. Both C and E require this entity to have no target yet. So
						// the nearest B or D match is taken first and blocks later ones, while
						// every A match still overrides it, leaving the farthest marked one as the
						// target.
						if ((entityiterator instanceof LivingEntity _livEnt1
								&& _livEnt1.m_21023_(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get()))
								|| (((entityiterator instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null)
										? (entityiterator instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)
												.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
														new ResourceLocation("lightbringer_infection:lightbringer_entities")))
										: false)
										&& (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == null
								|| (entityiterator instanceof Player && 1000 >= ((entityiterator
										.getCapability(LightbringerInfectionModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LightbringerInfectionModVariables.PlayerVariables())).Lightbringer_reputation)
										&& (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == null)) {
							if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
								_entity.m_6710_(_ent);
						}
					}
				}
			}
			// After both passes, a target that fails m_6084_ is dropped.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				if (!((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_6084_()) && entity instanceof Mob _mob)
					try {
						_mob.m_6710_(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		}
		// Runs on every call, not only on pulses, and uses the block one below the given position.
		if (world.m_46859_(BlockPos.m_274561_(x, y - 1, z))) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
			for (int index0 = 0; index0 < 8; index0++) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, (y + 1), z, new ItemStack(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get()));
					// Each of the eight stacks holds one veins block item and gets m_32010_(0)
					// before it is added to the level.
					entityToSpawn.m_32010_(0);
					_level.m_7967_(entityToSpawn);
				}
			}
		}
	}
}
