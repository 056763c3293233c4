/*
 * Registers a command that takes one double named "points" and hands the issuing source's level
 * plus the whole argument context to SetpointsProcedure. The handler listens for
 * RegisterCommandsEvent on the default Forge bus, so the command is added each time that event
 * fires.
 */
package net.fenvibex.lightbringer_infection.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.procedures.SetpointsProcedure;

@Mod.EventBusSubscriber
public class AddLightbringerPointsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("Set_Lightbringer_EvoPoints")
						.requires(s -> s.m_6761_(4))
						.then(Commands.m_82129_("points", DoubleArgumentType.doubleArg()).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							SetpointsProcedure.execute(world, arguments);
							// The result is always 0, whatever the procedure did.
							return 0;
						})));
	}
}
