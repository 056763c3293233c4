// Stand-in for Minecraft 1.19.4 (host): the result of using an item.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL
}
