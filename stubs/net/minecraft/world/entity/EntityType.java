// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
	public static final EntityType<Cow> COW = new EntityType<>("Cow");
	public static final EntityType<Creeper> CREEPER = new EntityType<>("Creeper");
	public static final EntityType<EnderMan> ENDERMAN = new EntityType<>("Enderman");
	public static final EntityType<Player> PLAYER = new EntityType<>("Player");
	public static final EntityType<Zombie> ZOMBIE = new EntityType<>("Zombie");
	private final Component description;

	private EntityType(String name) {
		// Descriptions are literal names here; Minecraft uses translatable keys.
		description = Component.literal(name);
	}

	public Component getDescription() {
		return description;
	}
}
