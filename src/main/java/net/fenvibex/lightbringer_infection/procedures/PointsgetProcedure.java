/*
 * Sends the level's Lightbringer_points as a chat line through m_240416_ on the server's
 * m_6846_(), only when m_5776_() is false and m_7654_() is non-null.
 */
package net.fenvibex.lightbringer_infection.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

public class PointsgetProcedure {
	public static void execute(LevelAccessor world) {
		if (!world.m_5776_() && world.m_7654_() != null)
			world.m_7654_().m_6846_().m_240416_(Component.m_237113_(("Lightbringer evolution points: " + LightbringerInfectionModVariables.WorldVariables.get(world).Lightbringer_points)), false);
	}
}
