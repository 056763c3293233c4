// Stand-in for Forge 45 (host): a registry: ids to objects and back.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
	private final String name;
	private final Map<ResourceLocation, T> byId = new ConcurrentHashMap<>();
	private final Map<T, ResourceLocation> byValue = new ConcurrentHashMap<>();

	ForgeRegistry(String name) {
		this.name = name;
	}

	/**
	 * Accepts entries at any time, whereas Forge's registries refuse new entries once frozen after
	 * loading.
	 */
	public void register(ResourceLocation id, T value) {
		if (byId.putIfAbsent(id, value) != null)
			throw new IllegalStateException("Duplicate " + name + " id: " + id);
		byValue.put(value, id);
	}

	public ResourceLocation getKey(T value) {
		return value == null ? null : byValue.get(value);
	}

	public T getValue(ResourceLocation id) {
		return byId.get(id);
	}

	public Set<ResourceLocation> getKeys() {
		return byId.keySet();
	}

	@Override
	public String toString() {
		return name;
	}
}
