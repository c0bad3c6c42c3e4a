package androidx.base;

import com.jalrezo.home.ui.activity.SosoActivity;

/** Searches the keyword handed to SosoActivity by its intent. */
public final class AutoSearchRunnable implements Runnable {
    public final SosoActivity activity;
    public final String keyword;

    public AutoSearchRunnable(SosoActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        SearchClickListener.search(activity, keyword);
    }
}
