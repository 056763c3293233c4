/*
 * Holds package-level static tuning values for pulses: counts, a radius, an experience multiplier,
 * spread distances and chances; the class has no methods of its own reading them.
 */
package net.fenvibex.lightbringer_infection;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightbringerPulses {

		static int individuals = 9;
		static int sculk_radius = 1;
		
		static int experience_multiplier = 45;
		
		static boolean initcheck = false;
		
		static float spread_distX = 1;
		static float spread_distY = 1;
		static float spread_distZ = 1;
		
		static float skulkeration_chance = 1;
		
		static float sound_chance = 0.25f;
		static float vein_chance = 1;
		
		static float integrity = 1;
}
