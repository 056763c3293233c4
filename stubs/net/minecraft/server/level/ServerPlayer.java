// Stand-in for Minecraft 1.19.4 (host): a player on the server; keeps the chat it received and its permission level.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final List<String> messages = new CopyOnWriteArrayList<>();
	public int permissionLevel;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}
}
