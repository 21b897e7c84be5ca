/*
 * Plain item with only default Item behaviour, registered as enderman_syringe.
 */
package net.pelvavel.dragonsblood.item;

import net.minecraft.world.item.Item;

public class EndermanSyringeItem extends Item {

    public EndermanSyringeItem(Properties properties) {
        super(properties);
    }
}
