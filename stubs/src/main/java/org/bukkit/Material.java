package org.bukkit;

/**
 * Stand-in for the Bukkit API: the materials that the plug-in names, and STONE and DIAMOND to place
 * and hold.
 */
public enum Material {
    AIR,
    BEACON,
    STONE,
    DIAMOND,
    NAME_TAG,
    GRAY_STAINED_GLASS_PANE,
    LIME_STAINED_GLASS_PANE,
    RED_STAINED_GLASS_PANE,
    YELLOW_STAINED_GLASS_PANE;

    /**
     * Null for a name that is no material.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
