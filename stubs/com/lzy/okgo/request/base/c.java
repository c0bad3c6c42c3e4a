package com.lzy.okgo.request.base;

import androidx.base.pl0;
import androidx.base.z0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OkGo's request base class (com.lzy.okgo.request.base.Request, R8 name {@code c}):
 * holds the URL, the query/form params, headers and the tag, and sends itself on OkHttp through
 * {@link pl0} when {@link #execute(z0)} is called. GET ({@code x20}) and POST ({@code bp0}) build
 * the OkHttp request from these.
 */
public abstract class c<T, R extends c> {

    public final String url;
    public final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public Object tag;

    public c(String url) {
        this.url = url;
    }

    // OkGo's params(key, value, isReplace...): replaces an earlier value unless false is passed.
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = urlParams.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Builds the OkHttp request (method, URL, body) for this request. */
    public abstract okhttp3.Request generateRequest();

    /** Adds the headers and the tag; used by the subclasses while building. */
    public okhttp3.Request.Builder baseBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) {
            builder.tag(Object.class, tag);
        }
        return builder;
    }

    /**
     * Sends the request; the callback's methods run on the main thread. Takes any callback, as
     * the callers pair typed and raw requests and callbacks freely.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(z0 callback) {
        pl0.b().enqueue(this, callback);
    }
}
