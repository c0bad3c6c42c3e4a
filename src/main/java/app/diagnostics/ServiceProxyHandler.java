/*
 * Backs a dynamic proxy. equals and hashCode are identity-based, and toString returns a fixed
 * label. The onServiceAvailable callback posts follow-up work for the wrapped ServiceBinder onto
 * its main-thread handler. Any other method returns null.
 */
package app.diagnostics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import A1.AccessibilityOff;

public final class ServiceProxyHandler implements InvocationHandler {
    public final ServiceBinder target;

    public ServiceProxyHandler(ServiceBinder serviceBinder) {
        this.target = serviceBinder;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        String name = method.getName();
        if (name != null) {
            switch (name) {
                case "equals":
                    // With no argument, the proxy is compared with null, so equals is true only
                    // when the argument is this same proxy.
                    if (objArr == null || objArr.length == 0) {
                        objArr = null;
                    }
                    return Boolean.valueOf(obj == (objArr != null ? objArr[0] : null));
                case "hashCode":
                    return Integer.valueOf(System.identityHashCode(obj));
                case "toString":
                    return "AerialHisenseSources";
                case "onServiceAvailable":
                    ServiceBinder serviceBinder = this.target;
                    // Posted, not run inline, so the follow-up always runs on the main thread
                    // whatever thread delivered the callback.
                    serviceBinder.handler.post(new AccessibilityOff(5, serviceBinder));
                    return null;
            }
        }
        return null;
    }
}
