/*
 * Supplies GeckoLib with the tendril attack entity's files, using the fixed tendril_special
 * animation and geometry and a texture chosen per entity from getTexture().
 */
package net.fenvibex.lightbringer_infection.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.fenvibex.lightbringer_infection.entity.TendrilAttackEntity;

import software.bernie.geckolib.model.GeoModel;

public class TendrilAttackModel extends GeoModel<TendrilAttackEntity> {
	@Override
	public ResourceLocation getAnimationResource(TendrilAttackEntity entity) {
		return new ResourceLocation("lightbringer_infection", "animations/tendril_special.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TendrilAttackEntity entity) {
		return new ResourceLocation("lightbringer_infection", "geo/tendril_special.geo.json");
	}

	/**
	 * The texture name is read fresh on each call and wrapped as textures/entities/<name>.png, so
	 * a name of "abc" resolves to lightbringer_infection:textures/entities/abc.png.
	 */
	@Override
	public ResourceLocation getTextureResource(TendrilAttackEntity entity) {
		return new ResourceLocation("lightbringer_infection", "textures/entities/" + entity.getTexture() + ".png");
	}
}
