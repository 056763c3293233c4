// Stand-in for Forge 45 (host): an event bus that dispatches by the listener's parameter type (subclasses included).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.event.AttachCapabilitiesEvent;

public interface IEventBus {
	void register(Object target);

	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);

	boolean post(Event event);

	static IEventBus create() {
		return new IEventBus() {
			private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

			@Override
			public void register(Object target) {
				boolean statics = target instanceof Class<?>;
				Class<?> type = statics ? (Class<?>) target : target.getClass();
				for (Method method : type.getDeclaredMethods()) {
					if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics)
						continue;
					Class<?> eventType = method.getParameterTypes()[0];
					Type generic = method.getGenericParameterTypes()[0];
					method.setAccessible(true);
					listeners.add(event -> {
						if (!eventType.isInstance(event) || generic instanceof ParameterizedType p && event instanceof AttachCapabilitiesEvent<?> a
								&& p.getActualTypeArguments()[0] != a.getGenericType())
							return;
						try {
							method.invoke(statics ? null : target, event);
						} catch (InvocationTargetException e) {
							throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
						} catch (IllegalAccessException e) {
							throw new IllegalStateException(e);
						}
					});
				}
			}

			@Override
			public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
				listeners.add(event -> {
					if (type.isInstance(event))
						listener.accept(type.cast(event));
				});
			}

			@Override
			public boolean post(Event event) {
				for (Consumer<Event> listener : listeners)
					listener.accept(event);
				// Always false, unlike Forge, where post returns true when a cancelable event was
				// cancelled.
				return false;
			}
		};
	}
}
