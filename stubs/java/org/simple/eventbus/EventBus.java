// Stand-in for AndroidEventBus (org.simple.eventbus), a library no registry here serves: delivers a posted
// event to every registered @Subscriber method whose parameter type accepts it and whose tag equals the
// post's tag (DEFAULT_TAG when none is given). A sticky event is also kept, the newest per type and tag,
// and reaches subscribers that registerSticky later, until removeStickyEvent.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static volatile EventBus sDefault;

    private final List<Registration> registrations = new ArrayList<>();
    private final List<StickyEvent> stickyEvents = new ArrayList<>();
    private final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();
    private Handler mainHandler;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    /** Registers the subscriber's @Subscriber methods; registering twice has no further effect. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (registrations) {
            if (find(subscriber) != null) {
                return;
            }
            registrations.add(new Registration(subscriber, findMethods(subscriber.getClass())));
        }
    }

    /** Registers the subscriber and delivers the sticky events it subscribes to. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        Registration registration;
        synchronized (registrations) {
            registration = find(subscriber);
        }
        if (registration == null) {
            return;
        }
        List<StickyEvent> stickies;
        synchronized (stickyEvents) {
            stickies = new ArrayList<>(stickyEvents);
        }
        for (StickyEvent sticky : stickies) {
            deliver(registration, sticky.event, sticky.tag);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (registrations) {
            Registration registration = find(subscriber);
            if (registration != null) {
                registrations.remove(registration);
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Registration> snapshot;
        synchronized (registrations) {
            snapshot = new ArrayList<>(registrations);
        }
        for (Registration registration : snapshot) {
            deliver(registration, event, tag);
        }
    }

    public void postSticky(Object event) {
        postSticky(event, DEFAULT_TAG);
    }

    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        synchronized (stickyEvents) {
            removeSticky(event.getClass(), tag);
            stickyEvents.add(new StickyEvent(event, tag));
        }
        post(event, tag);
    }

    public void removeStickyEvent(Class<?> eventType) {
        removeStickyEvent(eventType, DEFAULT_TAG);
    }

    public void removeStickyEvent(Class<?> eventType, String tag) {
        synchronized (stickyEvents) {
            removeSticky(eventType, tag);
        }
    }

    private void removeSticky(Class<?> eventType, String tag) {
        for (Iterator<StickyEvent> it = stickyEvents.iterator(); it.hasNext(); ) {
            StickyEvent sticky = it.next();
            if (sticky.event.getClass().equals(eventType) && java.util.Objects.equals(sticky.tag, tag)) {
                it.remove();
            }
        }
    }

    private Registration find(Object subscriber) {
        for (Registration registration : registrations) {
            if (registration.subscriber == subscriber) {
                return registration;
            }
        }
        return null;
    }

    private static List<Method> findMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = type; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1
                        || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                String signature = method.getName() + method.getParameterTypes()[0].getName();
                if (seen.contains(signature)) {
                    continue; // overridden in a subclass already found
                }
                seen.add(signature);
                method.setAccessible(true);
                methods.add(method);
            }
        }
        return methods;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private void deliver(Registration registration, Object event, String tag) {
        for (Method method : registration.methods) {
            Subscriber annotation = method.getAnnotation(Subscriber.class);
            if (!annotation.tag().equals(tag) || !box(method.getParameterTypes()[0]).isInstance(event)) {
                continue;
            }
            Runnable call = () -> invoke(registration, method, event);
            switch (annotation.mode()) {
                case POST:
                    call.run();
                    break;
                case ASYNC:
                    asyncExecutor.execute(call);
                    break;
                case MAIN:
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        call.run();
                    } else {
                        mainHandler().post(call);
                    }
                    break;
            }
        }
    }

    private void invoke(Registration registration, Method method, Object event) {
        synchronized (registrations) {
            if (!registrations.contains(registration)) {
                return; // unregistered before a queued delivery ran
            }
        }
        // A subscriber method's exception is rethrown here, so it reaches the caller of post, or
        // the executor or main thread for queued calls, unlike AndroidEventBus, whose default
        // handler catches invocation failures and only prints their stack trace.
        try {
            method.invoke(registration.subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Registration {
        final Object subscriber;
        final List<Method> methods;

        Registration(Object subscriber, List<Method> methods) {
            this.subscriber = subscriber;
            this.methods = methods;
        }
    }

    private static final class StickyEvent {
        final Object event;
        final String tag;

        StickyEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
