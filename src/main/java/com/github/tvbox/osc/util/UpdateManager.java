/*
 * Decides whether a newer app version is available and offers it through a single update dialog.
 * The version (appBb), message (appNshow) and URL (appNurl) come from the config's msg, and are
 * compared against ToolUtils.getVersion with isNewVersionAvailable. A hit goes through
 * showUpdateDialog, which guards with the volatile isUpdateDialogShowing flag so only one dialog
 * is up at a time, and on confirmation hands the URL to ToolUtils.startDownloadApk. The flag is
 * cleared on dismiss, cancel, display failure or the reset and destroy methods. Registered
 * callbacks are told about downloads, errors and cancellation, and checkVersionStatus reports the
 * result without any UI.
 */
package com.github.tvbox.osc.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.view.HomeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局更新管理器
 * 统一管理应用更新检查和提示
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";
    /**
     * Lazily created by getInstance and kept for the life of the process, so the dialog flag and
     * callback list are shared by every caller.
     */
    private static UpdateManager instance;
    /**
     * Bound to the main looper and passed to ToolUtils.startDownloadApk as the handler for its
     * download work.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    
    // 防重复显示标记
    private volatile boolean isUpdateDialogShowing = false;
    
    // 更新回调接口
    public interface UpdateCallback {
        /**
         * isForceUpdate tells the listener whether the user may postpone the update.
         */
        void onUpdateAvailable(String newVersion, String updateMessage, String downloadUrl, boolean isForceUpdate);
        void onUpdateDownloaded(String filePath);
        void onUpdateError(String error);
        void onUpdateCancelled();
    }
    
    /**
     * Plain ArrayList with no locking, so register, unregister and notify are expected to run on
     * one thread.
     */
    private List<UpdateCallback> callbacks = new ArrayList<>();
    
    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private UpdateManager() {}
    
    /**
     * synchronized so that two threads racing on the first call cannot each create a separate
     * instance.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }
    
    /**
     * 添加更新回调
     */
    public void registerCallback(UpdateCallback callback) {
        // Null is ignored, and a callback already present, checked by equals, is not added twice,
        // so each listener is notified at most once per event.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
    
    /**
     * 移除更新回调
     */
    public void unregisterCallback(UpdateCallback callback) {
        // Removing a callback that was never registered simply leaves the list unchanged.
        callbacks.remove(callback);
    }
    
    /**
     * 检查并显示更新
     */
    public void checkAndShowUpdate(Context context, InitBean config) {
        // Automatic check: it shows a dialog when an update exists and stays silent otherwise.
        Log.d(TAG, "=== 开始检查更新 ===");
        
        // Without msg none of the version fields exist, so the check ends before any dialog state
        // is touched.
        if (config == null || config.msg == null) {
            Log.d(TAG, "配置数据为空，跳过更新检查");
            return;
        }
        
        Log.d(TAG, "配置数据存在，开始检查版本信息");
        Log.d(TAG, "appBb字段值: " + config.msg.appBb);
        Log.d(TAG, "appNshow字段值: " + config.msg.appNshow);
        Log.d(TAG, "appNurl字段值: " + config.msg.appNurl);
        
        // This branch chooses on getIsEmpty without negation, while checkVersionStatus and
        // manualCheckUpdate take the same branch on its negation.
        if (ToolUtils.getIsEmpty(config.msg.appBb)) {
            String newVersionCode = config.msg.appBb;
            String currentVersionCode = ToolUtils.getVersion(context);
            
            Log.d(TAG, "=== 详细版本比较信息 ===");
            Log.d(TAG, "原始最新版本: " + newVersionCode);
            Log.d(TAG, "原始当前版本: " + currentVersionCode);
            
            // Lowercasing here matters only for the logged compareTo value; isNewVersionAvailable
            // trims and lowercases again itself.
            String currentVersion = currentVersionCode.toLowerCase();
            String latestVersion = newVersionCode.toLowerCase();
            
            Log.d(TAG, "转换后当前版本: " + currentVersion);
            Log.d(TAG, "转换后最新版本: " + latestVersion);
            Log.d(TAG, "版本比较结果: " + latestVersion.compareTo(currentVersion));
            
            // Arguments are passed as (current, latest); swapping them would invert the result.
            if (isNewVersionAvailable(currentVersion, latestVersion)) {
                Log.d(TAG, "✅ 发现新版本: " + latestVersion + " (当前: " + currentVersion + ")");
                // updateType is passed as 1, and showUpdateDialog forwards it without branching on
                // it.
                showUpdateDialog(context, config.msg.appNshow, config.msg.appBb, config.msg.appNurl, 1);
            } else {
                Log.d(TAG, "❌ 当前已是最新版本: " + currentVersion + " >= " + latestVersion);
            }
        } else {
            Log.d(TAG, "❌ 没有新版本信息 - appBb字段为空");
        }
        
        Log.d(TAG, "=== 更新检查完成 ===");
    }
    
    /**
     * 显示更新对话框
     */
    public void showUpdateDialog(Context context, String updateMessage, String newVersion, String downloadUrl, int updateType) {
        // 检查是否已经在显示对话框
        if (isUpdateDialogShowing) {
            Log.d(TAG, "更新对话框已显示，跳过重复显示");
            return;
        }
        
        // A dialog needs an Activity window, so an application or service context is rejected
        // before the flag is set.
        if (!(context instanceof Activity)) {
            Log.e(TAG, "Context不是Activity，无法显示对话框");
            return;
        }
        
        Activity activity = (Activity) context;
        // A finishing Activity cannot host a new window; the flag stays false, so a later call may
        // still show the dialog.
        if (activity.isFinishing()) {
            Log.e(TAG, "Activity已结束，无法显示对话框");
            return;
        }
        
        // 标记正在显示对话框
        isUpdateDialogShowing = true;
        
        // The flag is set before building the dialog and cleared in the catch, so a failed inflate
        // or show does not block every later update prompt.
        try {
            Log.d(TAG, "开始显示更新对话框");
            showOriginalUpdateDialog(activity, updateMessage, newVersion, downloadUrl, updateType);
        } catch (Exception e) {
            Log.e(TAG, "显示更新对话框失败", e);
            isUpdateDialogShowing = false;
        }
    }
    
    /**
     * 显示原始样式的更新对话框
     */
    private void showOriginalUpdateDialog(Activity activity, String updateMessage, String newVersion, String downloadUrl, int updateType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        HomeDialog dialog = new HomeDialog(activity, R.style.DialogStyle);
        View dialogView = inflater.inflate(R.layout.tv_exit_dialog_layout, null);
        
        // Neither back nor an outside touch closes this dialog; it goes away only through the
        // cancel button or an explicit dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        
        TextView tvContent = dialogView.findViewById(R.id.tv_exit_msg);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        
        dialog.addContentView(dialogView, layout);
        dialog.setContentView(dialogView);
        
        // 设置更新内容
        Log.d(TAG, "=== 更新对话框内容设置 ===");
        Log.d(TAG, "description参数: " + updateMessage);
        Log.d(TAG, "tvContent是否为空: " + (tvContent == null));
        // If the layout lacks tv_exit_msg the dialog still shows, just without the update text.
        if (tvContent != null) {
            tvContent.setText(updateMessage);
            Log.d(TAG, "已设置TextView内容: " + tvContent.getText());
        } else {
            Log.e(TAG, "tv_exit_msg TextView未找到！");
        }
        
        // 设置按钮
        View okBtn = dialogView.findViewById(R.id.lv_exit_ok);
        View cancleBtn = dialogView.findViewById(R.id.lv_exit_cancle);
        
        // The focus ids make up and down on a D-pad toggle between the two buttons, while left and
        // right keep focus on the current button.
        okBtn.setNextFocusUpId(R.id.lv_exit_cancle);
        okBtn.setNextFocusDownId(R.id.lv_exit_cancle);
        okBtn.setNextFocusLeftId(R.id.lv_exit_ok);
        okBtn.setNextFocusRightId(R.id.lv_exit_ok);
        cancleBtn.setNextFocusUpId(R.id.lv_exit_ok);
        cancleBtn.setNextFocusDownId(R.id.lv_exit_ok);
        cancleBtn.setNextFocusLeftId(R.id.lv_exit_cancle);
        cancleBtn.setNextFocusRightId(R.id.lv_exit_cancle);

        // The dialog is not dismissed here; the button is disabled after the download starts so
        // repeated presses cannot launch parallel downloads, and the flag stays true while the
        // dialog remains open.
        okBtn.setOnClickListener(v -> {
            Log.d(TAG, "用户选择立即更新");
            startDownload(activity, downloadUrl);
            okBtn.setEnabled(false);
            ToolUtils.showToast(activity, "等我一下，我正在下载中...", R.drawable.toast_smile);
        });

        // Clearing the flag here and again in the dismiss listener means it ends up false by
        // either path.
        cancleBtn.setOnClickListener(v -> {
            Log.d(TAG, "用户选择取消更新");
            dialog.dismiss();
            isUpdateDialogShowing = false;
        });
        cancleBtn.setVisibility(View.VISIBLE);
        
        // Catches any other dismissal, for example by Activity code, so the singleton never keeps
        // reporting a dialog that is gone.
        dialog.setOnDismissListener(dialog1 -> {
            isUpdateDialogShowing = false;
        });
        
        dialog.show();
        // Called after show so the confirm button holds initial focus for remote-control
        // navigation.
        requestFocusView(okBtn);
    }
    
    /**
     * 显示强制更新对话框
     */
    private void showForceUpdateDialog(Activity activity, String updateMessage, String newVersion, String downloadUrl) {
        // Same layout as the dialog above, but with relabelled buttons, the version prefixed to
        // the text, and dismissal on confirm.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        HomeDialog dialog = new HomeDialog(activity, R.style.DialogStyle);
        View dialogView = inflater.inflate(R.layout.tv_exit_dialog_layout, null);
        
        // This variant, unlike the one above, can be closed with back, and that goes through the
        // dismiss listener, which clears the flag without notifying callbacks.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        
        TextView tvContent = dialogView.findViewById(R.id.tv_exit_msg);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        
        dialog.addContentView(dialogView, layout);
        dialog.setContentView(dialogView);
        
        // Example: version "2.1" and message "fixes" give "发现新版本 2.1", a blank line, then "fixes".
        tvContent.setText("发现新版本 " + newVersion + "\n\n" + updateMessage);
        
        // 设置按钮
        View okBtn = dialogView.findViewById(R.id.lv_exit_ok);
        View cancleBtn = dialogView.findViewById(R.id.lv_exit_cancle);
        ((TextView) okBtn.findViewById(R.id.tv_exit_confirm)).setText("立即更新");
        ((TextView) cancleBtn.findViewById(R.id.tv_exit_cancle)).setText("稍后再说");
        
        okBtn.setNextFocusUpId(R.id.lv_exit_cancle);
        okBtn.setNextFocusDownId(R.id.lv_exit_cancle);
        okBtn.setNextFocusLeftId(R.id.lv_exit_ok);
        okBtn.setNextFocusRightId(R.id.lv_exit_ok);
        cancleBtn.setNextFocusUpId(R.id.lv_exit_ok);
        cancleBtn.setNextFocusDownId(R.id.lv_exit_ok);
        cancleBtn.setNextFocusLeftId(R.id.lv_exit_cancle);
        cancleBtn.setNextFocusRightId(R.id.lv_exit_cancle);
        
        // The dialog is dismissed before the download starts, so the user returns to the app while
        // the download helper takes over.
        okBtn.setOnClickListener(v -> {
            Log.d(TAG, "用户选择立即更新");
            dialog.dismiss();
            isUpdateDialogShowing = false;
            startDownload(activity, downloadUrl);
        });
        
        // Postponing clears the flag and then tells every registered callback through
        // onUpdateCancelled.
        cancleBtn.setOnClickListener(v -> {
            Log.d(TAG, "用户选择稍后再说");
            dialog.dismiss();
            isUpdateDialogShowing = false;
            notifyUpdateCancelled();
        });
        
        dialog.setOnDismissListener(dialog1 -> {
            isUpdateDialogShowing = false;
        });
        
        dialog.show();
    }
    
    /**
     * 显示可选更新对话框
     */
    private void showOptionalUpdateDialog(Activity activity, String updateMessage, String newVersion, String downloadUrl) {
        // Built with HomeDialog.Builder instead of the custom layout, with the version shown in
        // the title.
        HomeDialog.Builder builder = new HomeDialog.Builder(activity);
        builder.setTitle("发现新版本 " + newVersion);
        
        // Each ';'-separated item goes on its own line; "a;b;" splits to ["a","b"] because
        // trailing empty strings are dropped, so the text is "a\nb" with no trailing newline.
        String[] updateArray = updateMessage.split(";");
        StringBuilder messageBuilder = new StringBuilder();
        for (int i = 0; i < updateArray.length; i++) {
            if (i == updateArray.length - 1) {
                messageBuilder.append(updateArray[i]);
            } else {
                messageBuilder.append(updateArray[i]).append("\n");
            }
        }
        builder.setMessage(messageBuilder.toString());
        
        // Confirming dismisses, clears the flag and starts the download, in the same order as the
        // variant above.
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "用户选择立即更新");
                dialog.dismiss();
                isUpdateDialogShowing = false;
                startDownload(activity, downloadUrl);
            }
        });
        
        // The neutral button postpones the update and notifies listeners exactly as the relabelled
        // cancel button does.
        builder.setNeutralButton("稍后提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "用户选择稍后提醒");
                dialog.dismiss();
                isUpdateDialogShowing = false;
                notifyUpdateCancelled();
            }
        });
        
        builder.create().show();
    }
    
    /**
     * 开始下载更新
     */
    private void startDownload(Context context, String downloadUrl) {
        Log.d(TAG, "开始下载APK: " + downloadUrl);
        // The main-thread handler lets the download helper post its work back to the UI thread.
        ToolUtils.startDownloadApk(context, downloadUrl, mHandler);
    }
    
    /**
     * 通知更新可用
     */
    private void notifyUpdateAvailable(String newVersion, String updateMessage, String downloadUrl, boolean isForceUpdate) {
        // Each callback runs in its own try so one throwing listener does not keep the rest from
        // being notified.
        for (UpdateCallback callback : callbacks) {
            try {
                callback.onUpdateAvailable(newVersion, updateMessage, downloadUrl, isForceUpdate);
            } catch (Exception e) {
                Log.e(TAG, "通知更新可用回调失败", e);
            }
        }
    }
    
    /**
     * 通知更新下载完成
     */
    public void notifyUpdateDownloaded(String filePath) {
        // Public so the download code can report the saved file path through the manager to all
        // listeners.
        for (UpdateCallback callback : callbacks) {
            try {
                callback.onUpdateDownloaded(filePath);
            } catch (Exception e) {
                Log.e(TAG, "通知更新下载完成回调失败", e);
            }
        }
    }
    
    /**
     * 通知更新错误
     */
    public void notifyUpdateError(String error) {
        // Same per-callback isolation as the other notify methods; a listener's exception is
        // logged and skipped.
        for (UpdateCallback callback : callbacks) {
            try {
                callback.onUpdateError(error);
            } catch (Exception e) {
                Log.e(TAG, "通知更新错误回调失败", e);
            }
        }
    }
    
    /**
     * 通知更新取消
     */
    private void notifyUpdateCancelled() {
        for (UpdateCallback callback : callbacks) {
            try {
                callback.onUpdateCancelled();
            } catch (Exception e) {
                Log.e(TAG, "通知更新取消回调失败", e);
            }
        }
    }
    
    /**
     * 重置更新对话框显示状态
     */
    public void resetUpdateDialogState() {
        // Lets a caller clear the flag when a dialog went away without its listeners running, so
        // later checks can show a prompt again.
        isUpdateDialogShowing = false;
    }

    /**
     * 重置更新检测状态
     */
    public void resetUpdateCheckState() {
        // Has the same effect as resetUpdateDialogState, since the dialog flag is the only state
        // the checks consult.
        isUpdateDialogShowing = false;
        Log.d(TAG, "更新检查状态已重置");
    }

    /**
     * 版本检查回调接口
     */
    public interface VersionCheckCallback {
        /**
         * currentVersion carries the remote version when one is newer, otherwise the installed
         * version or a status message.
         */
        void onVersionChecked(boolean hasNewVersion, String currentVersion);
    }

    /**
     * 版本比较方法（数字版本按段比较，否则按字符串比较）
     */
    private boolean isNewVersionAvailable(String currentVersion, String newVersion) {
        // Any exception, including null input, yields false, so a malformed version never triggers
        // a prompt.
        try {
            Log.d(TAG, "开始版本比较 - 当前版本: " + currentVersion + ", 最新版本: " + newVersion);
            
            // Trimming and lowercasing make "V1.2 " and "v1.2" compare as equal.
            String current = currentVersion.trim().toLowerCase();
            String remote = newVersion.trim().toLowerCase();
            
            // 检查版本号是否相同
            if (current.equals(remote)) {
                Log.d(TAG, "版本号相同，无需更新");
                return false;
            }
            
            // 数字版本比较（如 10000 vs 10001）
            if (isNumericVersion(current) && isNumericVersion(remote)) {
                // Numeric path when both sides are digits and dots; otherwise the fallback is
                // plain lexicographic String.compareTo, where "v1.3" beats "v1.2" but "v1.10"
                // loses to "v1.9".
                boolean result = compareNumericVersions(current, remote);
                Log.d(TAG, "数字版本比较结果: " + result);
                return result;
            }
            
            // 字符串简单比较
            boolean result = remote.compareTo(current) > 0;
            Log.d(TAG, "字符串版本比较结果: " + result);
            return result;
        } catch (Exception e) {
            Log.e(TAG, "版本号比较失败", e);
            return false;
        }
    }

    /**
     * 检查是否为数字版本
     */
    private boolean isNumericVersion(String version) {
        try {
            // Dots are removed before parsing, so "1.2.3" is tested as 123; Long.parseLong also
            // accepts a leading sign, so "-1" counts as numeric.
            Long.parseLong(version.replace(".", ""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 数字版本比较
     */
    private boolean compareNumericVersions(String current, String remote) {
        try {
            // Segments are compared as numbers, so "1.10" against "1.9" gives 10 > 9, a newer
            // version, where a string comparison would say older.
            String[] currentParts = current.split("\\.");
            String[] remoteParts = remote.split("\\.");
            
            // The shorter version is padded with zeros; "1.0" against "1" becomes [1,0] against
            // [1,0], equal, so no update.
            int maxLength = Math.max(currentParts.length, remoteParts.length);
            int[] currentNums = new int[maxLength];
            int[] remoteNums = new int[maxLength];
            
            // Integer.parseInt can fail where the long check passed, as with an empty segment from
            // "1..2" or a segment above the int range, and then the catch reports no update.
            for (int i = 0; i < maxLength; i++) {
                currentNums[i] = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                remoteNums[i] = i < remoteParts.length ? Integer.parseInt(remoteParts[i]) : 0;
            }
            
            // The first differing segment decides; "2.0.1" against "2.1" stops at index 1 with 1 >
            // 0, so true.
            for (int i = 0; i < maxLength; i++) {
                if (remoteNums[i] > currentNums[i]) return true;
                if (remoteNums[i] < currentNums[i]) return false;
            }
            // All segments are equal after padding, so the remote version is not newer.
            return false;
        } catch (Exception e) {
            // The failure is logged and treated as no update, the same as the outer catch in
            // isNewVersionAvailable.
            Log.e(TAG, "数字版本比较失败", e);
            return false;
        }
    }

    /**
     * 检查版本是否需要更新
     * @param context 上下文
     * @param config 配置数据
     * @param callback 检查结果回调
     */
    public void checkVersionStatus(Context context, InitBean config, VersionCheckCallback callback) {
        // The callback still fires, with false and a status text instead of a version, so callers
        // get exactly one answer.
        if (config == null || config.msg == null) {
            Log.d(TAG, "配置数据为空，跳过版本检查");
            if (callback != null) {
                callback.onVersionChecked(false, "配置数据为空");
            }
            return;
        }

        // No dialog or toast here; the comparison result only goes to the callback.
        if (!ToolUtils.getIsEmpty(config.msg.appBb)) {
            String newVersionName = config.msg.appBb;
            String currentVersion = ToolUtils.getVersion(context);
            boolean hasNewVersion = isNewVersionAvailable(currentVersion, newVersionName);

            Log.d(TAG, "版本检查结果: " + (hasNewVersion ? "有新版本" : "已是最新版本") +
                    " (当前: " + currentVersion + ", 最新: " + newVersionName + ")");

            if (callback != null) {
                // Example: installed "1.0", remote "1.1" gives (true, "1.1"); installed "1.1",
                // remote "1.1" gives (false, "1.1").
                callback.onVersionChecked(hasNewVersion, hasNewVersion ? newVersionName : currentVersion);
            }
        } else {
            Log.d(TAG, "没有新版本信息");
            if (callback != null) {
                callback.onVersionChecked(false, "没有版本信息");
            }
        }
    }

    /**
     * 手动检查更新（显示结果提示）
     * @param context 上下文
     * @param config 配置数据
     */
    public void manualCheckUpdate(Context context, InitBean config) {
        // Unlike the automatic check, every outcome here gives visible feedback as a dialog or a
        // toast.
        if (config == null || config.msg == null) {
            Log.d(TAG, "配置数据为空，无法检查更新");
            ToolUtils.showToast(context, "配置数据为空", R.drawable.toast_err);
            return;
        }

        // Uses the same comparison and the same showUpdateDialog path as checkAndShowUpdate, so
        // the one-dialog guard also applies.
        if (!ToolUtils.getIsEmpty(config.msg.appBb)) {
            String newVersionName = config.msg.appBb;
            String currentVersion = ToolUtils.getVersion(context);

            if (isNewVersionAvailable(currentVersion, newVersionName)) {
                Log.d(TAG, "手动检查发现新版本: " + newVersionName + " (当前: " + currentVersion + ")");
                showUpdateDialog(context, config.msg.appNshow, config.msg.appBb, config.msg.appNurl, 1);
            } else {
                Log.d(TAG, "手动检查：当前已是最新版本: " + currentVersion);
                // Shown only when both versions are present and the remote one is not newer.
                ToolUtils.showToast(context, "已是最新版本", R.drawable.toast_smile);
            }
        } else {
            Log.d(TAG, "没有新版本信息");
            ToolUtils.showToast(context, "没有版本信息", R.drawable.toast_err);
        }
    }
    
    /**
     * 清理资源
     */
    public void destroy() {
        // The singleton itself stays alive; later registrations and checks work on the emptied
        // list.
        callbacks.clear();
        isUpdateDialogShowing = false;
    }

    /**
     * 请求焦点
     */
    private void requestFocusView(View view) {
        // Focus is requested before enabling focus in touch mode, which applies the change for
        // later focus requests but not this one.
        view.requestFocus();
        view.setFocusableInTouchMode(true);
    }
}
