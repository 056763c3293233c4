/*
 * Registers an argument-free command that runs PointsgetProcedure on the level of whoever issued
 * it, added each time RegisterCommandsEvent fires on the Forge bus.
 */
package net.fenvibex.lightbringer_infection.command;

import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.procedures.PointsgetProcedure;

@Mod.EventBusSubscriber
public class LightbringerPointsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands
						.m_82127_("Get_Lightbringer_Evo_Points").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							// Only the level is passed on; the issuing source and its position are
							// not.
							PointsgetProcedure.execute(world);
							return 0;
						}));
	}
}
