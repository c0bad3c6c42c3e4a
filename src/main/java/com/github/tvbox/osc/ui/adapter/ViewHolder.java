/*
 * Holds one row of an app list built for remote-control use: the row and its button both take
 * focus, and DPAD center or Enter on the row runs the same onClick as a tap. onClick needs storage
 * read permission and a member whose VIP time has not ended, then acts by the button's text. "下载"
 * or "更新" starts a download of the row's getAuthor value, "打开" opens the app by getBm, and any
 * other text installs a downloaded file. Download percentages come back through handler as message
 * 1001 and are written on the button. renewAll starts downloads for every listed app that is not
 * installed.
 */
package com.github.tvbox.osc.ui.adapter;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.apk.AppChecker;
import com.github.tvbox.osc.apk.InstallAPK;
import com.github.tvbox.osc.apk.OpenApp;
import com.github.tvbox.osc.apk.TestAPK;
import com.github.tvbox.osc.bean.AllBean;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.activity.QuanbuActivity;
import com.github.tvbox.osc.ui.activity.VipActivity;
import com.github.tvbox.osc.util.MMkvUtils;
import com.github.tvbox.osc.util.ToolUtils;

import java.util.List;

public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final int UPDATE_INTERVAL = 1000;
    private Context mContext;
    private long downloadId;
    private DownloadManager downloadManager;
    private Runnable runnable;
    private InstallAPK apk;
    private List<AllBean.row> list;
    ImageView imageView;
    TextView tv;
    TextView tv_1;
    Button bt;
    TextView tv_content;
    ProgressBar bar;
    private String directory;
    /**
     * Set by the first click and reset by a runnable posted to the row's queue, so repeat clicks
     * arriving before that runnable runs are ignored.
     */
    private boolean isClicking = false;

    // Shows the download percentage on the button
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 1001 carries the percentage in obj. This handler is passed to
            // ToolUtils.startDownloadApk and runs on the looper of the thread that built the
            // holder.
            if (msg.what == 1001) {
                bt.setText(msg.obj+"%");
            }
        }
    };

    public ViewHolder(View itemView, Context mContext, List<AllBean.row> list) {
        super(itemView);
        this.mContext = mContext;
        this.list = list;
        imageView = itemView.findViewById(R.id.imageView);
        tv = itemView.findViewById(R.id.tv_title);
        tv_1 = itemView.findViewById(R.id.tv);
        bt = itemView.findViewById(R.id.bt);
        tv_content = itemView.findViewById(R.id.tv_content);
        bar = itemView.findViewById(R.id.bar);

        // The row itself is a focus target, so remote navigation lands on whole rows.
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        itemView.setClickable(true);
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Selected state mirrors focus.
                    view.setSelected(true);
                    Log.d("ViewHolder", "获得焦点: " + getAdapterPosition());
                } else {
                    view.setSelected(false);
                    Log.d("ViewHolder", "失去焦点: " + getAdapterPosition());
                }
            }
        });
        itemView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down of center or Enter is consumed, so one press calls onClick
                // once. Other keys return false and keep normal focus movement.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                            keyCode == KeyEvent.KEYCODE_ENTER ||
                            keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        onClick(view);
                        return true;
                    }
                }
                return false;
            }
        });

        // Children other than the button stay out of focus, so the row and bt are the only two
        // stops; bt shares this click listener.
        imageView.setFocusable(false);
        imageView.setFocusableInTouchMode(false);
        tv.setFocusable(false);
        tv.setFocusableInTouchMode(false);
        tv_content.setFocusable(false);
        tv_content.setFocusableInTouchMode(false);
        tv_1.setFocusable(false);
        tv_1.setFocusableInTouchMode(false);
        bt.setFocusable(true);
        bt.setFocusableInTouchMode(true);
        bt.setClickable(true);
        bt.setOnClickListener(this);
        bar.setFocusable(false);
        bar.setFocusableInTouchMode(false);
    }

    /**
     * Loads the stored user under the key "". With no user, or when ToolUtils.getIsEmpty returns
     * false for the token, it opens QuanbuActivity aimed at the member center. Otherwise vip is
     * compared with the current Unix second, so a vip equal to now already counts as ended and
     * opens VipActivity. Returns true only in the remaining case.
     */
    private boolean isVip() {
        ReUserBean loginBean = MMkvUtils.loadReUserBean("");
        if (loginBean == null || !ToolUtils.getIsEmpty(loginBean.msg.token)) {
            Intent i = new Intent(mContext, QuanbuActivity.class);
            i.putExtra("focus_target", "menu_member_center");
            mContext.startActivity(i);
            return false;
        } else {
            long endTimestamp = System.currentTimeMillis() / 1000;
            if (loginBean.msg.info.vip <= endTimestamp) {
                mContext.startActivity(new Intent(mContext, VipActivity.class));
                return false;
            }
            return true;
        }
    }

    /**
     * Looks up one download by an id given as a decimal string. While it runs, the bar shows
     * downloaded*100/total; for example, 512 of 2048 bytes gives 25. Success and failure are
     * handled alike: the bar hides, the button shows, a "下载完成" toast appears and true is returned.
     * Any other status, or no row, returns false.
     */
    private boolean updateProgress(String downloadId, ProgressBar progress) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(Long.parseLong(downloadId));
        Cursor cursor = downloadManager.query(query);

        if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            if (status == DownloadManager.STATUS_RUNNING) {
                int totalBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int downloadedBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                long totalBytes = cursor.getLong(totalBytesIndex);
                long downloadedBytes = cursor.getLong(downloadedBytesIndex);
                int progressPercentage = (int) ((downloadedBytes * 100L) / totalBytes);

                progress.setProgress(progressPercentage);
            } else if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                progress.setVisibility(View.GONE);
                bt.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (isClicking) return;
        isClicking = true;
        itemView.post(new Runnable() {
            @Override
            public void run() {
                isClicking = false;
            }
        });
        int position = getAdapterPosition();

        // Without read permission the click ends here with no prompt.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (isVip()) {
            // The action follows the button's current text, which handler also rewrites with a
            // percentage. While a percentage is shown, a click reaches the install branch.
            if (bt.getText().equals("下载") || bt.getText().equals("更新")) {
                // The click stops with the "文件正在下载" toast only if TestAPK accepts
                // <Downloads>/<title>.apk and getUninatllApkInfo returns false; otherwise the
                // download starts.
                String uninstallPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + list.get(position).getTitle() + ".apk";
                boolean isZipFileReady = new TestAPK().testAPK(uninstallPath);
                if (isZipFileReady) {
                    boolean uninstallApkPath = ToolUtils.getUninatllApkInfo(mContext, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + list.get(position).getTitle() + ".apk");
                    if (!uninstallApkPath) {
                        ToolUtils.showToast(mContext, "文件正在下载", R.drawable.toast_smile);
                        return;
                    }
                }
                ToolUtils.startDownloadApk(mContext, list.get(position).getAuthor(), handler, list, position);
            } else if (bt.getText().equals("打开")) {
                OpenApp openApp = new OpenApp();
                openApp.isOpenApp(mContext, list.get(position).getBm());
            } else {
                apk = new InstallAPK(list.get(position).getBm());
                // The install path is the app's files directory plus the part of getAuthor after
                // its last "/". For example, ".../x/app.apk" gives files/app.apk. With no "/",
                // lastIndexOf gives -1, substring starts at 0 and the whole value is used.
                directory = "/data/data/" + ToolUtils.getCurrentPackageName(mContext) + "/files/" + list.get(position).getAuthor().substring(list.get(position).getAuthor().lastIndexOf("/") + 1);
                apk.installApk(directory, mContext, position);
            }
        }
    }

    /**
     * Checks each row by getBm with AppChecker and starts downloads for all that are missing, one
     * after another without waiting. list.indexOf returns the first equal row, so duplicate rows
     * share that index.
     */
    public void renewAll() {
        if (list.isEmpty()) return;
        for (AllBean.row row : list) {
            AppChecker appChecker = new AppChecker();
            boolean isInstall = appChecker.isAppInstalled(mContext, row.getBm());
            if (!isInstall) {
                ToolUtils.startDownloadApk(mContext, row.getAuthor(), handler, list, list.indexOf(row));
            }
        }
    }
}
