// Stand-in for Minecraft 1.19.4 (host): the vanilla creative tabs.
package net.minecraft.world.item;

import java.util.List;

/**
 * Three tabs only; Minecraft has more.
 */
public class CreativeModeTabs {
	public static final CreativeModeTab f_256788_ = new CreativeModeTab("building_blocks");
	public static final CreativeModeTab f_256776_ = new CreativeModeTab("natural_blocks");
	public static final CreativeModeTab f_256731_ = new CreativeModeTab("spawn_eggs");

	public static List<CreativeModeTab> tabs() {
		return List.of(f_256788_, f_256776_, f_256731_);
	}
}
