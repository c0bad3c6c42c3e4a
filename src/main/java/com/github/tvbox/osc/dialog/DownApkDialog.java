/*
 * Shows a centred dialog that starts an APK download as soon as it is created and reports its
 * progress. onCreate calls init to inflate and size the window, wires the cancel button, then
 * calls downApk, which passes apkUrl and mHandler to ToolUtils.startDownloadApk. Progress comes
 * back as Handler messages: what 1001 stores the total size, 1002 stores the current size and
 * redraws the percentage text and bar, and 1003 closes the dialog. ToolUtils.isDown is set true on
 * create and false when cancel is pressed.
 */
package com.github.tvbox.osc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.ToolUtils;

public class DownApkDialog extends Dialog {
    private String apkUrl;
    private String apkName;
    protected View convertView;
    protected Context mContext;
    private ProgressBar pb_progress;
    private TextView tvProgress;
    /**
     * Both sizes arrive as floats in Handler messages; the shown percentage is currentSize /
     * countSize * 100 truncated to int, e.g. 2.5 of 10 gives 25.
     */
    private float currentSize;
    private float countSize;


    public DownApkDialog(@NonNull Context context, String apkName, String apkUrl) {
        super(context, R.style.CustomTheme_Dialog);
        mContext = context;
        this.apkName = apkName;
        this.apkUrl = apkUrl;
    }

    private void downApk(){
        tvProgress.setText("下载进度"+":0%");
        downFile(apkUrl);
    }

    /**
     * Must run before any lookup on convertView, because it is what creates convertView.
     */
    public void init() {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_down_apl, null);
        setContentView(convertView);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is 60% of the screen width, so a 1920-pixel-wide display gives a 1152-pixel
        // dialog; height wraps the layout.
        layoutParams.width = (int) (((double) displayMetrics.widthPixels) * 0.6);
        getWindow().setAttributes(layoutParams);
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true consumes the back key, so back cannot close the dialog; in this
                // class it closes through the cancel button or message 1003.
                return i == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        ToolUtils.isDown=true;
        pb_progress = convertView.findViewById(R.id.progress);
        tvProgress = convertView.findViewById(R.id.tv_progress);
        convertView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolUtils.isDown=false;
                dismiss();
            }
        });
        TextView tvApkName = convertView.findViewById(R.id.tv_apkName);
        tvApkName.setText("应用名字"+":"+apkName);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        downApk();
    }

    /**
     * The no-argument Handler delivers on the looper of the thread that creates the dialog, so the
     * view updates below run there; msg.obj must hold a Float for the casts to succeed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1001:
                    countSize = (float) msg.obj;
                    break;
                case 1002:
                    currentSize=(float)msg.obj;

                    // Message 1002 relies on an earlier 1001 having set countSize.
                    tvProgress.setText("下载进度"+": "+ (int) (currentSize / countSize *100f)+"%");
                    pb_progress.setProgress((int) (currentSize / countSize *100f));
                    break;
                case 1003:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * The download, its threading and the messages it posts belong to ToolUtils; this dialog only
     * supplies the context, the URL and mHandler.
     */
    public void downFile(@NonNull final String url) {
        ToolUtils.startDownloadApk(mContext,url,mHandler);
    }

}
