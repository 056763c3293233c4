// Stand-in for Minecraft 1.19.4 (host): an entity with health (max health from its type's attributes) and effects
// whose durations count down each tick.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final AttributeSupplier attributes;
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = DefaultAttributes.get(type);
		health = getMaxHealth();
	}

	public float getMaxHealth() {
		return (float) attributes.getValue(Attributes.f_22276_);
	}

	public float getHealth() {
		return health;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = effects.get(effect.getEffect());
		if (old != null && old.getAmplifier() > effect.getAmplifier())
			return false;
		if (old != null && old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())
			return false;
		effects.put(effect.getEffect(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Effects only count down; none of them acts, so poison or wither deal no damage, unlike
		// Minecraft.
		for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext();)
			if (!it.next().tick())
				it.remove();
	}
}
