// Stand-in for Minecraft 1.19.4 (host): loot context; no loot tables exist in the stand-in.
package net.minecraft.world.level.storage.loot;

public class LootContext {
	public static class Builder {
	}
}
