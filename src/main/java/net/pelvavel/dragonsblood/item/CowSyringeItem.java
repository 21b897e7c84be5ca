/*
 * Plain item with only default Item behaviour, registered as cow_syringe.
 */
package net.pelvavel.dragonsblood.item;

import net.minecraft.world.item.Item;

public class CowSyringeItem extends Item {

    public CowSyringeItem(Properties properties) {
        super(properties);
    }
}
