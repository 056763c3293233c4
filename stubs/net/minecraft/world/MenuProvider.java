// Stand-in for Minecraft 1.19.4 (host): something that opens a menu.
package net.minecraft.world;

public interface MenuProvider {
}
