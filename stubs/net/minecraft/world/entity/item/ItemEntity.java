// Stand-in for Minecraft 1.19.4 (host): a dropped item stack.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack item;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(EntityType.ITEM, level);
		this.item = item;
		m_7678_(x, y, z, 0, 0);
	}

	/**
	 * Ignores the delay, where Minecraft stores it as the time before pickup.
	 */
	public void m_32010_(int delay) {
	}

	public ItemStack getItem() {
		return item;
	}

	@Override
	public String toString() {
		return super.toString() + " holding " + item;
	}
}
