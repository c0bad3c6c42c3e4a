package app.installer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.talrora.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import functions.Callback;

/**
 * Installs an APK file by one of the install methods. The method that last worked is kept in the
 * "install_config" preferences and tried first; a method that failed hard is left out of the
 * available ones until it works again.
 */
public final class ApkInstaller {
    public static final ApkInstaller instance = new ApkInstaller();
    /** Readable reason of the last failed install. */
    public static volatile String lastFailure;

    static final String STATUS_ACTION = "com.talrora.app.INSTALL_STATUS";
    private static final String PREFS = "install_config";
    private static final ArrayDeque<String> recent = new ArrayDeque<>();

    private ApkInstaller() {
    }

    /** Logs one install step and keeps the last 20 for the remote's status page. */
    public static void log(Context context, String message) {
        Log.i("ApkInstaller", message);
        synchronized (recent) {
            if (recent.size() == 20) {
                recent.removeFirst();
            }
            recent.addLast(message);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The method that last installed an APK, or null. */
    public static InstallMethod preferredMethod(Context context) {
        String name = prefs(context).getString("preferred_method", null);
        for (InstallMethod method : InstallMethod.values()) {
            if (method.name().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public static void setPreferredMethod(Context context, InstallMethod method) {
        prefs(context).edit().putString("preferred_method", method.name()).remove("hard_failed_" + method.name()).apply();
    }

    public static InstallMethod getDefaultMethod(Context context) {
        return preferredMethod(context);
    }

    /** Every method, less those that failed hard and, once its port was found closed, the multi-screen push. */
    public static Set<InstallMethod> getAvailableMethods(Context context) {
        SharedPreferences prefs = prefs(context);
        Set<InstallMethod> methods = EnumSet.allOf(InstallMethod.class);
        methods.removeIf(method -> prefs.getBoolean("hard_failed_" + method.name(), false));
        if (prefs.getBoolean("multi_blocked", false)) {
            methods.remove(InstallMethod.MultiScreen);
        }
        return methods;
    }

    public static void addIfAvailable(Set<InstallMethod> available, Collection<InstallMethod> into, InstallMethod method) {
        if (available.contains(method)) {
            into.add(method);
        }
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getMethodLabel(InstallMethod method) {
        switch (method) {
            case Session: return R.string.install_method_session;
            case Pm: return R.string.install_method_pm;
            case System: return R.string.install_method_system;
            case MultiScreen: return R.string.install_method_multiscreen;
            case Root: return R.string.install_method_root;
            case Dangbei: return R.string.install_method_dangbei;
            case Media: return R.string.install_method_media;
            case Manual: return R.string.install_method_manual;
            default: return R.string.install_method_auto;
        }
    }

    /** The install state for the remote's /status: preferred method, last failure, recent steps. */
    public static String statusJson(Context context) {
        try {
            InstallMethod preferred = preferredMethod(context);
            JSONArray steps = new JSONArray();
            synchronized (recent) {
                for (String step : recent) {
                    steps.put(step);
                }
            }
            return new JSONObject()
                    .put("preferred", preferred == null ? JSONObject.NULL : preferred.name())
                    .put("lastFailure", lastFailure == null ? JSONObject.NULL : lastFailure)
                    .put("log", steps).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /**
     * Installs [file], trying the preferred method first and then the others that need no one at the
     * TV's side; blocks, so call it off the main thread. A method that worked becomes the preferred one.
     */
    public InstallResult installAuto(Context context, File file) {
        Context app = context.getApplicationContext();
        Set<InstallMethod> available = getAvailableMethods(app);
        List<InstallMethod> order = new ArrayList<>();
        InstallMethod preferred = preferredMethod(app);
        if (preferred != null && preferred != InstallMethod.Auto) {
            order.add(preferred);
        }
        if (MultiScreenInstaller.isTvAppInstalled(app)) {
            addIfAvailable(available, order, InstallMethod.MultiScreen);
        }
        addIfAvailable(available, order, InstallMethod.Session);
        addIfAvailable(available, order, InstallMethod.System);
        InstallResult last = InstallResult.Failed;
        for (InstallMethod method : new ArrayList<>(new java.util.LinkedHashSet<>(order))) {
            last = install(context, file, method);
            log(app, "install " + file.getName() + " via " + method.label + ": " + last);
            if (last == InstallResult.SilentOk) {
                setPreferredMethod(app, method);
                return last;
            }
            if (last == InstallResult.UiOpened || last == InstallResult.NeedsPermission) {
                return last;
            }
        }
        return last;
    }

    /** Installs [file] by [method]; null from a method counts as Failed. */
    public InstallResult install(Context context, File file, InstallMethod method) {
        InstallResult result;
        try {
            switch (method) {
                case Auto: return installAuto(context, file);
                case Session: result = installSession(context, file); break;
                case MultiScreen:
                    result = MultiScreenInstaller.pushInstallToTv(context, file, file.getAbsolutePath(), "");
                    if (result == InstallResult.Failed || result == null) {
                        lastFailure = MultiScreenInstaller.lastStatus;
                    }
                    break;
                case Pm: result = runInstallCommand(new String[]{"pm", "install", "-r", file.getAbsolutePath()}); break;
                case Root: result = runInstallCommand(new String[]{"su", "-c", "pm install -r '" + file.getAbsolutePath() + "'"}); break;
                case System: result = openInstaller(context, file, null); break;
                case Dangbei: result = openInstaller(context, file, "com.dangbeimarket"); break;
                case Media: result = openInstaller(context, file, "com.tcl.ui_mediaCenter"); break;
                default: result = InstallResult.ManualNeeded;
            }
        } catch (Exception e) {
            lastFailure = method.label + ": " + e;
            result = InstallResult.Failed;
        }
        return result == null ? InstallResult.Failed : result;
    }

    /** Writes [file] into a PackageInstaller session and waits for InstallStatusReceiver's verdict. */
    private InstallResult installSession(Context context, File file) throws Exception {
        Context app = context.getApplicationContext();
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setSize(file.length());
        int sessionId = installer.createSession(params);
        CountDownLatch done = new CountDownLatch(1);
        InstallResult[] verdict = new InstallResult[1];
        Callback callback = value -> {
            verdict[0] = (InstallResult) value;
            done.countDown();
            return kotlin.Unit.INSTANCE;
        };
        InstallStatusReceiver receiver = new InstallStatusReceiver(this, app, callback);
        IntentFilter filter = new IntentFilter(STATUS_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
        try (PackageInstaller.Session session = installer.openSession(sessionId)) {
            try (InputStream in = new FileInputStream(file); OutputStream out = session.openWrite("base.apk", 0, file.length())) {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                session.fsync(out);
            }
            Intent status = new Intent(STATUS_ACTION).setPackage(app.getPackageName());
            PendingIntent pending = PendingIntent.getBroadcast(app, sessionId, status,
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0));
            session.commit(pending.getIntentSender());
        } catch (Exception e) {
            app.unregisterReceiver(receiver);
            installer.abandonSession(sessionId);
            throw e;
        }
        log(app, "session " + sessionId + " committed for " + file.getName());
        if (!done.await(3, TimeUnit.MINUTES)) {
            lastFailure = "session " + sessionId + ": no verdict";
            try {
                app.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered by the receiver itself
            }
            return InstallResult.Failed;
        }
        return verdict[0];
    }

    private static InstallResult runInstallCommand(String[] command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output;
        try (InputStream in = process.getInputStream()) {
            output = new String(in.readAllBytes(), "UTF-8").trim();
        }
        process.waitFor(2, TimeUnit.MINUTES);
        if (output.contains("Success")) {
            return InstallResult.SilentOk;
        }
        lastFailure = command[0] + ": " + output;
        return InstallResult.Failed;
    }

    /** Hands [file] to the system's package installer, or to the store app [pkg]. */
    private static InstallResult openInstaller(Context context, File file, String pkg) {
        Context app = context.getApplicationContext();
        if (pkg == null && Build.VERSION.SDK_INT >= 26 && !app.getPackageManager().canRequestPackageInstalls()) {
            Intent allow = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + app.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(allow);
            return InstallResult.NeedsPermission;
        }
        Uri uri = androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (pkg != null) {
            if (!isPackageInstalled(app, pkg)) {
                return null;
            }
            view.setPackage(pkg);
        }
        // HomeGuardService brings Aerial back when a stock launcher comes up within 15 minutes of this (after an update).
        app.getSharedPreferences("system", 0).edit().putLong("installer_opened_at", System.currentTimeMillis()).apply();
        app.startActivity(view);
        return InstallResult.UiOpened;
    }
}
