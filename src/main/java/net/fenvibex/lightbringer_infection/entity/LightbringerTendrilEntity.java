/*
 * Declares a GeckoLib-animated monster that, after each call to the inherited m_6075_, hands its
 * level, position and itself to TargetLocker_PlaceholderProcedure. Each entity keeps its own
 * animation instance cache, registers no animation controllers, and supplies an attribute builder
 * that starts from Mob.m_21552_ and sets five values.
 */
package net.fenvibex.lightbringer_infection.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModEntities;
import net.fenvibex.lightbringer_infection.procedures.TargetLocker_PlaceholderProcedure;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LightbringerTendrilEntity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Spawn-message constructor: the packet is ignored and the type comes from the registry entry,
	 * so this only works once LIGHTBRINGER_TENDRIL is registered.
	 */
	public LightbringerTendrilEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(), world);
	}

	public LightbringerTendrilEntity(EntityType<LightbringerTendrilEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "tendril";
	}

	@Override
	public void m_6075_() {
		// super runs first, so the procedure sees whatever state the inherited m_6075_ leaves
		// behind.
		super.m_6075_();
		TargetLocker_PlaceholderProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// m_22268_ returns a builder, which is reassigned after each of the five settings.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 4);
		builder = builder.m_22268_(Attributes.f_22281_, 6);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
