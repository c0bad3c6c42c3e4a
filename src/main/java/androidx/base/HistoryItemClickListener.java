package androidx.base;

import android.content.Intent;
import android.view.View;

import com.jalrezo.home.bean.VodInfo;
import com.jalrezo.home.ui.activity.LishijiluActivity;
import com.jalrezo.home.ui.activity.SearchDetailsActivity;

/**
 * Record click in LishijiluActivity: in edit mode it deletes the record; otherwise it opens the
 * details screen with extras "id", "sourceKey" and "title".
 */
public final class HistoryItemClickListener implements HistoryAdapter.OnItemClickListener {
    public final LishijiluActivity activity;

    public HistoryItemClickListener(LishijiluActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(HistoryAdapter adapter, View view, int position) {
        VodInfo info = adapter.items.get(position);
        if (activity.editMode) {
            VodRecordStore.delete(info.sourceKey, info.id);
            adapter.remove(position);
            return;
        }
        Intent intent = new Intent(activity, SearchDetailsActivity.class);
        intent.putExtra("id", info.id);
        intent.putExtra("sourceKey", info.sourceKey);
        intent.putExtra("title", info.name);
        activity.startActivity(intent);
    }
}
