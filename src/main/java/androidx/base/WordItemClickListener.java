package androidx.base;

import android.view.View;

import com.jalrezo.home.ui.activity.SosoActivity;

/**
 * Hot word / suggestion click in SosoActivity: puts the word in the input field and searches it.
 */
public final class WordItemClickListener implements SearchWordAdapter.OnItemClickListener {
    public final SosoActivity activity;

    public WordItemClickListener(SosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SearchWordAdapter adapter, View view, int position) {
        String word = adapter.h.get(position);
        activity.searchInput.setText(word);
        SearchClickListener.search(activity, word);
    }
}
