// Stand-in for Minecraft 1.19.4 (host): a named map of tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag m_128365_(String key, Tag value) {
		return tags.put(key, value);
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag m_128437_(String key, int type) {
		// Only type 10 returns the stored list; real NBT checks the element type instead.
		return tags.get(key) instanceof ListTag l && type == 10 ? l : new ListTag();
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new ValueTag(value));
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof ValueTag v && v.value() instanceof Number n ? n.doubleValue() : 0;
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, new ValueTag(value));
	}

	public boolean m_128471_(String key) {
		// Only a stored true counts; real NBT treats any nonzero number as true.
		return tags.get(key) instanceof ValueTag v && Boolean.TRUE.equals(v.value());
	}

	public void putString(String key, String value) {
		tags.put(key, new ValueTag(value));
	}

	public String getString(String key) {
		return tags.get(key) instanceof ValueTag v && v.value() instanceof String s ? s : "";
	}

	public void putInt(String key, int value) {
		tags.put(key, new ValueTag(value));
	}

	public int getInt(String key) {
		return (int) m_128459_(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
