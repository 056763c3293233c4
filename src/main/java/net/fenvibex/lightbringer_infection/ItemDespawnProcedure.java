/*
 * Wraps one ItemStack and writes it into a tag under "item", the same layout ItemStorage uses;
 * fromNBT reads that layout back but returns an ItemStorage rather than this type.
 */
package net.fenvibex.lightbringer_infection;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemDespawnProcedure {
    private final ItemStack stack;

    public ItemDespawnProcedure(ItemStack stack) {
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
