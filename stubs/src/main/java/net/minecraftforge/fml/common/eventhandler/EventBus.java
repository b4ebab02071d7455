// Stand-in for Forge 1.12.2: net.minecraftforge.fml.common.eventhandler.EventBus. register finds
// the @SubscribeEvent methods of an object (or the static ones of a class); post calls each
// listener whose parameter type fits, in the order registered.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])
                    && Modifier.isStatic(method.getModifiers()) == target instanceof Class) {
                listeners.add(new Listener(target, method));
            }
        }
    }

    public void unregister(Object target) {
        listeners.removeIf(listener -> listener.target == target);
    }

    /** Stand-in: forgets every listener, as a new game would start with none. */
    public void clear() {
        listeners.clear();
    }

    /** Returns true when the event is cancelable and a listener canceled it. */
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Ignores priorities and canceling: listeners run in registration order and still get
            // canceled events, which Forge skips unless receiveCanceled is set.
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.target instanceof Class ? null : listener.target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static final class Listener {
        final Object target;
        final Method method;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }
}
