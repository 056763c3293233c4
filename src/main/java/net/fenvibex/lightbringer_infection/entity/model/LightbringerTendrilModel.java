/*
 * Tells GeckoLib where the tendril entity's animation, geometry and texture files live. The first
 * two paths are fixed for every instance, while the texture path is rebuilt from the entity on
 * each call, so instances can render with different skins.
 */
package net.fenvibex.lightbringer_infection.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fenvibex.lightbringer_infection.entity.LightbringerTendrilEntity;

import software.bernie.geckolib.model.GeoModel;

public class LightbringerTendrilModel extends GeoModel<LightbringerTendrilEntity> {
	@Override
	public ResourceLocation getAnimationResource(LightbringerTendrilEntity entity) {
		return new ResourceLocation("lightbringer_infection", "animations/tendril.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LightbringerTendrilEntity entity) {
		return new ResourceLocation("lightbringer_infection", "geo/tendril.geo.json");
	}

	/**
	 * If getTexture() returned "abc" this gives lightbringer_infection:textures/entities/abc.png;
	 * a name that already ended in ".png" would become abc.png.png.
	 */
	@Override
	public ResourceLocation getTextureResource(LightbringerTendrilEntity entity) {
		return new ResourceLocation("lightbringer_infection", "textures/entities/" + entity.getTexture() + ".png");
	}
}
