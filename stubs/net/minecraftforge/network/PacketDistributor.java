// Stand-in for Forge 45 (host): who a packet goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>();
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(target.get());
	}

	public PacketTarget noArg() {
		return new PacketTarget(null);
	}

	/**
	 * The target is only stored; SimpleChannel.send ignores it, so every packet goes to the
	 * loopback client.
	 */
	public record PacketTarget(Object target) {
	}
}
