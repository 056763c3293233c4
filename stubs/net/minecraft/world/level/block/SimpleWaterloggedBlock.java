// Stand-in for Minecraft 1.19.4 (host): marker of blocks that can hold water.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
