// Stand-in for the Bukkit server API: a player's 36 inventory slots.
package org.bukkit.standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    /**
     * Only the 36 storage slots exist here, unlike Bukkit, whose player inventory contents also
     * hold armour and the off hand.
     */
    private final ItemStack[] slots = new ItemStack[36];

    /** Tops up stacks of the same material first, then fills empty slots, each up to its stack size. */
    @Override
    public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftovers = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int left = items[i].getAmount();
            int max = items[i].getMaxStackSize();
            for (int slot = 0; slot < slots.length && left > 0; slot++) {
                if (slots[slot] != null && slots[slot].getType() == items[i].getType()) {
                    int moved = Math.min(left, max - slots[slot].getAmount());
                    slots[slot].setAmount(slots[slot].getAmount() + moved);
                    left -= moved;
                }
            }
            for (int slot = 0; slot < slots.length && left > 0; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = new ItemStack(items[i].getType(), Math.min(left, max));
                    left -= slots[slot].getAmount();
                }
            }
            if (left > 0) {
                leftovers.put(i, new ItemStack(items[i].getType(), left));
            }
        }
        return leftovers;
    }

    @Override
    public synchronized ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public synchronized void clear() {
        Arrays.fill(slots, null);
    }
}
