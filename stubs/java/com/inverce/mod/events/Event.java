// Stand-in for the unserved com.inverce.mod library: an event of one listener interface, and the app-wide event bus.
package com.inverce.mod.events;

import android.os.Looper;

import com.inverce.mod.core.IM;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.ThreadPolicy;
import com.inverce.mod.events.interfaces.MultiEvent;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * post() returns a proxy of the listener interface: a call on it is made on every listener, on
 * the thread its EventInfo asks for (posted, returning the default value, when that is another
 * thread; on the calling thread when there is none), and returns the first non-null result.
 * Listeners are held weakly unless the event is created with weak = false.
 */
public class Event<T> implements MultiEvent<T> {
    private final Class<T> type;
    private final boolean weak;
    private final List<Object> listeners = new ArrayList<>();
    private final T proxy;

    public Event(Class<T> type) {
        this(type, true);
    }

    public Event(Class<T> type, boolean weak) {
        this.type = type;
        this.weak = weak;
        this.proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new Dispatch()));
    }

    public T post() {
        return proxy;
    }

    @Override
    public synchronized void addListener(T listener) {
        if (listener == null) return;
        for (Object item : listeners) if (unwrap(item) == listener) return;
        listeners.add(weak ? new WeakReference<>(listener) : listener);
    }

    @Override
    public synchronized void removeListener(T listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Object item = unwrap(listeners.get(i));
            if (item == null || item == listener) listeners.remove(i);
        }
    }

    /**
     * Replaces every listener with this one.
     */
    public synchronized void setListener(T listener) {
        listeners.clear();
        addListener(listener);
    }

    public synchronized void clear() {
        listeners.clear();
    }

    private static Object unwrap(Object item) {
        return item instanceof WeakReference ? ((WeakReference<?>) item).get() : item;
    }

    private synchronized List<Object> snapshot() {
        List<Object> live = new ArrayList<>();
        for (Object item : listeners) {
            Object listener = unwrap(item);
            if (listener != null) live.add(listener);
        }
        return live;
    }

    private Object deliver(Method method, Object[] args) throws Throwable {
        Object result = null;
        for (Object listener : snapshot()) {
            try {
                Object value = method.invoke(listener, args);
                if (result == null) result = value;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        return result != null ? result : defaultValue(method.getReturnType());
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return (char) 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        return 0;
    }

    private class Dispatch implements InvocationHandler {
        @Override
        public Object invoke(Object self, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return "Event<" + type.getName() + ">";
                }
            }
            EventInfo info = method.getAnnotation(EventInfo.class);
            if (info == null) info = method.getDeclaringClass().getAnnotation(EventInfo.class);
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            if (info != null && (info.thread() == ThreadPolicy.UiThread) != onMain) {
                (onMain ? IM.onBg() : IM.onUi()).execute(() -> {
                    try {
                        deliver(method, args);
                    } catch (RuntimeException | Error e) {
                        throw e;
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                });
                return defaultValue(method.getReturnType());
            }
            return deliver(method, args);
        }
    }

    /**
     * The app-wide bus: one weakly held Event per listener interface.
     */
    public static class Bus {
        private static final Map<Class<?>, Event<?>> events = new HashMap<>();

        @SuppressWarnings("unchecked")
        private static synchronized <T> Event<T> event(Class<T> type) {
            Event<T> event = (Event<T>) events.get(type);
            if (event == null) events.put(type, event = new Event<>(type));
            return event;
        }

        public static <T> void register(Class<T> type, T listener) {
            event(type).addListener(listener);
        }

        public static <T> void unregister(Class<T> type, T listener) {
            event(type).removeListener(listener);
        }

        public static <T> T post(Class<T> type) {
            return event(type).post();
        }
    }
}
