// Stand-in for Forge's EventBus (Forge is not available here).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = new HashSet<>();

    @Override
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
            Type g = m.getGenericParameterTypes()[0];
            m.setAccessible(true);
            add(new Listener(s.priority(), s.receiveCanceled(), m.getParameterTypes()[0],
                    g instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null, e -> {
                try {
                    m.invoke(statics ? null : target, e);
                } catch (InvocationTargetException x) {
                    if (x.getCause() instanceof RuntimeException r) throw r;
                    if (x.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(x.getCause());
                } catch (IllegalAccessException x) {
                    throw new RuntimeException(x);
                }
            }));
        }
    }

    // A lambda's event type is not visible by reflection: a listener whose own cast fails does not listen to that event.
    // Refused classes are remembered: once hot, the JVM may throw the cast failure without a stack trace.
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Set<Class<?>> refused = new HashSet<>();
        add(new Listener(EventPriority.NORMAL, false, Event.class, null, e -> {
            if (refused.contains(e.getClass())) return;
            try {
                feed(consumer, e);
            } catch (ClassCastException x) {
                StackTraceElement[] t = x.getStackTrace();
                if (t.length == 0 || !t[0].getClassName().equals(EventBus.class.getName()) || !t[0].getMethodName().equals("feed")) throw x;
                refused.add(e.getClass());
            }
        }));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void feed(Consumer consumer, Event e) { consumer.accept(e); }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (!l.type.isInstance(event) || event.isCanceled() && !l.receiveCanceled) continue;
            // Generic filtering here covers only AttachCapabilitiesEvent; Forge filters every
            // GenericEvent by its generic type.
            if (l.generic instanceof Class<?> g && event instanceof AttachCapabilitiesEvent<?> a && g != a.getGenericType()) continue;
            // A listener's exception propagates straight out; Forge's bus first reports it to its
            // exception handler, then rethrows it.
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
