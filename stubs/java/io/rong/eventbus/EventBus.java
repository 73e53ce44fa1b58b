/**
 * Stand-in for the event bus inside RongCloud IMKit 2.x (not served; its cloud cannot be had): hands each event to
 * the subscribers' public {@code onEvent(T)} methods whose parameter accepts it, on the main thread. The last event
 * posted sticky of each type is kept and handed to every later {@link #registerSticky} subscriber.
 */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static EventBus defaultBus = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Object> sticky = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return defaultBus;
    }

    /** A fresh bus for a freshly started kit (RongIM.init): no subscribers, no sticky events. */
    public static void resetDefault() {
        defaultBus = new EventBus();
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (Object event : sticky.values()) deliver(subscriber, event);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object s : subscribers) deliver(s, event);
    }

    public void postSticky(Object event) {
        sticky.put(event.getClass(), event);
        post(event);
    }

    private void deliver(final Object subscriber, final Object event) {
        for (final Method m : subscriber.getClass().getMethods()) {
            if (!m.getName().equals("onEvent") || m.getParameterTypes().length != 1
                    || !m.getParameterTypes()[0].isInstance(event)) continue;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!subscribers.contains(subscriber)) return;
                try {
                    m.setAccessible(true);
                    m.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            });
        }
    }
}
