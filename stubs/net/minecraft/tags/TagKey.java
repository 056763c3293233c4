// Stand-in for Minecraft 1.19.4 (host): a tag id; its members are read from data/<ns>/tags/<kind>/<path>.json on the class path.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public boolean contains(ResourceLocation id) {
		return id != null && members(registry.location().m_135815_() + "s", location).contains(id);
	}

	private static Set<ResourceLocation> members(String kind, ResourceLocation tag) {
		String file = "data/" + tag.m_135827_() + "/tags/" + kind + "/" + tag.m_135815_() + ".json";
		Set<ResourceLocation> ids = LOADED.get(file);
		if (ids == null) {
			ids = new HashSet<>();
			try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file)) {
				if (in != null) {
					// Only plain string entries are read and replace is ignored; Minecraft also
					// allows object entries with id and required, which getAsString rejects here,
					// giving the IllegalStateException below.
					for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
						String id = value.getAsString();
						if (id.startsWith("#"))
							ids.addAll(members(kind, new ResourceLocation(id.substring(1))));
						else
							ids.add(new ResourceLocation(id));
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Bad tag file " + file, e);
			}
			LOADED.put(file, ids);
		}
		return ids;
	}
}
