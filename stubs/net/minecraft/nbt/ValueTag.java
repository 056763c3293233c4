// Stand-in for Minecraft 1.19.4 (host): one plain NBT value (number, boolean or string).
package net.minecraft.nbt;

public record ValueTag(Object value) implements Tag {
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
