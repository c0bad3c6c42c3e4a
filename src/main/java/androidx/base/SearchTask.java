package androidx.base;

import com.jalrezo.home.ui.activity.SosoActivity;

/** One source's search, run on SosoActivity's search pool. */
public final class SearchTask implements Runnable {
    public final SosoActivity activity;
    public final String sourceKey;

    public SearchTask(SosoActivity activity, String sourceKey) {
        this.activity = activity;
        this.sourceKey = sourceKey;
    }

    @Override
    public void run() {
        activity.viewModel.getSearch(sourceKey, activity.keyword);
    }
}
