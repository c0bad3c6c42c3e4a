package androidx.base;

import android.content.Intent;
import android.view.View;

import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.ui.activity.SearchDetailsActivity;
import com.jalrezo.home.ui.activity.SosoActivity;

/**
 * Search result click in SosoActivity: opens the details screen with the video's id, source key
 * and name as extras "id", "sourceKey" and "title".
 */
public final class ResultItemClickListener implements SearchResultAdapter.OnItemClickListener {
    public final SosoActivity activity;

    public ResultItemClickListener(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SearchResultAdapter adapter, View view, int position) {
        Movie.Video video = adapter.h.get(position);
        if (video == null) {
            return;
        }
        Intent intent = new Intent(activity, SearchDetailsActivity.class);
        intent.putExtra("id", video.id);
        intent.putExtra("sourceKey", video.sourceKey);
        intent.putExtra("title", video.name);
        activity.startActivity(intent);
    }
}
