/*
 * Picks one of three ways to install an APK file and reports progress through a callback.
 * installApk first checks that the file exists and is non-empty, then sends file names with Han
 * characters or symbols straight to the system installer; otherwise it tries a root shell install,
 * then a plain `pm` shell install, and finally launches the system package installer through an
 * Intent. Both shell paths copy files under app-private data directories into /data/local/tmp, run
 * `pm install -r` on the copy and then remove it. One shared instance holds the application
 * context, which the installer, toast and package lookup helpers all use.
 */
package com.github.tvbox.osc.install;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.util.ToolUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;

/**
 * All work runs on the caller's thread, including every wait for a shell process, so a call can
 * block for as long as `su` or `pm` takes.
 */
public class UnifiedInstallManager {
    private static final String TAG = "UnifiedInstallManager";
    private static UnifiedInstallManager instance;
    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive.
     */
    private Context mContext;


    
    private UnifiedInstallManager(Context context) {
        this.mContext = context.getApplicationContext();
    }
    
    /**
     * Looks only at the last path segment: "tvbox_1.2.apk" gives false, while "app v2.apk" gives
     * true because of the space. A null or empty path gives false. The HAN test is needed because
     * Character.isLetterOrDigit also accepts Han characters and would let them pass the second
     * check.
     */
    private boolean containsChineseOrSpecialChars(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        String fileName = file.getName();

        for (char c : fileName.toCharArray()) {
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                return true;
            }
            if (!Character.isLetterOrDigit(c) && c != '.' && c != '-' && c != '_') {
                return true;
            }
        }
        return false;
    }
    

    /**
     * Synchronized so two first calls cannot create two instances; once the instance exists, the
     * context argument is ignored.
     */
    public static synchronized UnifiedInstallManager getInstance(Context context) {
        if (instance == null) {
            instance = new UnifiedInstallManager(context);
        }
        return instance;
    }

    public enum InstallMethod {
        ROOT_SILENT,    // Root静默安装
        ADB_SILENT,     // ADB静默安装
        SYSTEM_INTENT   // 系统Intent安装
    }

    /**
     * onInstallFailed may receive a null method when the file fails validation before any method
     * is chosen.
     */
    public interface InstallCallback {
        void onInstallStarted(String url, InstallMethod method);
        void onInstallSuccess(String url, InstallMethod method);
        void onInstallFailed(String url, String error, InstallMethod method);
    }
    
    /**
     * Counts the shell as able to run package commands only if `pm list packages` exits with 0 and
     * its first line of output contains "package:"; any exception counts as no permission.
     */
    private boolean hasAdbPermission() {
        try {
            // 检测ADB权限的简单方法：执行 pm list packages 命令
            Process process = Runtime.getRuntime().exec("pm list packages");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            
            String line = reader.readLine();
            reader.close();
            
            int exitValue = process.waitFor();
            boolean hasPermission = (exitValue == 0 && line != null && line.contains("package:"));
            Log.d(TAG, "ADB权限检测结果: " + hasPermission + ", exitValue: " + exitValue);
            return hasPermission;
            
        } catch (Exception e) {
            Log.d(TAG, "ADB权限检测失败", e);
            return false;
        }
    }

    /**
     * The first su path that exists decides the result through testRootCommand, so a present su
     * that refuses the request returns false without checking the remaining paths.
     */
    private boolean hasRootPermission() {
        try {
            // 检查常见的su文件路径
            String[] suPaths = {
                "/system/bin/su",
                "/system/xbin/su", 
                "/sbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
            };
            
            for (String path : suPaths) {
                File suFile = new File(path);
                if (suFile.exists()) {
                    Log.d(TAG, "找到su文件: " + path);
                    return testRootCommand();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "检查Root权限时出错", e);
        }
        return false;
    }
    

    /**
     * Returns true only when pm reports success; every exception, including a failed copy, is
     * logged and turned into false.
     */
    private boolean installByAdbSilent(String filePath) {
        try {
            Log.d(TAG, "开始ADB静默安装: " + filePath);
            
            File originalFile = new File(filePath);
            String actualApkPath = filePath;

            // Files under /data/data or /data/user are copied to /data/local/tmp under the same
            // file name, and pm installs that copy instead of the original.
            if (filePath.startsWith("/data/data/") || filePath.startsWith("/data/user/")) {
                try {
                    String adbAccessibleDir = "/data/local/tmp/";
                    String fileName = originalFile.getName();
                    actualApkPath = adbAccessibleDir + fileName;
                    Log.d(TAG, "复制APK文件到ADB可访问目录: " + actualApkPath);
                    Process copyProcess = Runtime.getRuntime().exec("cp \"" + filePath + "\" \"" + actualApkPath + "\"");
                    int copyResult = copyProcess.waitFor();
                    
                    if (copyResult != 0) {
                        Log.w(TAG, "复制文件失败，尝试使用cat命令");
                        copyProcess = Runtime.getRuntime().exec("cat \"" + filePath + "\" > \"" + actualApkPath + "\"");
                        copyResult = copyProcess.waitFor();
                    }
                    
                    if (copyResult != 0) {
                        Log.e(TAG, "无法复制文件到ADB可访问目录");
                        return false;
                    }
                    
                    // 确保文件有正确的权限
                    Runtime.getRuntime().exec("chmod 644 \"" + actualApkPath + "\"").waitFor();
                    Log.d(TAG, "文件复制成功: " + actualApkPath);
                    
                } catch (Exception copyException) {
                    Log.e(TAG, "复制文件到ADB可访问目录失败", copyException);
                    return false;
                }
            }
            
            // The -r flag lets pm replace an installed package of the same name and keep its data.
            String installCommand = "pm install -r \"" + actualApkPath + "\"";
            Log.d(TAG, "ADB安装命令: " + installCommand);
            
            Process process = Runtime.getRuntime().exec(installCommand);
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            
            StringBuilder output = new StringBuilder();
            StringBuilder error = new StringBuilder();
            String line;
            
            // Standard output is read to the end before standard error is read.
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
            while ((line = errorReader.readLine()) != null) {
                error.append(line).append("\n");
            }
            
            reader.close();
            errorReader.close();
            
            int exitValue = process.waitFor();
            
            Log.d(TAG, "ADB安装结果 - exitValue: " + exitValue);
            Log.d(TAG, "ADB安装输出: " + output.toString());
            if (error.length() > 0) {
                Log.w(TAG, "ADB安装错误: " + error.toString());
            }

            // The temporary copy is removed whether or not the install worked; if removal fails,
            // that is only logged.
            if (!actualApkPath.equals(filePath)) {
                try {
                    Runtime.getRuntime().exec("rm \"" + actualApkPath + "\"").waitFor();
                    Log.d(TAG, "清理临时文件: " + actualApkPath);
                } catch (Exception e) {
                    Log.w(TAG, "清理临时文件失败", e);
                }
            }
            
            // Both conditions must hold, so an exit value of 0 with no "Success" line in the
            // output still counts as a failure.
            return exitValue == 0 && output.toString().contains("Success");
            
        } catch (Exception e) {
            Log.e(TAG, "ADB静默安装异常", e);
            return false;
        }
    }
    

    /**
     * All commands go to one `su` shell through its stdin, in the order copy, chmod, install,
     * remove copy, exit, and the shell runs them in that order.
     */
    private boolean installByRootSilent(String filePath) {
        try {
            Log.d(TAG, "开始Root静默安装: " + filePath);
            
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());

            String actualApkPath = filePath;

            // Same relocation rule as the ADB path, but cp and chmod run inside the root shell.
            if (filePath.startsWith("/data/data/") || filePath.startsWith("/data/user/")) {
                try {
                    String adbAccessibleDir = "/data/local/tmp/";
                    File originalFile = new File(filePath);
                    String fileName = originalFile.getName();
                    actualApkPath = adbAccessibleDir + fileName;
                    
                    Log.d(TAG, "Root安装：复制文件到可访问目录: " + actualApkPath);
                    
                    // 使用su权限复制文件
                    os.writeBytes("cp " + shellQuote(filePath) + " " + shellQuote(actualApkPath) + "\n");
                    os.writeBytes("chmod 644 " + shellQuote(actualApkPath) + "\n");
                    
                } catch (Exception copyException) {
                    Log.w(TAG, "Root安装：复制文件失败，使用原路径", copyException);
                    actualApkPath = filePath;
                }
            }

            // shellQuote keeps spaces and quotes in the path from splitting the argument inside
            // the shell.
            String installCommand = "pm install -r " + shellQuote(actualApkPath) + "\n";
            Log.d(TAG, "Root安装命令: " + installCommand);
            os.writeBytes(installCommand);

            if (!actualApkPath.equals(filePath)) {
                os.writeBytes("rm " + shellQuote(actualApkPath) + "\n");
            }
            
            // exit has to be written and flushed before reading, or the shell keeps waiting for
            // input and the read loops never reach end of stream.
            os.writeBytes("exit\n");
            os.flush();
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            
            StringBuilder output = new StringBuilder();
            StringBuilder error = new StringBuilder();
            String line;
            
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
            while ((line = errorReader.readLine()) != null) {
                error.append(line).append("\n");
            }

            os.close();
            reader.close();
            errorReader.close();
            
            int exitValue = process.waitFor();
            
            Log.d(TAG, "Root安装结果 - exitValue: " + exitValue);
            Log.d(TAG, "Root安装输出: " + output.toString());
            if (error.length() > 0) {
                Log.w(TAG, "Root安装错误: " + error.toString());
            }
            
            // The shell's exit status is the status of its last command, which is the rm when a
            // copy was made, so the "Success" text from pm is what shows that the install itself
            // worked.
            return exitValue == 0 && output.toString().contains("Success");
            
        } catch (Exception e) {
            Log.e(TAG, "Root静默安装异常", e);
            return false;
        }
    }
    

    /**
     * Reports success as soon as the system installer activity starts, not when the user finishes
     * installing, and never calls refreshInstallStatus.
     */
    private void installBySystemIntent(String filePath, String dataJson, int position, InstallCallback callback) {
        try {
            Log.d(TAG, "开始系统Intent安装: " + filePath);
            
            if (callback != null) {
                callback.onInstallStarted(filePath, InstallMethod.SYSTEM_INTENT);
            }
            
            File file = new File(filePath);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstall = mContext.getPackageManager().canRequestPackageInstalls();
                if (!canInstall) {
                    Log.d(TAG, "自动允许安装未知来源应用，跳过权限检查");
                }
            }
            
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    fileUri = FileProvider.getUriForFile(mContext, 
                            mContext.getPackageName() + ".fileprovider", file);
                    Log.d(TAG, "使用FileProvider获取URI: " + fileUri);
                } catch (Exception e) {
                    Log.e(TAG, "FileProvider获取URI失败，尝试备用方法", e);
                    try {
                        fileUri = FileProvider.getUriForFile(mContext, 
                                "com.github.fileprovider", file);
                        Log.d(TAG, "使用备用FileProvider获取URI: " + fileUri);
                    } catch (Exception e2) {
                        Log.e(TAG, "备用FileProvider也失败，使用直接文件URI", e2);
                        fileUri = Uri.fromFile(file);
                    }
                }
            } else {
                fileUri = Uri.fromFile(file);
                Log.d(TAG, "使用直接文件URI: " + fileUri);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                // The read grant lets the installer activity open the content Uri that this app
                // owns.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                
                mContext.grantUriPermission(mContext.getPackageName(), fileUri, 
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            
            Log.d(TAG, "启动APK安装Intent: " + intent.toString());
            // resolveActivity returns null when no activity handles the APK MIME type; in that
            // case the failure callback fires and nothing is started.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(intent);
                Log.d(TAG, "APK安装请求已发送，使用系统安装器: " + filePath);

                showToast("正在打开安装程序...");
                
                if (callback != null) {
                    callback.onInstallSuccess(filePath, InstallMethod.SYSTEM_INTENT);
                }
            } else {
                Log.e(TAG, "没有找到可以处理APK安装的应用");
                showToast("系统不支持APK安装");
                if (callback != null) {
                    callback.onInstallFailed(filePath, "没有找到可以处理APK安装的应用", InstallMethod.SYSTEM_INTENT);
                }
            }
            
        } catch (Exception e) {
            String errorMsg = "系统安装APK失败: " + e.getMessage();
            Log.e(TAG, errorMsg, e);
            
            showToast("安装失败: " + e.getMessage());
            
            if (callback != null) {
                callback.onInstallFailed(filePath, errorMsg, InstallMethod.SYSTEM_INTENT);
            }
        }
    }
    

    /**
     * With a data record and a position of 0 or more, only that entry is refreshed through
     * ToolUtils; otherwise a generic broadcast goes out. The two-argument installApk passes null
     * and -1, so it always takes the broadcast branch.
     */
    private void refreshInstallStatus(String dataJson, int position) {
        if (dataJson != null && position >= 0) {
            ToolUtils.refreshInstallStatus(mContext, dataJson, position);
        } else {
            Intent intent = new Intent("com.example.INSTALL_SUCCESS");
            mContext.sendBroadcast(intent);
        }
    }
    

    /**
     * Opens the per-app "install unknown apps" settings screen for this package; if the screen
     * cannot be opened, a toast asks the user to change the setting by hand.
     */
    private void showInstallPermissionDialog() {
        try {
            showToast("请先授权安装未知来源应用");
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            Log.d(TAG, "已打开安装权限设置页面");
        } catch (Exception e) {
            Log.e(TAG, "无法打开设置页面", e);
            showToast("请在设置中允许安装未知来源应用");
        }
    }
    

    /**
     * Wraps the value in single quotes for sh and turns each embedded quote into '\'' so the shell
     * still sees one word: it's becomes 'it'\''s'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Runs `id` in a fresh su shell and treats exit value 0 as working root. The finally block
     * destroys the process on every path.
     */
    private boolean testRootCommand() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("id\n");
            os.writeBytes("exit\n");
            os.flush();
            os.close();
            
            int exitValue = process.waitFor();
            return exitValue == 0;
        } catch (Exception e) {
            Log.d(TAG, "Root命令测试失败", e);
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
    

    /**
     * The ".apk" suffix is added only for this check: for "a.b" the method tests whether "a.b.apk"
     * exists, while the later steps still use "a.b". Blank paths, missing files and zero-length
     * files fail.
     */
    private boolean validateApkFile(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return false;
        }
        
        // 检查文件扩展名
        if (!filePath.endsWith(".apk")) {
            filePath += ".apk";
        }
        
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "APK文件不存在: " + filePath);
            return false;
        }
        
        if (file.length() == 0) {
            Log.e(TAG, "APK文件为空: " + filePath);
            return false;
        }
        
        return true;
    }
    

    /**
     * The order is validate, then route by file name, then root, then ADB, then Intent. When a
     * silent method fails, onInstallStarted fires again for the next method without an
     * onInstallFailed in between.
     */
    public void installApk(String filePath, String dataJson, int position, InstallCallback callback) {
        Log.d(TAG, "开始统一安装流程: " + filePath);
        
        // 验证文件
        if (!validateApkFile(filePath)) {
            Log.e(TAG, "APK文件验证失败: " + filePath);
            if (callback != null) {
                callback.onInstallFailed(filePath, "APK文件验证失败", null);
            }
            showToast("APK文件不存在或已损坏");
            return;
        }

        // These names skip both silent methods entirely.
        if (containsChineseOrSpecialChars(filePath)) {
            Log.d(TAG, "检测到中文或特殊字符文件名，直接使用系统安装: " + filePath);
            installBySystemIntent(filePath, dataJson, position, callback);
            return;
        }

        if (hasRootPermission()) {
            Log.d(TAG, "检测到Root权限，尝试静默安装");
            if (callback != null) {
                callback.onInstallStarted(filePath, InstallMethod.ROOT_SILENT);
            }
            
            if (installByRootSilent(filePath)) {
                Log.d(TAG, "Root静默安装成功");
                if (callback != null) {
                    callback.onInstallSuccess(filePath, InstallMethod.ROOT_SILENT);
                }
                // The list entry or broadcast refresh happens only after a silent install has
                // succeeded.
                refreshInstallStatus(dataJson, position);
                showToast("应用已安装");
                return;
            } else {
                Log.w(TAG, "Root静默安装失败，尝试下一种方式");
            }
        }

        if (hasAdbPermission()) {
            Log.d(TAG, "检测到ADB权限，尝试静默安装");
            if (callback != null) {
                callback.onInstallStarted(filePath, InstallMethod.ADB_SILENT);
            }
            
            if (installByAdbSilent(filePath)) {
                Log.d(TAG, "ADB静默安装成功");
                if (callback != null) {
                    callback.onInstallSuccess(filePath, InstallMethod.ADB_SILENT);
                }
                refreshInstallStatus(dataJson, position);
                showToast("应用已安装");
                return;
            } else {
                Log.w(TAG, "ADB静默安装失败，使用系统安装方式");
            }
        }

        Log.d(TAG, "使用系统安装方式");
        // Reached when neither permission is present or when every silent attempt has failed.
        installBySystemIntent(filePath, dataJson, position, callback);
    }

    /**
     * Passes null data and position -1, so a silent success ends with the broadcast instead of a
     * per-entry refresh.
     */
    public void installApk(String filePath, InstallCallback callback) {
        installApk(filePath, null, -1, callback);
    }
    

    /**
     * Every message uses the same toast icon and the shared application context.
     */
    private void showToast(String message) {
        ToolUtils.showToast(mContext, message, R.drawable.toast_smile);
    }

    @SuppressLint("PackageManagerGetSignatures")
    public int getAppVersionCode(String packageName) {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Returns null when the package is not installed; an installed package can also report a null
     * versionName.
     */
    public String getAppVersionName(String packageName) {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Presence is decided only by whether getPackageInfo throws NameNotFoundException.
     */
    public boolean isAppInstalled(String packageName) {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
