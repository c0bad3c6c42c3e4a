/*
 * Shows download progress on HomedbActivity, with every callback posting its view work to the UI
 * thread. precent writes the reported number into tv7, while the start and end callbacks change
 * tv4, but only for mark 10001.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.util.DownAPPManager;

class HomedbActivity$22 implements DownAPPManager.OnDownListener {
    final HomedbActivity this$0;

    public HomedbActivity$22(HomedbActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void precent(final int i) {
        this.this$0.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 0 is View.VISIBLE, so tv7 is shown on every report. i + "" renders the int as
                // decimal text, so 37 becomes "37".
                HomedbActivity.getTv7(HomedbActivity$22.this.this$0).setVisibility(0);
                HomedbActivity.getTv7(HomedbActivity$22.this.this$0).setText(i + "");
            }
        });
    }

    @Override
    public void startDownListener(int mark) {
        this.this$0.runOnUiThread(() -> onDownloadStarted(mark));
    }

    private void onDownloadStarted(int mark) {
        // Any mark other than 10001 leaves the views untouched.
        if (mark == 10001) {
            // 8 is View.GONE, so the text set next stays hidden until other code shows the view.
            HomedbActivity.getTv4(this.this$0).setVisibility(8);
            HomedbActivity.getTv4(this.this$0).setText("下载中");
        }
    }

    @Override
    public void endDownListener(int mark) {
        final int i = mark;
        this.this$0.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (i == 10001) {
                    HomedbActivity.getTv4(HomedbActivity$22.this.this$0).setVisibility(8);
                    // The download name is read when the posted run executes, not when the
                    // callback fired.
                    HomedbActivity.getTv4(HomedbActivity$22.this.this$0).setText(HomedbActivity.getDownApkName(HomedbActivity$22.this.this$0));
                }
            }
        });
    }
}
