package org.greenrobot.eventbus.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.logging.Level;

/**
 * Stand-in for the Android part of EventBus (the "eventbus" Android library's
 * org.greenrobot.eventbus.android.AndroidComponentsImpl), which eventbus-java looks up by name
 * and without which it refuses to register subscribers on Android. Gives the bus a logger on
 * android.util.Log and a main thread on Android's main Looper, so that ThreadMode.MAIN
 * subscribers run there. The bus's Subscription type and invokeSubscriber are package-private,
 * so the poster reaches them by reflection.
 */
public final class AndroidComponentsImpl extends AndroidComponents {

    public AndroidComponentsImpl() {
        super(new AndroidLogger(), new LooperMainThreadSupport());
    }

    static final class AndroidLogger implements Logger {
        @Override
        public void log(Level level, String msg) {
            Log.println(priority(level), "EventBus", msg);
        }

        @Override
        public void log(Level level, String msg, Throwable th) {
            Log.println(priority(level), "EventBus", msg + "\n" + Log.getStackTraceString(th));
        }

        private static int priority(Level level) {
            int value = level.intValue();
            if (value < Level.INFO.intValue()) {
                return Log.DEBUG;
            }
            if (value < Level.WARNING.intValue()) {
                return Log.INFO;
            }
            if (value < Level.SEVERE.intValue()) {
                return Log.WARN;
            }
            return Log.ERROR;
        }
    }

    static final class LooperMainThreadSupport implements MainThreadSupport {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public boolean isMainThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public Poster createPoster(EventBus eventBus) {
            return (Poster) Proxy.newProxyInstance(Poster.class.getClassLoader(), new Class<?>[]{Poster.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "enqueue":
                                final Object subscription = args[0];
                                final Object event = args[1];
                                handler.post(() -> deliver(eventBus, subscription, event));
                                return null;
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            default:
                                return "MainLooperPoster";
                        }
                    });
        }

        private static void deliver(EventBus eventBus, Object subscription, Object event) {
            try {
                Field active = subscription.getClass().getDeclaredField("active");
                active.setAccessible(true);
                if (!active.getBoolean(subscription)) {
                    return;  // unregistered after the post
                }
                Method invoke = EventBus.class.getDeclaredMethod("invokeSubscriber", subscription.getClass(), Object.class);
                invoke.setAccessible(true);
                invoke.invoke(eventBus, subscription, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("EventBus main thread delivery failed", e);
            }
        }
    }
}
