// Stand-in for Minecraft 1.19.4 (host): a server with one overworld, a player list, a command dispatcher and a work queue.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Queue<Runnable> work = new ConcurrentLinkedQueue<>();

	public MinecraftServer(Path worldDir) {
		overworld = new ServerLevel(this, Level.f_46428_, worldDir.resolve("data"));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		// Only the overworld exists, so a nether or end key gives null here, unlike Minecraft.
		return overworld.m_46472_().equals(dimension) ? overworld : null;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(overworld, new Vec3(0, 64, 0), null, 4);
	}

	public void execute(Runnable task) {
		work.add(task);
	}

	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		overworld.tick();
		// Runs only the tasks queued before this loop began, and only after the level has ticked;
		// Minecraft runs queued work between ticks, not inside tickServer.
		for (int queued = work.size(); queued > 0; queued--)
			work.poll().run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void stop() {
		overworld.m_8895_().save();
	}
}
