/*
 * Checks, with a fresh TestWorld per test, that loading the mod registers its content, creative
 * tab entries and entity renderers, and that the two evolution-point commands read and write the
 * world variable Lightbringer_points. Each test builds its own world, so values set through vars()
 * do not carry over between tests. The command tests call the server's Brigadier dispatcher
 * directly, using either the console source or a source built from the player and its current
 * permission level.
 */
package net.fenvibex.lightbringer_infection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.fenvibex.lightbringer_infection.entity.LightbringerTendrilEntity;
import net.fenvibex.lightbringer_infection.init.LightbringerInfectionModEntities;

class LoadingAndCommandsTest {
	/**
	 * Counts the registry keys whose m_135827_ part equals the mod id, so entries from the game
	 * itself are left out of the counts asserted below.
	 */
	private static long ours(ForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("lightbringer_infection")).count();
	}

	@Test
	void loadingRegistersContentTabsAndRenderers() throws Exception {
		TestWorld w = new TestWorld();
		// Expected counts, in order: 16 blocks, 18 items, 2 entity types, 1 mob effect and 2 block
		// entity types; List.equals compares position by position, so both lists must keep this
		// order.
		assertEquals(List.of(16L, 18L, 2L, 1L, 2L), List.of(ours(ForgeRegistries.BLOCKS), ours(ForgeRegistries.ITEMS), ours(ForgeRegistries.ENTITY_TYPES),
				ours(ForgeRegistries.MOB_EFFECTS), ours(ForgeRegistries.BLOCK_ENTITY_TYPES)));
		LightbringerTendrilEntity tendril = new LightbringerTendrilEntity(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(), w.level);
		assertEquals(30, tendril.getMaxHealth());
		// This tab must hold exactly the spawn egg and nothing else, compared by the item's string
		// form.
		assertEquals(List.of("lightbringer_infection:lightbringer_tendril_spawn_egg"), CreativeModeTabs.f_256731_.getDisplayItems().stream().map(s -> s.m_41720_().toString()).toList());
		// This tab is compared in order by registry path, so adding or reordering tab entries
		// changes the list; its 17 names plus the spawn egg in the other tab make up the 18 items
		// counted above.
		assertEquals(List.of("lightbrought_soil", "lightbrought_stone", "lightbringer_seeds", "lightbringer_veins", "lightbringer_overgrowth", "polyp", "lightbringer_whisperer",
				"lightbringer_cogitator", "lightbringersolid", "spore_breather", "lightbringer_snare", "dust", "high_explosive_sprouts", "lightbringer_convention_builder",
				"lightbringer_substructure", "lightbringersolidlite", "lightbringer_soul_vent"),
				CreativeModeTabs.f_256776_.getDisplayItems().stream().map(ItemStack::m_41720_).map(i -> ForgeRegistries.ITEMS.getKey(i).m_135815_()).toList());
		// The mod adds nothing to this third tab.
		assertTrue(CreativeModeTabs.f_256788_.getDisplayItems().isEmpty());
		// Only membership is checked, so other renderers in PROVIDERS do not fail the test.
		assertTrue(EntityRenderersEvent.RegisterRenderers.PROVIDERS.keySet()
				.containsAll(List.of(LightbringerInfectionModEntities.LIGHTBRINGER_TENDRIL.get(), LightbringerInfectionModEntities.TENDRIL_ATTACK.get())));
	}

	@Test
	void getPointsBroadcastsThePointsToAnySource() throws Exception {
		TestWorld w = new TestWorld();
		// The variable is a double, so the broadcast shows 42 as 42.0.
		w.vars().Lightbringer_points = 42;
		w.server.getDispatcher().execute("Get_Lightbringer_Evo_Points", w.asPlayer());
		assertEquals(List.of("Lightbringer evolution points: 42.0"), w.player.messages);
	}

	@Test
	void setPointsReplacesThePointsForOperatorsOnly() throws Exception {
		TestWorld w = new TestWorld();
		w.vars().Lightbringer_points = 10;
		w.server.getDispatcher().execute("Set_Lightbringer_EvoPoints 1234.5", w.console());
		assertEquals(1234.5, w.vars().Lightbringer_points);
		// A missing argument, a non-numeric argument and a lower-case command name are all
		// refused, so the argument is required, must be a number, and the literal is
		// case-sensitive.
		for (String refused : List.of("Set_Lightbringer_EvoPoints", "Set_Lightbringer_EvoPoints abc", "set_lightbringer_evopoints 5"))
			assertThrows(CommandSyntaxException.class, () -> w.server.getDispatcher().execute(refused, w.console()), refused);
		// At the player's starting permission level the command is refused, and the value stays at
		// 1234.5.
		assertThrows(CommandSyntaxException.class, () -> w.server.getDispatcher().execute("Set_Lightbringer_EvoPoints 5", w.asPlayer()));
		assertEquals(1234.5, w.vars().Lightbringer_points);
		// Raising the player's level to 4 lets the same command through.
		w.player.permissionLevel = 4;
		w.server.getDispatcher().execute("Set_Lightbringer_EvoPoints 5", w.asPlayer());
		assertEquals(5, w.vars().Lightbringer_points);
	}
}
