// Stand-in for Forge's EventBus (not served here): a plain working bus. Listeners are kept sorted by
// priority (HIGHEST first), in registration order within one priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps listeners in one list ordered by priority and walks it on each post; annotated methods are
 * called reflectively, and explicitly typed listeners by an isInstance check.
 */
public class EventBus implements IEventBus {
    /** type == null: a lambda whose event type is learnt per event class from its own cast (see tryUntyped). */
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> call, Map<Class<?>, Boolean> accepts) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException(m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            add(new Listener(params[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, receiver, e), null));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Unlike Forge, which resolves a lambda's event type when it is registered, this stub
        // learns it per event class by calling the lambda and treating a ClassCastException thrown
        // at the call as a mismatch.
        add(new Listener(null, EventPriority.NORMAL, false, (Consumer<Event>) consumer, new ConcurrentHashMap<>()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(eventType, priority, receiveCanceled, (Consumer<Event>) consumer, null));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.type() == null) tryUntyped(l, event);
            else if (l.type().isInstance(event)) l.call().accept(event);
        }
        return event.isCanceled();
    }

    private void add(Listener listener) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority().compareTo(listener.priority()) <= 0) i++;
        listeners.add(i, listener);
    }

    /** The lambda casts its argument first: a cast failure raised right at the call means "not my type". */
    private void tryUntyped(Listener l, Event event) {
        Boolean known = l.accepts().get(event.getClass());
        if (Boolean.FALSE.equals(known)) return;
        try {
            l.call().accept(event);
            l.accepts().put(event.getClass(), true);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            boolean atCall = st.length == 0 || st[0].getClassName().equals(EventBus.class.getName())
                    || st[0].getClassName().contains("$$Lambda");
            if (known != null || !atCall) throw e;
            l.accepts().put(event.getClass(), false);
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
