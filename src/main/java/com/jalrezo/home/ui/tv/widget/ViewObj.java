package com.jalrezo.home.ui.tv.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Animation target over a view's margins and size: ObjectAnimator sets "marginTop",
 * "marginLeft", "height" and "width" through these setters, each one re-applying the params.
 */
public class ViewObj {
    private final View view;
    private final ViewGroup.MarginLayoutParams params;

    public ViewObj(View view, ViewGroup.MarginLayoutParams params) {
        this.view = view;
        this.params = params;
    }

    public void setMarginTop(int mt) {
        params.topMargin = mt;
        view.setLayoutParams(params);
    }

    public void setMarginLeft(int ml) {
        params.leftMargin = ml;
        view.setLayoutParams(params);
    }

    public void setHeight(int h) {
        params.height = h;
        view.setLayoutParams(params);
    }

    public void setWidth(int w) {
        params.width = w;
        view.setLayoutParams(params);
    }
}
