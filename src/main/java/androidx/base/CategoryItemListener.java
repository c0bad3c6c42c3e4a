package androidx.base;

import android.view.View;

import com.jalrezo.home.bean.YecaoCategory;
import com.jalrezo.home.ui.activity.YecaoKoulingActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * YecaoKoulingActivity's category tabs: selecting or clicking a tab filters the apps by it.
 */
public final class CategoryItemListener implements TvRecyclerView.OnItemListener {
    public final YecaoKoulingActivity a;

    public CategoryItemListener(YecaoKoulingActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public final void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        select(position);
    }

    @Override
    public final void onItemClick(TvRecyclerView parent, View itemView, int position) {
        select(position);
    }

    private void select(int position) {
        YecaoCategory category = a.categoryAdapter != null ? a.categoryAdapter.getItem(position) : null;
        if (category != null) {
            YecaoKoulingActivity.switchCategory(a, category.id, category.name);
        }
    }
}
