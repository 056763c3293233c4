/*
 * Keeps a list of item stacks as saved data held on the level stored in overworld, so calls from
 * any ServerLevel look it up in the same place. The save method writes each entry's tag into an
 * "items" list, and load rebuilds the entries from that list in order, both using ItemStorage's
 * tag format.
 */
package net.fenvibex.lightbringer_infection;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class DespawnSavedData extends SavedData {
    private final List<ItemStorage> items = new ArrayList<>();

    public static DespawnSavedData get(ServerLevel level) {
        ServerLevel overworld = level.m_7654_().m_129880_(Level.f_46428_);
        if (overworld != null) {
            return overworld.m_8895_().m_164861_(
                    DespawnSavedData::load,
                    DespawnSavedData::new,
                    "lightbringer_despawned_items"
            );
        }
        // If that lookup gives null, the caller gets a new empty instance that did not come from
        // the level's storage.
        return new DespawnSavedData();
    }

    public List<ItemStorage> getItems() {
        return items;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag compound) {
        ListTag itemList = new ListTag();
        for (ItemStorage item : items) {
            itemList.add(item.toNBT());
        }
        compound.m_128365_("items", itemList);
        return compound;
    }

    public static DespawnSavedData load(CompoundTag tag) {
        DespawnSavedData data = new DespawnSavedData();
        ListTag itemList = tag.m_128437_("items", 10);
        for (int i = 0; i < itemList.size(); i++) {
            data.items.add(ItemStorage.fromNBT(itemList.m_128728_(i)));
        }
        return data;
    }
}
