/*
 * Plain item with only default Item behaviour, registered as creeper_syringe.
 */
package net.pelvavel.dragonsblood.item;

import net.minecraft.world.item.Item;

public class CreeperSyringeItem extends Item {

    public CreeperSyringeItem(Properties properties) {
        super(properties);
    }
}
