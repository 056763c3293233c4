package net.fenvibex.lightbringer_infection.command;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenvibex.lightbringer_infection.procedures.PointsgetProcedure;

/**
 * Subscribes on the Forge event bus. Brigadier matches the literal name case-sensitively, so the
 * capitals are part of the command.
 */
@Mod.EventBusSubscriber
public class LightbringerPointsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// No requires predicate is attached, unlike the setter, so any command source can run
		// this.
		event.getDispatcher()
				.register(Commands
						.m_82127_("Get_Lightbringer_Evo_Points").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _slevel)
								entity = FakePlayerFactory.getMinecraft(_slevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();

							// The command takes no arguments, so only the level is passed on.
							PointsgetProcedure.execute(world);
							// 0 is returned as the result whatever the procedure did.
							return 0;
						}));
	}
}
