// Stand-in for the Bukkit API: how much of each material a player holds.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {
    private final Map<Material, Integer> items = new EnumMap<>(Material.class);

    /**
     * Returns nothing and ignores stack limits, unlike Bukkit, which returns what did not fit.
     */
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            items.merge(stack.type, stack.amount, Integer::sum);
        }
    }

    public void removeItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            items.computeIfPresent(stack.type, (type, held) -> held > stack.amount ? held - stack.amount : null);
        }
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
