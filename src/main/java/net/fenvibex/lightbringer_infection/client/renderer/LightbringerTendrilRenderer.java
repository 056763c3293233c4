/*
 * Draws LightbringerTendrilEntity through GeckoLib's GeoEntityRenderer, giving each renderer
 * instance its own new LightbringerTendrilModel; all rendering logic is inherited.
 */
package net.fenvibex.lightbringer_infection.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.fenvibex.lightbringer_infection.entity.LightbringerTendrilEntity;
import net.fenvibex.lightbringer_infection.entity.model.LightbringerTendrilModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LightbringerTendrilRenderer extends GeoEntityRenderer<LightbringerTendrilEntity> {
	public LightbringerTendrilRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new LightbringerTendrilModel());
	}
}
