// Stand-in for Minecraft 1.19.4 (host): the six block faces.
package net.minecraft.core;

import java.util.Arrays;
import java.util.stream.Stream;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public final int dx, dy, dz;

	Direction(int dx, int dy, int dz) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public static Stream<Direction> m_235666_() {
		return Arrays.stream(values());
	}

	public Direction m_122424_() {
		return values()[ordinal() ^ 1];
	}

	public String getName() {
		return name().toLowerCase();
	}
}
