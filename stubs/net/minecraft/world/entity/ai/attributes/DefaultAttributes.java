// Stand-in for Minecraft 1.19.4 (host): the attributes of each living entity type; mods add theirs through
// EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();
	static {
		// Only players and zombies get attributes here; Minecraft registers every vanilla living
		// type.
		put(EntityType.PLAYER, Mob.m_21552_().m_22265_());
		put(EntityType.ZOMBIE, Mob.m_21552_().m_22268_(Attributes.f_22281_, 3).m_22265_());
	}

	public static AttributeSupplier get(EntityType<?> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes for " + type);
		return supplier;
	}

	public static void put(EntityType<?> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}
}
