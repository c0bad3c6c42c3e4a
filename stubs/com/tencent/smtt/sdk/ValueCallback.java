/** Stand-in for X5's value callback (com.tencent.smtt.sdk.ValueCallback): receives a result such as evaluateJavascript's. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
