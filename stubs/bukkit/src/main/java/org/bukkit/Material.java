// Stand-in for the Bukkit server API: a few materials, blocks and items, with their stack sizes.
package org.bukkit;

public enum Material {
    STONE(64, true),
    DIRT(64, true),
    OAK_PLANKS(64, true),
    TORCH(64, true),
    DIAMOND(64, false),
    BREAD(64, false),
    ENDER_PEARL(16, false),
    EGG(16, false),
    DIAMOND_SWORD(1, false),
    BOW(1, false);

    private final int maxStackSize;
    private final boolean block;

    Material(int maxStackSize, boolean block) {
        this.maxStackSize = maxStackSize;
        this.block = block;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public boolean isBlock() {
        return block;
    }

    /** The material of exactly that name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
