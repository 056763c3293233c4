/*
 * Declares a GeckoLib-animated monster that, when first spawned through m_6518_, runs
 * TendrilAttackOnInitialEntitySpawnProcedure at its position. Like LightbringerTendrilEntity it
 * keeps a per-entity animation cache, registers no animation controllers and returns the texture
 * name "tendril", but its attribute builder sets only four values.
 */
package net.fenvibex.lightbringer_infection.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PlayMessages;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModEntities;
import net.fenvibex.lightbringer_infection.procedures.TendrilAttackOnInitialEntitySpawnProcedure;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TendrilAttackEntity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * The packet is ignored; the type is looked up from the TENDRIL_ATTACK registry entry, which
	 * must already be registered.
	 */
	public TendrilAttackEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(LightbringerInfectionModEntities.TENDRIL_ATTACK.get(), world);
	}

	public TendrilAttackEntity(EntityType<TendrilAttackEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "tendril";
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The inherited result is kept and returned unchanged, so callers still get the group data
		// super produced.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Only the accessor and coordinates are passed, not the entity itself, so the procedure
		// cannot act on this tendril directly.
		TendrilAttackOnInitialEntitySpawnProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_());
		return retval;
	}

	public static void init() {
	}

	/**
	 * Compared with LightbringerTendrilEntity, f_22276_ is 10 instead of 30 and f_22284_ is 0
	 * instead of 4, and f_22277_ is not set.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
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
