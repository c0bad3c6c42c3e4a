package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.PlaySettingsActivity;
import com.orhanobut.hawk.Hawk;

/** Play settings: switches the search results ("search_view") between thumbnails (0) and a text list (1). */
public final class SearchViewClickListener implements View.OnClickListener {

    public final PlaySettingsActivity activity;

    public SearchViewClickListener(PlaySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int view = Hawk.get("search_view", 0) == 0 ? 1 : 0;
        Hawk.put("search_view", view);
        activity.searchViewText.setText(view == 0 ? "缩略图" : "文字列表");
    }
}
