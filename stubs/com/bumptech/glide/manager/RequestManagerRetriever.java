package com.bumptech.glide.manager;

import android.content.Context;

import androidx.base.rs0;

import com.bumptech.glide.Glide;

/**
 * Stand-in for Glide's request manager retriever
 * (com.bumptech.glide.manager.RequestManagerRetriever): hands out the request manager for an
 * Activity/Fragment host ({@link #e}, {@link #h}: its get(...) forms).
 */
public final class RequestManagerRetriever {

    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public rs0 e(Context context) {
        return new rs0(glide, context);
    }

    public rs0 h(Context context) {
        return new rs0(glide, context);
    }
}
