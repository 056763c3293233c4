/*
 * Tests the two tendril entities: the spawn-egg tendril's targeting rules, which depend on other
 * mobs, player reputation and MARKED_FOR_DEATH; its removal and vein drops when it is over air;
 * and the ground-break events the attack entity records when it spawns. Both entity checks end by
 * building each type's registered GeckoLib renderer through resources, which also checks that the
 * texture, model and animation files exist under the mod's assets. The targeting checks advance
 * the server in steps of 27 ticks between assertions.
 */
package net.fenvibex.lightbringer_infection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.fenvibex.lightbringer_infection.entity.LightbringerTendrilEntity;
import net.fenvibex.lightbringer_infection.entity.TendrilAttackEntity;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModEntities;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModItems;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModMobEffects;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class TendrilTest {
	@SuppressWarnings("unchecked")
	private static <T extends Entity & GeoAnimatable> List<String> resources(EntityType<T> type, T entity) {
		GeoModel<?> model = ((GeoEntityRenderer<?>) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context())).getGeoModel();
		GeoModel<T> typed = (GeoModel<T>) model;
		List<String> paths = List.of(typed.getTextureResource(entity).toString(), typed.getModelResource(entity).toString(), typed.getAnimationResource(entity).toString());
		for (String path : paths)
			assertNotNull(TendrilTest.class.getClassLoader().getResource("assets/lightbringer_infection/" + path.substring(path.indexOf(':') + 1)), path);
		return paths;
	}

	@Test
	void spawnEggTendrilLocksTargets() throws Exception {
		TestWorld w = new TestWorld();
		ItemStack egg = new ItemStack(LightbringerInfectionModItems.LIGHTBRINGER_TENDRIL_SPAWN_EGG.get());
		// Using the egg on top of 80,63,80 spawns the tendril centred on the block above, at 80.5,
		// 64, 80.5.
		w.use(egg, 80, 63, 80);
		LightbringerTendrilEntity tendril = (LightbringerTendrilEntity) w.level.getEntities().stream().filter(e -> e instanceof LightbringerTendrilEntity).findFirst().orElseThrow();
		assertEquals(List.of(80.5, 64.0, 80.5), List.of(tendril.m_20185_(), tendril.m_20186_(), tendril.m_20189_()));
		Zombie zombie = w.summon(EntityType.ZOMBIE, 84.5, 64, 80.5);
		// Within 27 ticks the zombie 4 blocks away targets the tendril, and the tendril targets it
		// back.
		w.tick(27);
		assertEquals(tendril, zombie.m_5448_(), "idle mobs nearby target the tendril");
		assertEquals(zombie, tendril.m_5448_(), "it hunts mobs hunting lightbringer entities");
		// With the zombie gone and the player at reputation 1001 standing 2 blocks away, the
		// tendril drops its target and leaves the player alone; at exactly 1000 it targets the
		// player.
		zombie.m_146870_();
		w.playerVars(w.player).Lightbringer_reputation = 1001;
		w.player.m_7678_(82.5, 64, 80.5, 0, 0);
		w.tick(27);
		assertNull(tendril.m_5448_(), "dead targets are dropped, trusted players spared");
		w.playerVars(w.player).Lightbringer_reputation = 1000;
		w.tick(27);
		assertEquals(w.player, tendril.m_5448_());
		Zombie marked = w.summon(EntityType.ZOMBIE, 86.5, 64, 80.5);
		// A zombie marked for 2000 ticks draws the tendril away from the player.
		marked.m_7292_(new MobEffectInstance(LightbringerInfectionModMobEffects.MARKED_FOR_DEATH.get(), 2000, 0, false, false));
		w.tick(27);
		assertEquals(marked, tendril.m_5448_(), "marked entities are always hunted");
		assertEquals(List.of("lightbringer_infection:textures/entities/tendril.png", "lightbringer_infection:geo/tendril.geo.json", "lightbringer_infection:animations/tendril.animation.json"),
				resources(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(), tendril));
	}

	@Test
	void tendrilOverAirIsRemovedAndDropsEightVeins() throws Exception {
		TestWorld w = new TestWorld();
		// Summoned at y 70 with air beneath it, the tendril is removed after one tick.
		LightbringerTendrilEntity tendril = w.summon(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(), 85.5, 70, 85.5);
		w.tick(1);
		assertTrue(tendril.isRemoved());
		// Drops are gathered from the tendril's bounding box grown by 2 on every side, and eight
		// of them must be vein items.
		List<ItemEntity> drops = w.level.m_6443_(ItemEntity.class, tendril.getBoundingBox().m_82400_(2), e -> true);
		assertEquals(8, drops.stream().filter(e -> e.getItem().m_41720_() == LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get().m_5456_()).count());
	}

	@Test
	void tendrilAttackBreaksGroundWhenSpawned() throws Exception {
		TestWorld w = new TestWorld();
		TendrilAttackEntity attack = w.summon(LightbringerInfectionModEntities.TENDRIL_ATTACK.get(), 90.5, 64, 90.5);
		// On spawning, the attack records two level events at its own block, 90 64 90: the first
		// carries the state id of a vanilla block, the second that of the veins.
		assertEquals(List.of("levelEvent 2001 at 90 64 90 data " + Block.m_49956_(Blocks.f_50493_.m_49966_()),
				"levelEvent 2001 at 90 64 90 data " + Block.m_49956_(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get().m_49966_())), w.level.getRecords());
		// The attack uses the tendril's texture but its own model and animation files.
		assertEquals(List.of("lightbringer_infection:textures/entities/tendril.png", "lightbringer_infection:geo/tendril_special.geo.json",
				"lightbringer_infection:animations/tendril_special.animation.json"), resources(LightbringerInfectionModEntities.TENDRIL_ATTACK.get(), attack));
	}
}
