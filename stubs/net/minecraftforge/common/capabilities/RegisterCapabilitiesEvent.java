// Stand-in for Forge 45 (host): mods register their capability types.
package net.minecraftforge.common.capabilities;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public static final Set<Class<?>> REGISTERED = ConcurrentHashMap.newKeySet();

	public <T> void register(Class<T> type) {
		REGISTERED.add(type);
	}
}
