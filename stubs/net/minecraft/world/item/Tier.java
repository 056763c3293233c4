// Stand-in for Minecraft 1.19.4 (host): a tool tier.
package net.minecraft.world.item;

public interface Tier {
	int m_6604_();
}
