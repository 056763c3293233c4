// Stand-in for Minecraft 1.19.4 (host): an NBT value; the stand-in stores tags with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
