package androidx.base;

import android.graphics.Color;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.jalrezo.home.bean.MovieSort;
import com.jalrezo.home.ui.activity.BofangqiActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Focus and clicks on BofangqiActivity's category tabs. A selected tab is enlarged and bold and
 * asks, after 200 ms, for its page (pageSwitchTask), closing the filter bar when the tab changed;
 * its filter mark shows when the category has filters (never on the first tab). Clicking the tab
 * of the page already shown opens or closes that grid page's filter bar.
 */
public final class dl implements TvRecyclerView.OnItemListener {
    public final BofangqiActivity a;

    public dl(BofangqiActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        if (itemView == null) {
            return;
        }
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
        d01.Holder holder = d01.holderOf(parent, itemView);
        if (holder != null) {
            holder.title.getPaint().setFakeBoldText(false);
            holder.title.setTextColor(0xBBFFFFFF);
            holder.title.invalidate();
            holder.filter.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        if (a.selectedPosition != position && a.filterLayout != null) {
            a.filterLayout.setVisibility(View.GONE);
        }
        if (itemView == null) {
            return;
        }
        itemView.animate().scaleX(1.1f).scaleY(1.1f).setInterpolator(new BounceInterpolator()).setDuration(300).start();
        d01.Holder holder = d01.holderOf(parent, itemView);
        if (holder != null) {
            holder.title.getPaint().setFakeBoldText(true);
            holder.title.setTextColor(Color.WHITE);
            holder.title.invalidate();
            MovieSort.SortData data = a.adapter.getItem(position);
            boolean hasFilters = data != null && data.filters != null && !data.filters.isEmpty();
            holder.filter.setText(" ▼");
            holder.filter.setVisibility(hasFilters && position != 0 ? View.VISIBLE : View.GONE);
        }
        a.focusedView = itemView;
        a.targetIndex = position;
        a.pageChangePending = true;
        a.handler.removeCallbacks(a.pageSwitchTask);
        a.handler.postDelayed(a.pageSwitchTask, 200);
        a.selectedPosition = position;
    }

    @Override
    public final void onItemClick(TvRecyclerView parent, View itemView, int position) {
        if (itemView == null || a.currentIndex != position || position >= a.fragments.size()) {
            return;
        }
        eh fragment = a.fragments.get(position);
        MovieSort.SortData data = a.adapter.getItem(position);
        if (fragment instanceof GridFragment && data != null && data.filters != null && !data.filters.isEmpty()) {
            d01.Holder holder = d01.holderOf(parent, itemView);
            if (holder != null && position != 0) {
                holder.filter.setVisibility(View.VISIBLE);
                boolean open = a.filterLayout != null && a.filterLayout.getVisibility() == View.VISIBLE;
                holder.filter.setText(open ? " ▼" : " ▲");
            }
            ((GridFragment) fragment).showFilter();
        }
    }
}
