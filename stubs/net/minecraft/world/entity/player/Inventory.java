// Stand-in for Minecraft 1.19.4 (host): a player's inventory; only the held stack.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private ItemStack selected = ItemStack.EMPTY;

	public ItemStack m_36056_() {
		return selected;
	}

	public void setSelected(ItemStack stack) {
		selected = stack;
	}
}
