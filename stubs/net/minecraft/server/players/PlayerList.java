// Stand-in for Minecraft 1.19.4 (host): the players on the server; broadcasts are printed and given to each player.
package net.minecraft.server.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

	public void m_240416_(Component message, boolean overlay) {
		System.out.println(message.getString());
		for (ServerPlayer player : players)
			player.messages.add(message.getString());
	}

	public void addPlayer(ServerPlayer player) {
		players.add(player);
		player.f_19853_.m_7967_(player);
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}
}
