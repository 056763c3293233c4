/*
 * A harmful mob effect with no behaviour beyond its two constructor arguments.
 */
package net.fenvibex.lightbringer_infection.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MarkedForDeathMobEffect extends MobEffect {
	public MarkedForDeathMobEffect() {
		super(MobEffectCategory.HARMFUL, -6684673);
	}
}
