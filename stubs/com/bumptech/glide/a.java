package com.bumptech.glide;

import android.content.Context;

import androidx.base.rs0;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Stand-in for Glide's entry class under its R8 name ({@code com.bumptech.glide.a}, i.e.
 * com.bumptech.glide.Glide's statics): {@link #c}/{@link #e} getRetriever(context),
 * {@link #f}/{@link #h} with(context). The work is done by {@link Glide}.
 */
public final class a {

    private a() {
    }

    public static RequestManagerRetriever c(Context context) {
        return new RequestManagerRetriever(Glide.get(context));
    }

    public static RequestManagerRetriever e(Context context) {
        return new RequestManagerRetriever(Glide.get(context));
    }

    public static rs0 f(Context context) {
        return Glide.with(context);
    }

    public static rs0 h(Context context) {
        return Glide.with(context);
    }
}
