/**
 * Stand-in for LoadSir's state container (com.kingja.loadsir.core.LoadLayout): a FrameLayout that
 * holds the page's content view and shows one registered state view over it (or only the content).
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> currentCallback;
    private View shownStateView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        successView = callback.getRootView();
        callbacks.put(SuccessCallback.class, callback);
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, context, onReloadListener);
        callbacks.put(copy.getClass(), copy);
    }

    public void showCallback(final Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(callback.getName() + " is not registered with LoadSir");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(callback);
                }
            });
        }
    }

    private void show(Class<? extends Callback> status) {
        if (currentCallback == status) {
            return;
        }
        if (currentCallback != null && currentCallback != SuccessCallback.class) {
            callbacks.get(currentCallback).onDetach();
        }
        if (shownStateView != null) {
            removeView(shownStateView);
            shownStateView = null;
        }
        if (status == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            Callback state = callbacks.get(status);
            successView.setVisibility(state.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            View view = state.getRootView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shownStateView = view;
            state.onAttach(context, view);
        }
        currentCallback = status;
    }
}
