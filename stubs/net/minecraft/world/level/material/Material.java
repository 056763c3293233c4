// Stand-in for Minecraft 1.19.4 (host): block materials.
package net.minecraft.world.level.material;

/**
 * Materials carry no properties here, unlike Minecraft.
 */
public class Material {
	public static final Material f_76278_ = new Material();
	public static final Material f_76300_ = new Material();
	public static final Material AIR = new Material();
	public static final Material STONE = new Material();
	public static final Material DIRT = new Material();
	public static final Material WATER = new Material();
	public static final Material SAND = new Material();
}
