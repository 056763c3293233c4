// Stand-in for Forge 45 (host): a capability type.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability(String name) {
	}
}
