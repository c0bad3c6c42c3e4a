package androidx.base;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/** Focus effect of the favourites grid (and, by HistoryItemListener, the history grid): the selected card grows, the one left shrinks back. */
public class GridItemListener implements TvRecyclerView.OnItemListener {

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).start();
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
