// Stand-in for Minecraft 1.19.4 (host): an integer block position.
package net.minecraft.core;

public class BlockPos {
	private final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	public BlockPos m_7494_() {
		return new BlockPos(x, y + 1, z);
	}

	public BlockPos m_7495_() {
		return m_6625_(1);
	}

	public BlockPos m_6625_(int n) {
		return new BlockPos(x, y - n, z);
	}

	public BlockPos relative(Direction d) {
		return new BlockPos(x + d.dx, y + d.dy, z + d.dz);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
	}

	@Override
	public int hashCode() {
		// Real Vec3i hashes as (y + z * 31) * 31 + x, without this extra factor of 31.
		return (y + z * 31) * 31 * 31 + x;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
