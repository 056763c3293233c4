/*
 * Sends chat lines voiced as the Lightbringer, prefixed "<Lightbringer> ", from the server side
 * only; CheckIfWhispererNearby sends such a line only when a whisperer block is near the given
 * point.
 */
package net.fenvibex.lightbringer_infection;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModBlocks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightbringerChat {
	
	public static void SendAsLightbringer(LevelAccessor Level, String Message)
	{
			if (!Level.m_5776_() && Level.m_7654_() != null) {
					Level.m_7654_().m_6846_().m_240416_(Component.m_237113_("<Lightbringer> " + Message), false);}
	}
	
		public static void CheckIfWhispererNearby(LevelAccessor world, double x, double y, double z, String message) {

			// Scans a 9-by-9-by-9 cube with offsets from -4 to 4 on each axis, and returns after
			// the first whisperer, so several nearby whisperers still send the message once.
			for(int dx = -4; dx < 5; dx++){
				for(int dy = -4; dy < 5; dy++){
					for(int dz = -4; dz < 5; dz++){
						if(world.m_8055_(BlockPos.m_274561_(x + dx, y + dy, z + dz)).m_60734_() == LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get())
						{
							
							LightbringerChat.SendAsLightbringer(world, message);

							return;
						}
					}}}}
		
	
}
