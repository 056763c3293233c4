// Stand-in for Minecraft 1.19.4 (host): why a mob spawns.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, COMMAND, SPAWN_EGG, MOB_SUMMONED
}
