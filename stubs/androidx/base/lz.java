package androidx.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EventBus's facade (org.greenrobot.eventbus.EventBus, R8 name {@code lz}):
 * {@link #b()} getDefault, {@link #j} register, {@link #l} unregister, {@link #e} isRegistered,
 * {@link #f} post. Hands on to the real EventBus (eventbus-java). The real bus only knows its own
 * {@code @Subscribe}, so it is built with an index that lists the methods marked {@link py0}.
 * Its Android main thread (for ThreadMode.MAIN) comes from the stand-in
 * org.greenrobot.eventbus.android.AndroidComponentsImpl.
 */
public final class lz {

    private static volatile lz defaultInstance;

    public final EventBus bus;

    private lz(EventBus bus) {
        this.bus = bus;
    }

    public static lz b() {
        if (defaultInstance == null) {
            synchronized (lz.class) {
                if (defaultInstance == null) {
                    defaultInstance = new lz(createBus());
                }
            }
        }
        return defaultInstance;
    }

    /** isRegistered */
    public boolean e(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    /** post */
    public void f(Object event) {
        bus.post(event);
    }

    /** register */
    public void j(Object subscriber) {
        bus.register(subscriber);
    }

    /** unregister */
    public void l(Object subscriber) {
        bus.unregister(subscriber);
    }

    private static EventBus createBus() {
        EventBusBuilder builder = EventBus.builder().addIndex(new Py0Index());
        try {
            // Also the bus behind EventBus.getDefault(), so both names reach the same subscribers.
            return builder.installDefaultEventBus();
        } catch (EventBusException e) {
            return builder.build();
        }
    }

    /** Lists the py0-marked methods of a class, as the annotation processor's index would. */
    static final class Py0Index implements SubscriberInfoIndex {
        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
            List<SubscriberMethod> found = new ArrayList<>();
            for (Method method : subscriberClass.getDeclaredMethods()) {
                py0 annotation = method.getAnnotation(py0.class);
                if (annotation == null) {
                    continue;
                }
                int modifiers = method.getModifiers();
                Class<?>[] params = method.getParameterTypes();
                if ((modifiers & Modifier.PUBLIC) == 0 || (modifiers & Modifier.STATIC) != 0 || params.length != 1) {
                    throw new EventBusException("@py0 method must be public, non-static and take one parameter: "
                            + subscriberClass.getName() + "." + method.getName());
                }
                found.add(new SubscriberMethod(method, params[0], annotation.threadMode(),
                        annotation.priority(), annotation.sticky()));
            }
            if (found.isEmpty()) {
                return null;
            }
            final SubscriberMethod[] methods = found.toArray(new SubscriberMethod[0]);
            return new SubscriberInfo() {
                @Override
                public Class<?> getSubscriberClass() {
                    return subscriberClass;
                }

                @Override
                public SubscriberMethod[] getSubscriberMethods() {
                    return methods;
                }

                @Override
                public SubscriberInfo getSuperSubscriberInfo() {
                    return null;
                }

                @Override
                public boolean shouldCheckSuperclass() {
                    return true;
                }
            };
        }
    }
}
