package com.jalrezo.home.ui.tv.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Animation target over a view's top margin and height: ObjectAnimator sets "marginTop" and
 * "height" through these setters, each one re-applying the params.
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

    public void setHeight(int h) {
        params.height = h;
        view.setLayoutParams(params);
    }
}
