/*
 * Pushes an APK install request to a TV-side multi-screen service over a local TCP socket, and
 * waits for the TV's answer. It also holds thin static wrappers over single platform calls.
 * pushInstallToTv reads the package name, label, version code and size from the APK file. It then
 * connects and sends a handshake frame and an INSTALL frame through writeFrame. Next it loops,
 * reading length-prefixed frames, sending keep-alives and handing each complete frame to
 * parseInstallReply until a decision arrives or the deadline passes. Each failure path writes
 * lastStatus, so callers can show why.
 */
package app.installer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.StaticLayout;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewStructure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Client for the TCL multi-screen interaction companion, which pushes an APK
 * onto the bound TV.
 *
 * Each message is [4-byte big-endian length][UTF-8 text], exchanged over
 * 127.0.0.1:6553. Fields inside a message are separated by ">>".
 */
public abstract class MultiScreenInstaller {

    /**
     * Package looked up by isTvAppInstalled to tell whether the companion exists.
     */
    private static final String TV_APP_PACKAGE = "com.tcl.MultiScreenInteraction_TV";
    private static final int PORT = 6553;
    private static final String MSG_VER = "1";
    private static final String MSG_ID = "0";
    private static final String INSTALL_POLICY = "2";
    private static final String TAG = "MultiScreenInstaller";
    /**
     * Total wait for the TV's decision; the 1500 ms socket read timeout only paces the read loop
     * inside this window.
     */
    private static final int TIMEOUT_MS = 60000;

    /** Readable reason of the last failure or TV decision. */
    public static volatile String lastStatus;

    /**
     * Each helper from here on forwards directly to one platform call on its argument, adding no
     * logic of its own.
     */
    public static Typeface createTypeface(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static List getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    /**
     * The argument must be an Icon, or the cast throws ClassCastException.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    /**
     * Maps one reply frame to a result. Returns null for frames that are not
     * about [expectedPackage] or do not decide the install yet.
     */
    public static InstallResult parseInstallReply(String payload, String expectedPackage) {
        // The -1 limit keeps trailing empty fields, so field positions stay fixed;
        // "223>>PROGRESS>>com.x>>a>>5" gives fields[4] = "5".
        List<String> fields = Arrays.asList(payload.split(">>", -1));
        // Only frames with id 223 whose third field is the expected package are considered; every
        // other frame yields null and is skipped by the caller.
        if (fields.size() >= 3 && "223".equals(fields.get(0)) && expectedPackage.equals(fields.get(2))) {
            String command = fields.get(1);
            if ("INSTALL".equals(command)) {
                // The fifth field carries the status word; a frame with four or fewer fields falls
                // through to null.
                String reason = fields.size() > 4 ? fields.get(4) : null;
                if (reason != null) {
                    switch (reason) {
                        // Consent is still pending on the TV, so keep waiting.
                        case "confirm_pending":
                            Log.i(TAG, "TV asking for consent (\u540c\u610f / \u62d2\u7edd)");
                            return null;
                        case "denied":
                            // User explicitly refused on the TV
                            lastStatus = "refused on the TV";
                            Log.w(TAG, lastStatus);
                            return InstallResult.Failed;
                        case "installed":
                        // "installing" only breaks out of the switch; it fails the check below and
                        // ends in null, so the caller keeps reading.
                        case "installing":
                            break;
                        default:
                            return null;
                    }
                    if ("installed".equals(reason)) {
                        return InstallResult.SilentOk;
                    }
                }
            } else if ("PROGRESS".equals(command)) {
                // The fifth field is a progress code: 5 means installed, 2 means the TV failed,
                // and any other value keeps the caller waiting.
                String code = fields.size() > 4 ? fields.get(4) : null;
                if ("5".equals(code)) {
                    Log.i(TAG, "installed via multi-screen");
                    return InstallResult.SilentOk;
                }
                if ("2".equals(code)) {
                    lastStatus = "TV could not download or install the APK";
                    Log.w(TAG, lastStatus);
                    return InstallResult.Failed;
                }
            }
        }
        return null;
    }

    /** True only if the TV-side companion app is installed on this tablet. */
    public static boolean isTvAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(TV_APP_PACKAGE, 0);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Tries to push [apkFile] to the bound TV. Returns SilentOk once the TV
     * reports the install, Failed on a refusal, a TV-side failure or no
     * decision in time, and null when the APK is unreadable or the
     * multi-screen service cannot be reached. Failures leave a readable reason
     * in [lastStatus].
     *
     * Blocks for up to [TIMEOUT_MS] waiting on the TV's decision, so call this
     * off the main thread.
     */
    public static InstallResult pushInstallToTv(
            Context context,
            File apkFile,
            String packageKey,
            String shareToken) throws IOException {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null on a truncated or non-APK file
        // instead of throwing, so treat both as the same unreadable APK case.
        PackageInfo archive;
        try {
            archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        } catch (Throwable e) {
            archive = null;
        }
        if (archive == null) {
            lastStatus = "not a readable APK: " + apkFile.getPath();
            Log.w(TAG, lastStatus);
            return null;
        }
        // This package name goes into the INSTALL frame and also filters the replies, so only
        // answers about this APK decide the result.
        String packageName = archive.packageName;
        String appName;
        try {
            PackageItemInfo applicationInfo = archive.applicationInfo;
            CharSequence label = applicationInfo != null ? applicationInfo.loadLabel(pm) : null;
            appName = label != null ? label.toString() : null;
        } catch (Throwable e) {
            appName = null;
        }
        // A missing or blank label falls back to the package name, so the app-name field is never
        // empty.
        if (appName == null || isBlank(appName)) {
            appName = packageName;
        }
        String appVersionCode;
        // The long version code exists only from API 28; older devices use the int field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            appVersionCode = String.valueOf(archive.getLongVersionCode());
        } else {
            appVersionCode = String.valueOf(archive.versionCode);
        }
        // Size is floored to whole megabytes, with a minimum of 1: a 500 KB file gives 0, which
        // becomes 1, and 5.9 MB gives 5.
        String sizeInMB = String.valueOf(Math.max(1L, apkFile.length() / 1024L / 1024L));

        Socket socket;
        try {
            java.net.URI peer = java.net.URI.create(System.getProperty("talrora.multiscreen.url", "tcp://127.0.0.1:" + PORT));
            socket = new Socket(peer.getHost(), peer.getPort());
            // The short read timeout makes read return every 1.5 s, so the keep-alive and deadline
            // checks below still run while the TV is silent.
            socket.setSoTimeout(1500);
        } catch (Throwable e) {
            socket = null;
        }
        if (socket == null) {
            // The multi-screen service is unavailable; remember that so it is
            // not probed again.
            lastStatus = "connect 127.0.0.1:" + PORT + " failed";
            Log.w(TAG, lastStatus);
            // Stores multi_blocked in the install_config preferences, so the service is not probed
            // again.
            context.getSharedPreferences("install_config", Context.MODE_PRIVATE)
                    .edit().putBoolean("multi_blocked", true).apply();
            return null;
        }
        // Try-with-resources closes the socket on every return and exception path.
        try (Socket connection = socket) {
            OutputStream out = connection.getOutputStream();
            InputStream input = connection.getInputStream();
            // Handshake before INSTALL.
            writeFrame(out, "159>>" + MSG_VER + ">>" + MSG_ID);
            // Fields: id, command, package, name, key, policy, version code, size in MB, two empty
            // fields (three separators in ">>>>>>"), then the share token.
            String insCmd = "223>>INSTALL>>" + packageName + ">>" + appName + ">>"
                    + packageKey + ">>" + INSTALL_POLICY + ">>" + appVersionCode + ">>"
                    + sizeInMB + ">>>>>>" + shareToken;
            writeFrame(out, insCmd);
            Log.i(TAG, "pushed " + packageName + " via multi-screen: " + packageKey);

            // Holds received bytes across reads until they form complete frames.
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            long lastKeepAlive = System.currentTimeMillis();
            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            while (System.currentTimeMillis() < deadline) {
                long now = System.currentTimeMillis();
                // Sends "150>>" once more than 5 s have passed; with the 1.5 s read timeout, sends
                // land roughly every 5 to 6.5 s.
                if (now - lastKeepAlive > 5000L) {
                    try {
                        writeFrame(out, "150>>");
                    } catch (Throwable ignored) {
                        // a missed keep-alive is not fatal
                    }
                    lastKeepAlive = now;
                }
                try {
                    int n = input.read(chunk);
                    // End of stream leaves the loop and reaches the Failed result below.
                    if (n < 0) {
                        break;
                    }
                    pending.write(chunk, 0, n);
                } catch (SocketTimeoutException e) {
                    // nothing arrived yet; keep waiting
                } catch (Exception e) {
                    Log.w(TAG, "read failed", e);
                    break;
                }

                // Drain every complete frame accumulated so far.
                byte[] buf = pending.toByteArray();
                int offset = 0;
                while (buf.length - offset >= 4) {
                    // The 4-byte header is read big-endian, which is ByteBuffer's default byte
                    // order.
                    int len = ByteBuffer.wrap(buf, offset, 4).getInt();
                    // The body is incomplete: for example, a header of 10 with only 6 body bytes
                    // present stops draining until the next read.
                    if (buf.length - offset - 4 < len) {
                        break;
                    }
                    String payload = new String(buf, offset + 4, len, StandardCharsets.UTF_8);
                    offset += 4 + len;
                    InstallResult result = parseInstallReply(payload, packageName);
                    if (result != null) {
                        return result;
                    }
                }
                // Keeps only the unconsumed tail, so the next pass starts at a frame header.
                if (offset > 0) {
                    pending.reset();
                    pending.write(Arrays.copyOfRange(buf, offset, buf.length));
                }
            }

            // Reached on deadline, end of stream or a read error, when no frame decided the
            // install.
            lastStatus = "multi-screen timed out after " + TIMEOUT_MS + "ms (waiting for \u540c\u610f?)";
            Log.w(TAG, lastStatus);
            return InstallResult.Failed;
        }
    }

    public static void resetPivot(View view) {
        view.resetPivot();
    }

    /**
     * Writes a length header, then the UTF-8 body: "150>>" becomes 00 00 00 05 followed by 5
     * bytes. Flushing sends each frame at once.
     */
    public static void writeFrame(OutputStream out, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        byte[] header = ByteBuffer.allocate(4).putInt(body.length).array();
        out.write(header);
        out.write(body);
        out.flush();
    }

    public static void setMaxTextLength(ViewStructure structure, int maxLength) {
        structure.setMaxTextLength(maxLength);
    }

    public static void setOutlineAmbientShadowColor(View view, int color) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setOutlineSpotShadowColor(View view, int color) {
        view.setOutlineSpotShadowColor(color);
    }

    public static final void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    // True when the text is empty or only whitespace.
    private static boolean isBlank(String text) {
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            // A character counts as blank if either test matches, so a no-break space (a space
            // char but not whitespace) is also blank.
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }
}
