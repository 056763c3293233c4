// Stand-in for Minecraft 1.19.4 (host): whether a tooltip is advanced.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag NORMAL = () -> false;

	boolean isAdvanced();
}
