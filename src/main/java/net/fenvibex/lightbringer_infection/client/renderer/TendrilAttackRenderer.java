/*
 * Renders TendrilAttackEntity with GeckoLib's GeoEntityRenderer and a fresh TendrilAttackModel per
 * renderer, inheriting all drawing behaviour.
 */
package net.fenvibex.lightbringer_infection.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.fenvibex.lightbringer_infection.entity.TendrilAttackEntity;
import net.fenvibex.lightbringer_infection.entity.model.TendrilAttackModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TendrilAttackRenderer extends GeoEntityRenderer<TendrilAttackEntity> {
	public TendrilAttackRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TendrilAttackModel());
	}
}
