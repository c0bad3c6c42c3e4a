package androidx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrezo.home.bean.AppInfo;
import com.jalrezo.home.ui.activity.FxmActivity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's own tool helper (R8 name p01): the vendor API's request URL and sign, the check of
 * its replies, the small package helpers the app-list screens use, and the device id.
 */
public final class AppUtils {

    /** Called when the update list should be reloaded (set by FxmActivity and AppgengxinActivity). */
    public static FxmActivity.SimpleCallback a;

    /** Receives the list of installed apps that {@link #l} loads. */
    public interface AppListCallback {
        void a(List<AppInfo> apps);
    }

    /** True when the text holds something (not null, not empty). */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** This app's version name, "" when the package manager does not know it. */
    public static String f(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Checks a reply of the vendor API before it is decoded: it must have a body that decodes
     * (SearchPageState.decode) to a JSON object. Otherwise a toast says so (when a context is given) and false
     * comes back. The reply's own code is left to the caller.
     */
    public static boolean g(rt0 response, Context context) {
        if (response != null && response.a instanceof String && isNotEmpty((String) response.a)) {
            try {
                new JSONObject(SearchPageState.decode((String) response.a));
                return true;
            } catch (Exception ignored) {
                // falls through to the failure below
            }
        }
        if (context != null) {
            Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** Reads a reply that g accepted as the given bean; an error reply, whose msg is text, gives null. */
    public static <T> T fromReply(rt0 response, Class<T> type) {
        try {
            return new Gson().fromJson(SearchPageState.decode((String) response.a), type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** True when the package is installed on this device. */
    public static boolean j(Context context, String packageName) {
        if (!isNotEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the package's launcher activity; false when it has none. */
    public static boolean k(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Loads the installed apps that can be launched (this app left out) off the main thread and
     * hands the list to the callback on the main thread.
     */
    public static void l(Context context, AppListCallback callback) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PackageManager pm = appContext.getPackageManager();
            List<AppInfo> apps = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (info.packageName.equals(appContext.getPackageName())
                        || pm.getLaunchIntentForPackage(info.packageName) == null) {
                    continue;
                }
                AppInfo app = new AppInfo();
                app.setPackage_name(info.packageName);
                if (info.applicationInfo != null) {
                    app.setLabel(String.valueOf(info.applicationInfo.loadLabel(pm)));
                    app.setSystem((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                    app.setUid(info.applicationInfo.uid);
                }
                apps.add(app);
            }
            main.post(() -> callback.a(apps));
        }).start();
    }

    /** The vendor API's URL for an action: {@code <base>/api.php?app=<id>&act=<action>}. */
    public static String getApiUrl(String action) {
        return o40.b + "/api.php?app=" + o40.a + "&act=" + action;
    }

    /**
     * The request's sign: lower-case hex MD5 of the signed text ("null" when the request signs
     * no fields, "pay" for the pay request, or the fields as {@code k=v&k=v}).
     */
    public static String p(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** This device's Android id, "" when there is none. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A time in whole seconds since the epoch as "yyyy-MM-dd HH:mm:ss". */
    public static String q(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * True when the package was installed by hand, that is by another installer than this app.
     * Looks it up through the top open activity; false when none is open or the package is absent.
     */
    public static boolean t(String packageName) {
        if (SearchPageState.activityStack == null || SearchPageState.activityStack.isEmpty() || !isNotEmpty(packageName)) {
            return false;
        }
        Activity top = SearchPageState.activityStack.peek();
        try {
            String installer = top.getPackageManager().getInstallerPackageName(packageName);
            return installer == null || !installer.equals(top.getPackageName());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
