// Stand-in for Minecraft 1.19.4 (host): a count of one item; saved as "id" and "Count".
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() {
		return item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public CompoundTag m_41739_(CompoundTag tag) {
		tag.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
		// Count is written as an int here; Minecraft writes it as a byte.
		tag.putInt("Count", count);
		return tag;
	}

	public static ItemStack m_41712_(CompoundTag tag) {
		Item item = tag.getString("id").isEmpty() ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
		return item == null ? EMPTY : new ItemStack(item, tag.getInt("Count"));
	}

	@Override
	public String toString() {
		return getCount() + " " + item;
	}
}
