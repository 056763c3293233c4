// Stand-in for Minecraft 1.19.4 (host): a particle kind passed to addParticle.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
