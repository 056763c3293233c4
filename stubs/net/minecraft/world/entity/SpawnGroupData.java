// Stand-in for Minecraft 1.19.4 (host): data shared by a group spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
