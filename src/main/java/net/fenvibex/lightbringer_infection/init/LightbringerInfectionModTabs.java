/*
 * Puts the mod's entries into two vanilla creative tabs as the mod-bus BuildContents event fires
 * for each tab: the tendril spawn egg goes to the tab equal to f_256731_, and the seeds plus all
 * sixteen blocks to the tab equal to f_256776_. A tab matching neither check receives nothing from
 * this handler, and every get() here relies on registration having finished.
 */
package net.fenvibex.lightbringer_infection.init;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightbringerInfectionModTabs {
	@SubscribeEvent
	public static void buildTabContentsVanilla(CreativeModeTabEvent.BuildContents tabData) {
		// The tab is compared by identity with the CreativeModeTabs constants, and the two checks
		// are separate ifs, not else-if.
		if (tabData.getTab() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(LightbringerInfectionModItems.LIGHTBRINGER_TENDRIL_SPAWN_EGG.get());
		}
		if (tabData.getTab() == CreativeModeTabs.f_256776_) {
			// Each block is passed as the result of its m_5456_, while the seeds, registered as a
			// plain item, are passed as is.
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBROUGHT_SOIL.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBROUGHT_STONE.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModItems.LIGHTBRINGER_SEEDS.get());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_VEINS.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_OVERGROWTH.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.POLYP.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_WHISPERER.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_COGITATOR.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGERSOLID.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.SPORE_BREATHER.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_SNARE.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.DUST.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.HIGH_EXPLOSIVE_SPROUTS.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_CONVENTION_BUILDER.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_SUBSTRUCTURE.get().m_5456_());
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGERSOLIDLITE.get().m_5456_());
			// A block registered later appears in this tab only if a matching line is added to
			// this list.
			tabData.m_246326_(LightbringerInfectionModBlocks.LIGHTBRINGER_SOUL_VENT.get().m_5456_());
		}
	}
}
