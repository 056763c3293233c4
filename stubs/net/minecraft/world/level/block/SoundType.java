// Stand-in for Minecraft 1.19.4 (host): a block's sounds (nothing is played).
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56740_ = new SoundType();
}
