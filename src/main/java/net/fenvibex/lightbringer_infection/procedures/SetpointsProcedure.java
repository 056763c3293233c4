/*
 * Command handler that stores the double argument "points" as the world's Lightbringer_points and
 * syncs the world data.
 */
package net.fenvibex.lightbringer_infection.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;
import net.fenvibex.lightbringer_infection.network.LightbringerInfectionModVariables;

public class SetpointsProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// The calling command must declare a double argument named "points"; getDouble fails when
		// it is absent.
		LightbringerInfectionModVariables.WorldVariables.get(world).Lightbringer_points = DoubleArgumentType.getDouble(arguments, "points");
		LightbringerInfectionModVariables.WorldVariables.get(world).syncData(world);
	}
}
