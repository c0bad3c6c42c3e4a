/*
 * Supplies render views: create() returns a new factory, and each createRenderView call builds a
 * fresh SurfaceRenderView.
 */
package com.github.tvbox.osc.player.render;

import android.content.Context;

import androidx.base.jk0;
import androidx.base.p40;

public class SurfaceRenderViewFactory extends jk0 {

    public static SurfaceRenderViewFactory create() {
        return new SurfaceRenderViewFactory();
    }

    @Override
    public p40 createRenderView(Context context) {
        // The view is built on the caller's Context.
        return new SurfaceRenderView(context);
    }
}
