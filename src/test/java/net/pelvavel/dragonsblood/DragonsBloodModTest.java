/*
 * JUnit tests that drive the mod through the host. Each test starts a fresh level with one player
 * at (0.5, 64, 0.5), then calls item methods, presses the ability key and advances ticks directly.
 * Helpers put stacks in the selected slot, fire syringe interactions, tick in bulk, look up played
 * sounds and read creative tab contents by id. Several tests call start again inside a loop to
 * reset the level and player between cases.
 */
package net.pelvavel.dragonsblood;

import static host.Host.*;
import static net.pelvavel.dragonsblood.init.DragonsBloodModItems.*;
import static net.pelvavel.dragonsblood.init.DragonsBloodModMobEffects.*;
import static net.pelvavel.dragonsblood.network.DragonsBloodModVariables.PLAYER_VARIABLES;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.pelvavel.dragonsblood.network.DragonsBloodModVariables.PlayerVariables;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DragonsBloodModTest {
	/**
	 * The name DragonsBloodModKeyMappings gives the ability key; press looks the mapping up by
	 * this name.
	 */
	private static final String KEY = "key.dragons_blood.mob_ability";

	@BeforeEach
	void startGame() throws Exception {
		start();
	}

	@Test
	void loadListsTheItemsInTheirTabs() {
		// Each list is in the order the items were added to that tab, and the mod's own tab holds
		// all nine items.
		assertEquals(List.of("syringe", "dragons_blood", "filled_syringe", "creeper_syringe", "enderman_syringe", "creeper_potion", "cow_syringe", "cow_potion", "enderman_potion"), tab("dragons_blood:dragons_blood_tab"));
		assertEquals(List.of("dragons_blood", "creeper_potion", "cow_potion", "enderman_potion"), tab("food_and_drinks"));
		assertEquals(List.of("syringe", "filled_syringe", "creeper_syringe", "enderman_syringe", "cow_syringe"), tab("ingredients"));
	}

	@Test
	void onlyAFilledSyringeWithADragonEggBrewsDragonsBlood() {
		ItemStack egg = new ItemStack(Blocks.DRAGON_EGG);
		// Both inputs must match. An empty syringe, or an ingredient other than the egg, gives an
		// empty result.
		assertEquals(DRAGONS_BLOOD.get(), potionBrewing.mix(egg, new ItemStack(FILLED_SYRINGE)).getItem());
		assertTrue(potionBrewing.mix(egg, new ItemStack(SYRINGE)).isEmpty());
		assertTrue(potionBrewing.mix(new ItemStack(Blocks.STONE), new ItemStack(FILLED_SYRINGE)).isEmpty());
	}

	@Test
	void syringeDrawsEachMobsBlood() {
		// One stack of four syringes is used on four mobs. After draw i the stack holds 3 - i; for
		// example, after the cow (i = 2) one syringe is left.
		ItemStack syringes = hold(SYRINGE.get(), 4);
		List<Mob> mobs = List.of(new Creeper(EntityType.CREEPER, level), new EnderMan(EntityType.ENDERMAN, level), new Cow(EntityType.COW, level), new Zombie(EntityType.ZOMBIE, level));
		List<Item> drawn = List.of(CREEPER_SYRINGE.get(), ENDERMAN_SYRINGE.get(), COW_SYRINGE.get(), FILLED_SYRINGE.get());
		for (int i = 0; i < mobs.size(); i++) {
			draw(syringes, mobs.get(i));
			// Every draw is expected to leave the mob at 19 health and to add exactly one of the
			// matching filled items.
			assertEquals(19, mobs.get(i).getHealth());
			assertEquals(3 - i, syringes.getCount());
			assertEquals(1, player.getInventory().items.stream().map(ItemStack::getItem).filter(drawn.get(i)::equals).count());
			// Only the zombie, which has no syringe of its own, records "Zombie Syringe" under the
			// player's Blood key.
			assertEquals(i == 3 ? "Zombie Syringe" : "", player.getPersistentData().getString("Blood"));
		}
		player.setGameMode(GameType.CREATIVE);
		// In creative mode the draw leaves the single held syringe in the slot.
		draw(hold(SYRINGE.get(), 1), mobs.get(0));
		assertEquals(1, player.getInventory().getSelected().getCount());
	}

	@Test
	void filledSyringeIsNamedFromTheBloodOnce() {
		draw(hold(SYRINGE.get(), 1), new Zombie(EntityType.ZOMBIE, level));
		ItemStack filled = player.getInventory().getSelected();
		// The first tick names the stack from Blood. Changing Blood afterwards and ticking again
		// must not rename it.
		tick();
		player.getPersistentData().putString("Blood", "Cow Syringe");
		tick();
		assertEquals("Zombie Syringe", filled.get(DataComponents.CUSTOM_NAME).getString());
	}

	@Test
	void dragonsBloodSetsTheFlagAndGivesBackASyringe() {
		ItemStack blood = hold(DRAGONS_BLOOD.get(), 1);
		// Using the blood is expected to set the synced flag, empty the held stack and put a plain
		// syringe in the selected slot.
		blood.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(player.getData(PLAYER_VARIABLES).DragonsBlood);
		assertTrue(blood.isEmpty());
		assertEquals(SYRINGE.get(), player.getInventory().getSelected().getItem());
	}

	@Test
	void syncSendsAllPlayerVariablesThroughTheCodec() {
		PlayerVariables sent = player.getData(PLAYER_VARIABLES);
		sent.safeTeleportX = 1.5;
		sent.safeTeleportY = -2.25;
		// 3e9 is beyond int range, so it shows the codec keeps full doubles.
		sent.safeTeleportZ = 3e9;
		sent.DragonsBlood = true;
		sent.syncPlayerVariables(player);
		PlayerVariables received = player.getData(PLAYER_VARIABLES);
		// The data must come back as a new decoded object rather than the same instance, which
		// shows it passed through the codec.
		assertNotSame(sent, received);
		assertEquals(List.of(1.5, -2.25, 3e9, true), List.of(received.safeTeleportX, received.safeTeleportY, received.safeTeleportZ, received.DragonsBlood));
	}

	@Test
	void eachPotionGivesItsEffect() {
		// Map.of has no fixed iteration order. That does not matter here, because each potion is
		// checked on its own; starting with two items shows that one is used per drink.
		Map.of(CREEPER_POTION, CREEPER_POTION_EFFECT, COW_POTION, COW_POTION_EFFECT, ENDERMAN_POTION, ENDERMAN_POTION_EFFECT).forEach((potion, effect) -> {
			ItemStack potions = hold(potion.get(), 2);
			potions.getItem().use(level, player, InteractionHand.MAIN_HAND);
			assertEquals(3600, player.getEffect(effect).getDuration());
			assertEquals(1, potions.getCount());
		});
	}

	@Test
	void creeperAbilityExplodesWhereThePlayerThenStandsAndCoolsDown() {
		player.addEffect(new MobEffectInstance(CREEPER_POTION_EFFECT, 3600));
		press(KEY);
		tick();
		// The press is handled in the first tick, and the primed sound plays at the block where
		// the player then stood.
		assertTrue(played("entity.creeper.primed", new BlockPos(0, 64, 0)));
		player.setPos(10.5, 64, 0.5);
		// Together with the tick after the press, this makes 29 ticks, and the stone under the
		// moved player is still there. On the 30th tick it is air, so the blast waits 30 ticks and
		// happens where the player is at that moment.
		ticks(28);
		assertEquals(Blocks.STONE, level.getBlockState(new BlockPos(10, 63, 0)).getBlock());
		tick();
		assertEquals(Blocks.AIR, level.getBlockState(new BlockPos(10, 63, 0)).getBlock());
		press(KEY);
		ticks(1170);
		// The second press comes 30 ticks after the first, inside the cooldown, and gives the
		// first message. The 1170 further ticks bring the total to 1200, when "Ability Ready"
		// arrives.
		assertEquals(List.of("Ability Cooldown Active", "Ability Ready"), player.messages.stream().map(message -> message.getString()).toList());
	}

	@Test
	void endermanAbilityTeleportsToTheFloorNearbyButNotWithoutTheEffect() {
		press(KEY);
		tick();
		// Without the enderman effect, a press plays no sound and sets no cooldown.
		assertTrue(level.playedSounds.isEmpty());
		assertFalse(player.getPersistentData().getBoolean("abilityCooldown"));
		player.addEffect(new MobEffectInstance(ENDERMAN_POTION_EFFECT, 3600));
		player.setPos(0.5, 70, 0.5);
		press(KEY);
		tick();
		// Starting from y 70, the player must land on the floor at y 64, within 32 blocks of the
		// start on both x and z.
		assertStandsOnTheFloorNearTheStart();
		assertTrue(played("entity.enderman.teleport", new BlockPos(0, 70, 0)));
		assertTrue(player.getPersistentData().getBoolean("abilityCooldown"));
		ticks(1200);
		player.setPos(0.5, -300, 0.5);
		press(KEY);
		tick();
		// After the 1200-tick cooldown, a press at y -300, far below the floor, leaves the player
		// where they are.
		assertEquals(-300, player.getY());
	}

	@Test
	void endermanEffectTeleportsFromRainUnderOpenSkyOrWaterButNotUnderARoof() throws Exception {
		for (boolean rain : new boolean[] { true, false }) {
			start();
			if (!rain)
				level.setBlock(new BlockPos(0, 63, 0), Blocks.WATER.defaultBlockState(), 3);
			waitForEndermanWeakness(rain);
			assertEquals(19, player.getHealth());
			// Both cases expect one point of damage, with the hurt and teleport sounds played at
			// the start block.
			assertTrue(played("entity.enderman.hurt", new BlockPos(0, 64, 0)) && played("entity.enderman.teleport", new BlockPos(0, 64, 0)));
			assertStandsOnTheFloorNearTheStart();
		}
		start();
		player.setPos(0.5, -300, 0.5);
		level.setBlock(new BlockPos(0, -301, 0), Blocks.WATER.defaultBlockState(), 3);
		waitForEndermanWeakness(false);
		// Water under a player far below the floor gives no place to land, so the position must
		// not change.
		assertEquals(-300, player.getY());
		start();
		level.setBlock(new BlockPos(0, 70, 0), Blocks.STONE.defaultBlockState(), 3);
		waitForEndermanWeakness(true);
		// A stone block six blocks above the player counts as a roof. Rain then causes neither
		// damage nor a teleport.
		assertEquals(List.of(0.5, 64.0, 0.5, 20f), List.of(player.getX(), player.getY(), player.getZ(), player.getHealth()));
	}

	@Test
	void onlyTheAbilityEffectsClearTheCooldownWhenTheyRunOut() throws Exception {
		for (var effect : List.of(CREEPER_POTION_EFFECT, ENDERMAN_POTION_EFFECT, COW_POTION_EFFECT)) {
			start();
			player.getPersistentData().putBoolean("abilityCooldown", true);
			// A 2-tick effect is still active after one tick, so the flag stays. It runs out on
			// the second tick, and only the creeper and enderman effects clear the flag.
			player.addEffect(new MobEffectInstance(effect, 2));
			tick();
			assertTrue(player.getPersistentData().getBoolean("abilityCooldown"));
			tick();
			assertEquals(effect == COW_POTION_EFFECT, player.getPersistentData().getBoolean("abilityCooldown"));
		}
	}

	private static List<String> tab(String id) {
		// Strips the mod's namespace from each item's string form, so the lists compare by path.
		return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ResourceLocation.parse(id)).getDisplayItems().stream().map(stack -> stack.getItem().toString().replace("dragons_blood:", "")).toList();
	}

	private static ItemStack hold(Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		// Replaces whatever is in the selected slot, and returns the same stack so tests can watch
		// its count change.
		player.getInventory().items.set(player.getInventory().selected, stack);
		return stack;
	}

	private static void draw(ItemStack syringe, Mob mob) {
		// Calls the item's hook directly, as a right-click on the mob would.
		syringe.getItem().interactLivingEntity(syringe, player, mob, InteractionHand.MAIN_HAND);
	}

	private static void ticks(int count) {
		for (int i = 0; i < count; i++)
			tick();
	}

	private static boolean played(String sound, BlockPos pos) {
		// Matches a sound built from the vanilla id, at the exact block position.
		return level.playedSounds.contains(new Level.PlayedSound(SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(sound)), pos));
	}

	private static void waitForEndermanWeakness(boolean rain) {
		player.addEffect(new MobEffectInstance(ENDERMAN_POTION_EFFECT, 3600));
		// Rain lasts only for the first tick. Any damage and teleport seen later must therefore
		// come from work that started on that tick.
		level.getLevelData().setRaining(rain);
		tick();
		level.getLevelData().setRaining(false);
		ticks(18);
		// Health is still 20 after 19 ticks. The callers' checks after the next tick show the
		// reaction lands on the 20th tick.
		assertEquals(20, player.getHealth());
		tick();
	}

	private static void assertStandsOnTheFloorNearTheStart() {
		assertEquals(64, player.getY());
		// The floor is at y 64, and each horizontal coordinate may drift up to 32 blocks from the
		// start.
		assertTrue(Math.abs(player.getX() - 0.5) <= 32 && Math.abs(player.getZ() - 0.5) <= 32);
	}
}
