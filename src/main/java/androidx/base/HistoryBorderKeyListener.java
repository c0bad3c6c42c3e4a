package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.LishijiluActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.talrora.app.R;

/**
 * At the history grid's right edge, a right key moves focus to the delete button and is consumed;
 * other directions get the default handling.
 */
public final class HistoryBorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    public final LishijiluActivity activity;

    public HistoryBorderKeyListener(LishijiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        if (direction == View.FOCUS_RIGHT) {
            View del = activity.findViewById(R.id.tvDel);
            if (del != null) {
                del.requestFocus();
            }
            return true;
        }
        return false;
    }
}
