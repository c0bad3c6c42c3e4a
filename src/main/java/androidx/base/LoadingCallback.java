package androidx.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown while a page loads (registered by App, shown by SosoActivity): a spinner.
 * A tap on it does not ask for a reload.
 */
public class LoadingCallback extends Callback {

    @Override
    protected View onBuildView(Context context) {
        FrameLayout view = new FrameLayout(context);
        ProgressBar progress = new ProgressBar(context);
        view.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
