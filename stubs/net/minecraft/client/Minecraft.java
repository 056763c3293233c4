// Stand-in for Minecraft 1.19.4 (host): the client; its player may be null, and it has a client-side level.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public final ClientLevel level = new ClientLevel();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
