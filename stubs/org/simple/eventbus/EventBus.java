/* Stand-in for AndroidEventBus (org.simple.eventbus, not served by any registry here): tag and
 * parameter-type routed publish/subscribe. register() collects the @Subscriber methods of an
 * object; post(event, tag) calls every registered method whose tag equals the tag and whose
 * parameter type accepts the event, on the thread its ThreadMode names. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";

    private static final EventBus sDefault = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Registering the same object twice has no further effect.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        Class<?> clazz = subscriber.getClass();
        while (clazz != null && !isFrameworkClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) {
                subscriptions.remove(i);
            }
        }
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.method.getParameterTypes()[0].isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            switch (s.mode) {
                case MAIN:
                    new Handler(Looper.getMainLooper()).post(() -> s.invoke(event));
                    break;
                case ASYNC:
                    new Thread(() -> s.invoke(event)).start();
                    break;
                default:
                    s.invoke(event);
                    break;
            }
        }
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            // An object unregistered after the post is not called any more.
            synchronized (EventBus.this) {
                if (!subscriptions.contains(this)) {
                    return;
                }
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + method, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
