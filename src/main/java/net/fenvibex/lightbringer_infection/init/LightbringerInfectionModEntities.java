/*
 * Declares the mod's two entity types in a deferred register and handles two mod-bus events:
 * common setup calls each entity class's init(), and attribute creation attaches each type's
 * attribute set. register() builds the types lazily, so LIGHTBRINGER_TENDRIL and TENDRIL_ATTACK
 * only resolve through get() once registration has run, which both handlers depend on.
 */
package net.fenvibex.lightbringer_infection.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenvibex.lightbringer_infection.entity.LightbringerTendrilEntity;
import net.fenvibex.lightbringer_infection.entity.TendrilAttackEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightbringerInfectionModEntities {
	/**
	 * Must stay above the entity fields, since their initializers call register(), which reads
	 * REGISTRY, and static fields initialize in textual order.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"lightbringer_infection");
	/**
	 * Both types share the MONSTER category, a velocity-update flag, an update interval of 3, a
	 * client-side factory and the size arguments 0.6f and 1.8f.
	 */
	public static final RegistryObject<EntityType<LightbringerTendrilEntity>> LIGHTBRINGER_TENDRIL = register(
			"lightbringer_tendril",
			EntityType.Builder.<LightbringerTendrilEntity>m_20704_(LightbringerTendrilEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(32).setUpdateInterval(3)
					.setCustomClientFactory(LightbringerTendrilEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * Differs from the tendril only by a tracking range of 64 instead of 32 and the extra
	 * m_20719_() call.
	 */
	public static final RegistryObject<EntityType<TendrilAttackEntity>> TENDRIL_ATTACK = register("tendril_attack",
			EntityType.Builder.<TendrilAttackEntity>m_20704_(TendrilAttackEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TendrilAttackEntity::new).m_20719_().m_20699_(0.6f, 1.8f));

	/**
	 * The builder is captured and finished with m_20712_ inside the supplier, so the EntityType is
	 * built only when the deferred register fires, using the same name it is registered under.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers both init calls to the main thread after the parallel setup phase,
		// tendril first.
		event.enqueueWork(() -> {
			LightbringerTendrilEntity.init();
			TendrilAttackEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each living entity type must get an entry here; m_22265_ on the createAttributes()
		// builder produces what put() takes.
		event.put(LIGHTBRINGER_TENDRIL.get(), LightbringerTendrilEntity.createAttributes().m_22265_());
		event.put(TENDRIL_ATTACK.get(), TendrilAttackEntity.createAttributes().m_22265_());
	}
}
