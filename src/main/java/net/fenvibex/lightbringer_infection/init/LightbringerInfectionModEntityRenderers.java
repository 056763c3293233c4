/*
 * On the client only, binds each of the two entity types to its renderer class when the renderer
 * registration event fires on the mod bus; the constructor references act as factories called
 * later with a renderer context.
 */
package net.fenvibex.lightbringer_infection.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.client.renderer.LightbringerTendrilRenderer;
import net.fenvibex.lightbringer_infection.client.renderer.TendrilAttackRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LightbringerInfectionModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() resolves here because entity types are registered before renderers are requested.
		event.registerEntityRenderer(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(),
				LightbringerTendrilRenderer::new);
		event.registerEntityRenderer(LightbringerInfectionModEntities.TENDRIL_ATTACK.get(),
				TendrilAttackRenderer::new);
	}
}
