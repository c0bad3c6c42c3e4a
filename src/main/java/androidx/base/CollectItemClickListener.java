package androidx.base;

import android.content.Intent;
import android.view.View;

import com.jalrezo.home.ui.activity.SearchDetailsActivity;
import com.jalrezo.home.ui.activity.ShoucangActivity;

/**
 * Favourite click in ShoucangActivity: in edit mode it deletes the favourite; otherwise it opens
 * the details screen with extras "id", "sourceKey" and "title".
 */
public final class CollectItemClickListener implements CollectAdapter.OnItemClickListener {
    public final ShoucangActivity activity;

    public CollectItemClickListener(ShoucangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CollectAdapter adapter, View view, int position) {
        VodCollect item = adapter.items.get(position);
        if (activity.editMode) {
            AppDatabase.getInstance().getCollectDao().delete(item);
            adapter.remove(position);
            return;
        }
        Intent intent = new Intent(activity, SearchDetailsActivity.class);
        intent.putExtra("id", item.vodId);
        intent.putExtra("sourceKey", item.sourceKey);
        intent.putExtra("title", item.name);
        activity.startActivity(intent);
    }
}
