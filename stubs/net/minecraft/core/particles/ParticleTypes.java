// Stand-in for Minecraft 1.19.4 (host): the particle types the project uses.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions f_235898_ = new ParticleOptions() {
		@Override
		public String toString() {
			return "minecraft:sculk_soul";
		}
	};
}
