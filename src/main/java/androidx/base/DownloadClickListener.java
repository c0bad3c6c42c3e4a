package androidx.base;

import com.jalrezo.home.bean.YecaoApp;
import com.jalrezo.home.ui.activity.YecaoKoulingActivity;

/**
 * The download button of an app card asks YecaoKoulingActivity to confirm the download.
 */
public final class DownloadClickListener implements AppAdapter.OnDownloadClickListener {
    public final YecaoKoulingActivity a;

    public DownloadClickListener(YecaoKoulingActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onDownloadClick(YecaoApp app, int position) {
        a.confirmDownload(app);
    }
}
