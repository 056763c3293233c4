// Stand-in for Minecraft 1.19.4 (host): one SavedData per name, read from and written to <world>/data/<name>.dat
// (the stand-in's own format: a Java-serialized CompoundTag).
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Caches each SavedData by name on first request and writes only dirty entries on save; where
 * Minecraft logs a failed read or write, this stub throws UncheckedIOException.
 */
public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> loaded = new ConcurrentHashMap<>();

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData data = loaded.get(name);
		if (data == null) {
			synchronized (this) {
				data = loaded.get(name);
				if (data == null) {
					Path file = folder.resolve(name + ".dat");
					data = Files.exists(file) ? load.apply(read(file)) : create.get();
					loaded.put(name, data);
				}
			}
		}
		return (T) data;
	}

	public synchronized void save() {
		for (Map.Entry<String, SavedData> entry : loaded.entrySet()) {
			if (!entry.getValue().isDirty())
				continue;
			try {
				Files.createDirectories(folder);
				try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(entry.getKey() + ".dat")))) {
					out.writeObject(entry.getValue().m_7176_(new CompoundTag()));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			entry.getValue().setDirty(false);
		}
	}

	public Map<String, CompoundTag> savedTags() {
		Map<String, CompoundTag> tags = new TreeMap<>();
		loaded.forEach((name, data) -> tags.put(name, data.m_7176_(new CompoundTag())));
		return tags;
	}

	private static CompoundTag read(Path file) {
		try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
			return (CompoundTag) in.readObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
