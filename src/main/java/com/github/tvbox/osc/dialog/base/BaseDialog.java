/*
 * Builds a centred Dialog with optional content and a hook that runs on back. onBackPressed
 * dismisses, then calls the callback set through setOnBackPressed, then lets Dialog handle back.
 */
package com.github.tvbox.osc.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class BaseDialog extends Dialog {

    Callback<BaseDialog> backPressed;
    public BaseDialog(@NonNull Context context, View contentView, @StyleRes int style) {
        super(context, style);
        // A null contentView lets callers such as BaseDialogFragment supply the content
        // afterwards.
        if(contentView!=null)
            setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }
    @Override
    public void onBackPressed() {
        dismiss();
        if(backPressed!=null){
            backPressed.execute(this);
        }
        super.onBackPressed();
    }

    public void setOnBackPressed(Callback<BaseDialog> callback){
        backPressed=callback;
    }


    public interface Callback<T>{
        void execute(T target);
    }
}
