// Stand-in for Forge 45 (host): the spawn packet a client-side entity factory receives.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
