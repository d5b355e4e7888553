// Stand-in for Minecraft's ShieldItem (not served here): a shield.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }
}
