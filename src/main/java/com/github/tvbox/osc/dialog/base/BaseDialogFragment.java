/*
 * Serves as the base for fragment-hosted dialogs whose subclasses supply their layout in
 * createView. onCreateDialog builds a BaseDialog with a full-size dimmed window; onCreateView
 * calls createView, which is expected to call setContentView, and returns the FrameLayout rootView
 * wrapping the inflated content. When isCancelable is true, taps that reach rootView dismiss the
 * dialog. onResume re-applies width, height and dim on every resume, while dismiss and show commit
 * with state loss allowed. One OnDismissListener is run before DialogFragment's own dismiss
 * handling.
 */
package com.github.tvbox.osc.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.d;
import com.github.tvbox.osc.R;

public abstract class BaseDialogFragment extends DialogFragment {


    private boolean isInit;
    private FrameLayout rootView;
    private View contentView;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity supplies the context and getStyle the theme; the content is null because the
        // fragment's view fills the dialog later.
        Dialog dialog = new BaseDialog(getActivity(), null, getStyle());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = dim();
        window.setAttributes(layoutParams);
        // This runs before onCreateView, while rootView is still null, so here it only sets the
        // framework flag.
        setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If createView does not call setContentView, rootView stays null and the dialog has no
        // view.
        createView(savedInstanceState);
        isInit = true;
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) onDismissListener.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (isTransparentStatusBar()) {
            // With a transparent status bar the window is anchored to the bottom and given the
            // display's height in pixels; getRealSize, available from API 17, includes system
            // decoration areas, while older devices use getSize.
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) d.a().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Point point = new Point();
                if (Build.VERSION.SDK_INT >= 17) {
                    windowManager.getDefaultDisplay().getRealSize(point);
                } else {
                    windowManager.getDefaultDisplay().getSize(point);
                }
                lp.height = point.y;
            } else {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        } else {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.dimAmount = dim();
        window.setAttributes(lp);
        super.onResume();
    }

    /**
     * Besides the framework flag, this adds or removes rootView's tap-to-dismiss listener once
     * rootView exists.
     */
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if (rootView == null) return;
        if (cancelable) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            rootView.setOnClickListener(null);
        }
    }

    public void setContentView(int resId) {
        // Each call replaces rootView and contentView; the content spans the full width, wraps its
        // height and is centred vertically in the frame.
        rootView = new FrameLayout(getActivity());
        contentView = LayoutInflater.from(getActivity()).inflate(resId, null);
        FrameLayout.LayoutParams LayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        LayoutParams.gravity = Gravity.CENTER_VERTICAL;
        contentView.setLayoutParams(LayoutParams);
        rootView.addView(contentView);
        if (isCancelable()) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // This listener consumes back presses, so they do not reach BaseDialog.onBackPressed;
            // getDialog is non-null here because onCreateDialog runs before onCreateView.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            rootView.setOnClickListener(null);
        }
    }

    public abstract void createView(Bundle savedInstanceState);


    /**
     * Subclasses override this to change the window's dimAmount.
     */
    public float dim() {
        return 0.65f;
    }


    public void dismiss() {
        // Allowing state loss lets dismissal proceed after the host has saved its state, where a
        // normal commit would throw.
        dismissAllowingStateLoss();
    }

    public <V extends View> V findView(int id) {
        // Returns null until setContentView has run.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    public int getStyle() {
        return R.style.dialog_fragment;
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces whatever child fragment sits in container id inside this dialog's view.
     */
    public void setFragment(int id, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(id, fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void setFullScreen() {
        // This method, setGravity and setWrapContentView change contentView's existing FrameLayout
        // params in place, so they need setContentView to have run first.
        contentView.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void setGravity(int gravity) {
        FrameLayout.LayoutParams LayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        LayoutParams.gravity = gravity;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setWrapContentView() {
        contentView.getLayoutParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Holds one listener; each setOnDismissListener call replaces the previous one.
     */
    private OnDismissListener onDismissListener;

    //回调结果
    public interface OnDismissListener {
        void onDismiss();
    }
}
