package androidx.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown when a page has nothing to show (registered by App, shown by SosoActivity).
 * A tap on it asks the page to reload.
 */
public class EmptyCallback extends Callback {

    @Override
    protected View onBuildView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("暂无数据");
        return view;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
