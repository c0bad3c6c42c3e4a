package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Glide's bitmap transformation base
 * (com.bumptech.glide.load.resource.bitmap.BitmapTransformation): turns the decoded bitmap into
 * the one shown, for a target of outWidth x outHeight (the bitmap's own size when the target has
 * none). Runs on a loader thread.
 */
public abstract class BitmapTransformation {

    public abstract Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight);
}
