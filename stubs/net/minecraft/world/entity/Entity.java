// Stand-in for Minecraft 1.19.4 (host): something in the world at a position; capabilities are attached on construction
// through AttachCapabilitiesEvent, as Forge does.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
	public Level f_19853_;
	private final EntityType<?> type;
	private final CompoundTag persistentData = new CompoundTag();
	private final List<ICapabilityProvider> capabilities;
	private double x, y, z;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getProviders();
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	/**
	 * Stores the position only and drops both rotations, where Minecraft's version also sets them.
	 */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * These three ignore their arguments, so body rotation, head rotation and motion are never
	 * kept; Minecraft stores all three.
	 */
	public void m_5618_(float rot) {
	}

	public void m_5616_(float rot) {
	}

	public void m_20334_(double x, double y, double z) {
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public double m_20238_(Vec3 point) {
		return point.distanceToSqr(new Vec3(x, y, z));
	}

	public AABB getBoundingBox() {
		double half = type.width / 2;
		return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public void m_146870_() {
		removed = true;
		f_19853_.removeEntity(this);
	}

	public boolean isRemoved() {
		return removed;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public void m_8119_() {
		m_6075_();
	}

	public void m_6075_() {
	}

	@Override
	public String toString() {
		return type + " at " + String.format("%.1f %.1f %.1f", x, y, z);
	}
}
