// Stand-in for Forge 45 (host): loads the mod found through META-INF/mods.toml on the class path, once per JVM:
// registers its event subscribers, constructs its @Mod class, then posts the loading events on the mod bus.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	private static Dist loaded;

	public static synchronized void loadMods(Dist dist) {
		if (loaded != null)
			return;
		loaded = dist;
		try {
			ClassLoader loader = ModLoader.class.getClassLoader();
			for (String vanilla : List.of("world.level.block.Blocks", "world.item.Items", "world.effect.MobEffects", "world.entity.ai.attributes.DefaultAttributes"))
				Class.forName("net.minecraft." + vanilla, true, loader);
			URL toml = loader.getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/mods.toml on the class path");
			Path root = Path.of(toml.toURI()).getParent().getParent();
			List<String> names;
			try (Stream<Path> files = Files.walk(root)) {
				names = files.map(root::relativize).map(Path::toString).filter(n -> n.endsWith(".class"))
						.map(n -> n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.')).sorted().toList();
			}
			IEventBus modBus = IEventBus.create();
			new FMLJavaModLoadingContext(modBus);
			for (String name : names) {
				Class<?> type = Class.forName(name, false, loader);
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// The annotation's modid is never checked, while Forge registers a subscriber only
				// for the mod its modid names.
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
			for (String name : names) {
				Class<?> type = Class.forName(name, false, loader);
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor().newInstance();
			}
			// RegisterEvent is posted only for these five registries, whereas Forge posts one for
			// every registry.
			for (Object registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.BLOCK_ENTITY_TYPES))
				modBus.post(new RegisterEvent((net.minecraftforge.registries.ForgeRegistry<?>) registry));
			modBus.post(new RegisterCapabilitiesEvent());
			modBus.post(new EntityAttributeCreationEvent());
			FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
			modBus.post(setup);
			// Enqueued work runs on the calling thread as soon as all listeners have returned.
			setup.getWork().forEach(Runnable::run);
			for (CreativeModeTab tab : CreativeModeTabs.tabs())
				modBus.post(new CreativeModeTabEvent.BuildContents(tab));
			if (dist == Dist.CLIENT)
				modBus.post(new EntityRenderersEvent.RegisterRenderers());
		} catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Loading the mod failed", e);
		}
	}
}
