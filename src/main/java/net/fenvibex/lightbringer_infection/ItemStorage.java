/*
 * Wraps one ItemStack for DespawnSavedData's list: toNBT nests the stack's own tag under "item" in
 * a new compound, and fromNBT rebuilds a stack from that key into a new wrapper.
 */
package net.fenvibex.lightbringer_infection;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStorage {
    private final ItemStack stack;

    public ItemStorage(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    public CompoundTag toNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("item", stack.m_41739_(new CompoundTag()));
        return tag;
    }

    public static ItemStorage fromNBT(CompoundTag tag) {
        ItemStack stack = ItemStack.m_41712_(tag.m_128469_("item"));
        return new ItemStorage(stack);
    }
}
