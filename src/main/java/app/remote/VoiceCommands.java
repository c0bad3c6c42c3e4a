/*
 * Turns a recognised voice phrase into one action for a home screen and returns a JSON reply
 * string. The action is a stored setting change, a page or system settings screen, or an answer
 * about time, date, weather, network or IP. handleCommand strips leading filler words with
 * parseCommand, then walks a fixed chain of phrase checks in which the first match wins, so branch
 * order decides what an ambiguous phrase means. Setting and query branches also post their reply
 * text through mainHandler via postReply, while page-opening branches post a LaunchTask with a
 * string key. Some branches block the calling thread, on an HTTP request or on
 * Coroutines.runBlocking.
 */
package app.remote;

import app.home.StringLoadCoroutine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.concurrent.Coroutines;
import app.main.ComposeHelperKt;
import app.aerial.settings.AerialSettings;
import app.aerial.settings.EffectsMode;
import app.aerial.settings.FocusMode;
import app.aerial.settings.PowerMode;
import app.media.VideoQuality;
import app.storage.CacheUtils;
import app.weather.WeatherRepository;
import app.weather.CurrentWeather;

/**
 * 语音指令：把识别出的文本映射成桌面设置、查询或页面跳转，并返回 JSON 回复。
 */
public abstract class VoiceCommands {

    /**
     * Bound to the main looper, so every task posted through it runs on the UI thread whichever
     * thread called handleCommand; one instance is shared by all callers.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Exact-match test: each candidate has its whitespace removed, but s is compared as given, so
     * s must already be free of spaces to match a candidate that had spaces. Matching ignores
     * case, so "WIFI" matches the candidate "wifi". Null candidates are skipped, a null s throws,
     * and false is returned when nothing matches.
     */
    public static boolean equalsAny(String s, String... commands) {
        for (String c : commands) {
            if (c != null) {
                String nc = c.replaceAll("\\s+", "");
                if (s.equalsIgnoreCase(nc) || s.equals(nc)) return true;
            }
        }
        return false;
    }

    /**
     * Substring test with whitespace stripped from both the text and each keyword, so "打开 设置"
     * contains "开设". Unlike equalsAny, matching is case-sensitive. A null s gives false, and a
     * keyword that is empty after stripping matches any text.
     */
    public static boolean containsAny(String s, String... keywords) {
        if (s == null) return false;
        String ns = s.replaceAll("\\s+", "");
        for (String k : keywords) {
            if (k != null && ns.contains(k.replaceAll("\\s+", ""))) return true;
        }
        return false;
    }

    /**
     * Recognises the home-screen settings phrases by exact match. The system settings phrases are
     * rejected first, so they reach the system settings branch in handleCommand instead of the
     * personalise page. Null or empty text gives false.
     */
    public static boolean isSettingsRequest(String text) {
        if (text == null || text.isEmpty()) return false;
        if (equalsAny(text, "系统设置", "安卓设置", "手机设置")) return false;
        return equalsAny(text, "设置", "设置页", "设置页面", "设置键", "设置按钮",
                "桌面设置", "桌面设置页",
                "盒子设置", "打开设置", "进入设置", "打开设置页", "打开设置页面",
                "打开设置键", "打开桌面设置", "进入桌面设置");
    }

    /**
     * Wraps the reply in a JSON object with ok set to true, the reply text (null becomes empty)
     * and the action tag. If building the object throws, a fixed object with ok false is returned
     * instead, so the caller always receives a JSON string.
     */
    public static String buildReply(String reply, String action) {
        try {
            JSONObject resp = new JSONObject();
            resp.put("ok", true);
            resp.put("reply", reply == null ? "" : reply);
            resp.put("action", action);
            return resp.toString();
        } catch (Exception e) {
            return "{\"ok\":false,\"reply\":\"error\",\"action\":\"error\"}";
        }
    }

    /**
     * Walks the network interfaces in the order the platform lists them, skips any that are down
     * or loopback, and returns the text form of the first IPv4 address that is not loopback. IPv6
     * addresses are ignored. Returns null when nothing qualifies or when any step throws.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                if (!iface.isUp() || iface.isLoopback()) continue;
                Enumeration<InetAddress> addrs = iface.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * Formats the current local time as zero-padded 24-hour HH:mm, so 9:05 in the evening gives
     * "21:05".
     */
    public static String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        return String.format(java.util.Locale.CHINA, "%02d:%02d",
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }

    /**
     * 在主线程上展示回复文本。
     */
    public static void postReply(final Context context, final String reply) {
        // Posts a LaunchTask carrying the reply and the code 2, where page-opening branches pass a
        // string key with 0. Posting returns at once, so the reply may appear after handleCommand
        // has already returned its JSON.
        VoiceCommands.mainHandler.post(new LaunchTask(context, reply, 2));
    }

    /**
     * 处理一条语音指令；无法识别时返回 null。
     */
    public static String handleCommand(Context context, String cmd) {
        // Null or empty input returns null, the same result as a phrase that no branch recognises.
        if (cmd == null || cmd.isEmpty()) return null;

        // 去掉「打开」「请」等前缀
        String text = parseCommand(cmd);
        // Page-opening branches post through this alias. postReply uses the same handler.
        Handler uiHandler = VoiceCommands.mainHandler;

        // 桌面设置与个性化都打开个性化页面
        if (isSettingsRequest(cmd) || isSettingsRequest(text) || equalsAny(text, "个性化", "打开个性化", "个性设置")) {
            // Both the raw cmd and the stripped text are tested, so "打开设置" matches whether it is
            // checked as given or after stripping leaves "设置". Unlike the setting branches, this
            // branch sends no postReply.
            uiHandler.post(new LaunchTask(context,"personalize", 0));
            return buildReply("\u5df2\u6253\u5f00\u4e2a\u6027\u5316", "personalize");
        }

        // 清理缓存
        if (equalsAny(text, "一键清理", "清理缓存", "清理", "清缓存", "清除缓存", "一键清除", "清理垃圾", "清理壁纸缓存", "删除缓存", "释放内存") || equalsAny(cmd, "一键清理", "清理缓存", "清理", "清缓存", "清除缓存", "一键清除", "清理垃圾", "清理壁纸缓存", "删除缓存", "释放内存")) {
            // Cache clearing runs synchronously on the calling thread, and the byte count that
            // clearAppCache returns is formatted into the reply. The phrase list is matched
            // exactly against both the stripped and the raw form.
            String replyC = "已清理缓存 " + CacheUtils.formatFileSize(CacheUtils.clearAppCache(context));
            postReply(context, replyC);
            return buildReply(replyC, "clean");
        }

        // 系统设置
        if (equalsAny(text, "wifi", "WiFi", "WIFI", "\u65e0\u7ebf\u7f51", "\u65e0\u7ebf\u7f51\u7edc", "wifi\u8bbe\u7f6e", "\u65e0\u7ebf\u8bbe\u7f6e")) {
            // System screens are opened with the two-argument LaunchTask form and an Android
            // settings action name. These checks are exact matches on text, so a longer sentence
            // that contains these words falls through to later branches.
            uiHandler.post(new LaunchTask(context, "android.settings.WIFI_SETTINGS"));
            return buildReply("\u5df2\u6253\u5f00 WiFi \u8bbe\u7f6e", "wifi");
        }
        if (equalsAny(text, "\u4ee5\u592a\u7f51", "\u6709\u7ebf\u7f51\u7edc", "\u7f51\u7edc\u8bbe\u7f6e")) {
            // Same exact-match scheme, opening the wireless settings action.
            uiHandler.post(new LaunchTask(context, "android.settings.WIRELESS_SETTINGS"));
            return buildReply("\u5df2\u6253\u5f00\u7f51\u7edc\u8bbe\u7f6e", "network");
        }
        if (equalsAny(text, "\u7cfb\u7edf\u8bbe\u7f6e", "\u5b89\u5353\u8bbe\u7f6e", "\u624b\u673a\u8bbe\u7f6e")) {
            // Same exact-match scheme, opening the top-level Android settings action.
            uiHandler.post(new LaunchTask(context, "android.settings.SETTINGS"));
            return buildReply("\u5df2\u6253\u5f00\u7cfb\u7edf\u8bbe\u7f6e", "sys_settings");
        }

        // 按键音效开关
        String fullT = ComposeHelperKt.joinTexts(text, " ", cmd);
        if (containsAny(fullT, "\u6253\u5f00\u6309\u952e\u97f3\u6548", "\u5f00\u542f\u6309\u952e\u97f3\u6548", "\u6253\u5f00\u6309\u952e\u97f3", "\u5f00\u542f\u6309\u952e\u97f3", "\u6253\u5f00\u97f3\u6548", "\u5f00\u542f\u97f3\u6548")) {
            // Turning sounds on stores PowerMode.Tv and turning them off stores PowerMode.Off. The
            // on check runs first, so a phrase that matches keywords from both lists is treated as
            // on.
            AerialSettings.setUiSoundsKind(PowerMode.Tv);
            postReply(context, "\u5df2\u5f00\u542f\u6309\u952e\u97f3");
            return buildReply("\u5df2\u5f00\u542f\u6309\u952e\u97f3", "ui_sound");
        }
        if (containsAny(fullT, "\u5173\u95ed\u6309\u952e\u97f3\u6548", "\u5173\u6389\u6309\u952e\u97f3\u6548", "\u5173\u95ed\u6309\u952e\u97f3", "\u5173\u6389\u6309\u952e\u97f3", "\u5173\u95ed\u97f3\u6548", "\u5173\u6389\u97f3\u6548", "\u53d6\u6d88\u6309\u952e\u97f3", "\u5173\u95ed\u6309\u952e\u58f0\u97f3")) {
            AerialSettings.setUiSoundsKind(PowerMode.Off);
            postReply(context, "\u5df2\u5173\u95ed\u6309\u952e\u97f3");
            return buildReply("\u5df2\u5173\u95ed\u6309\u952e\u97f3", "ui_sound");
        }
        if (equalsAny(text, "\u6309\u952e\u97f3\u6548", "\u97f3\u6548", "\u6309\u952e\u97f3", "\u6309\u952e\u58f0\u97f3")) {
            // The current kind is read from the uiSoundsKind holder, and any value other than Off
            // is reported as on. This status branch uses exact match, so it fires only when no
            // toggle keyword matched above.
            boolean isOff = (PowerMode) AerialSettings.uiSoundsKind.getValue() == PowerMode.Off;
            String statusStr = "\u6309\u952e\u97f3\u73b0\u5728\u662f" + (isOff ? "\u5173" : "\u5f00") + "\uff0c\u53ef\u4ee5\u8bf4\u300c\u6253\u5f00\u6309\u952e\u97f3\u300d\u6216\u300c\u5173\u95ed\u6309\u952e\u97f3\u300d";
            postReply(context, statusStr);
            return buildReply(statusStr, "sound");
        }

        // 首页每排个数
        String cleanedDigit = text.replaceAll("\\s+", "").replace("六列", "6列").replace("五列", "5列").replace("四列", "4列").replace("六格", "6格").replace("五格", "5格").replace("四格", "4格").replace("六个", "6").replace("五个", "5").replace("四个", "4").replace("六", "6").replace("五", "5").replace("四", "4");
        // The first three alternatives are a per-row word followed by a digit and an optional
        // unit, and the fourth is a digit and unit with an optional per-row word after them. The
        // pattern has nine groups, with the digit in groups 1, 3, 5 or 7, so a bare "5个" matches
        // the fourth alternative.
        Pattern pComp = Pattern.compile("每排\\s*([456])\\s*(个|列|格|款)?|一排\\s*([456])\\s*(个|列|格|款)?|每行\\s*([456])\\s*(个|列|格|款)?|([456])\\s*(列|格|个)\\s*(每排|一排|每行)?");
        Matcher mComp = pComp.matcher(cleanedDigit);
        int found = -1;
        while (mComp.find()) {
            // Groups are scanned in order and the first single character from 4 to 6 is kept. The
            // range test is needed because the unit groups are one character long too. Example:
            // "每排五个" is normalised to "每排5", the first alternative captures "5" in group 1, and
            // found becomes 5.
            for (int i = 1; i <= mComp.groupCount(); i++) {
                String grp = mComp.group(i);
                if (grp != null && grp.length() == 1 && grp.charAt(0) >= '4' && grp.charAt(0) <= '6') {
                    found = grp.charAt(0) - '0';
                    break;
                }
            }
            if (found != -1) break;
        }
        // found stays -1 unless a digit from 4 to 6 was captured, so only 4, 5 or 6 ever reaches
        // setHomeColumns.
        if (found > 0) {
            AerialSettings.setHomeColumns(found);
            String replyStr = "\u5df2\u8bbe\u7f6e\u6bcf\u6392 " + found + " \u4e2a";
            postReply(context, replyStr);
            return buildReply(replyStr, "home_columns");
        }

        // 首页显示
        if (containsAny(fullT, "\u663e\u793a\u540d\u79f0", "\u663e\u793a\u540d\u5b57",
                "\u663e\u793a\u5e94\u7528\u540d", "\u663e\u793a\u5e94\u7528\u540d\u79f0",
                "\u663e\u793a\u6240\u6709\u540d\u79f0", "\u6253\u5f00\u540d\u79f0", "\u663e\u793aapp\u540d",
                "\u663e\u793aapp\u540d\u79f0", "\u663e\u793a\u56fe\u6807\u540d",
                "\u663e\u793a\u56fe\u6807\u540d\u79f0", "\u663e\u793a\u6807\u9898",
                "\u540d\u79f0\u663e\u793a", "\u540d\u5b57\u663e\u793a", "\u5e94\u7528\u540d\u663e\u793a",
                "\u5e94\u7528\u540d\u79f0\u663e\u793a", "app\u540d\u663e\u793a",
                "app\u540d\u79f0\u663e\u793a", "\u56fe\u6807\u540d\u663e\u793a", "\u6807\u9898\u663e\u793a",
                "\u540d\u79f0\u6253\u5f00", "\u540d\u5b57\u6253\u5f00") && !containsAny(fullT, "\u4e0d\u663e\u793a")) {
            // The guard against "不显示" lets negated phrases, which can contain a show keyword, fall
            // through to the hide branch below.
            AerialSettings.setShowAllNames(true);
            postReply(context, "\u5df2\u663e\u793a\u5e94\u7528\u540d\u79f0");
            return buildReply("\u5df2\u663e\u793a\u5e94\u7528\u540d\u79f0", "show_names");
        }
        if (containsAny(fullT, "\u9690\u85cf\u540d\u79f0", "\u4e0d\u663e\u793a\u540d\u79f0",
                "\u4e0d\u663e\u793a\u540d\u5b57", "\u5173\u95ed\u540d\u79f0", "\u53d6\u6d88\u540d\u79f0",
                "\u53bb\u6389\u540d\u79f0", "\u9690\u85cf\u540d\u5b57",
                "\u4e0d\u663e\u793a\u5e94\u7528\u540d", "\u9690\u85cf\u5e94\u7528\u540d",
                "\u540d\u79f0\u4e0d\u663e\u793a", "\u540d\u5b57\u4e0d\u663e\u793a",
                "\u5173\u6389\u540d\u79f0", "\u4e0d\u663e\u793a\u56fe\u6807\u540d",
                "\u9690\u85cf\u56fe\u6807\u540d", "\u4e0d\u663e\u793a\u6807\u9898",
                "\u9690\u85cf\u6807\u9898", "\u540d\u79f0\u9690\u85cf", "\u540d\u5b57\u9690\u85cf",
                "\u5e94\u7528\u540d\u9690\u85cf", "\u5e94\u7528\u540d\u79f0\u9690\u85cf",
                "app\u540d\u9690\u85cf", "app\u540d\u79f0\u9690\u85cf", "\u540d\u79f0\u5173\u6389",
                "\u540d\u5b57\u5173\u6389", "\u540d\u79f0\u53d6\u6d88", "app\u540d\u79f0\u4e0d\u663e\u793a",
                "\u5e94\u7528\u540d\u79f0\u4e0d\u663e\u793a", "\u5e94\u7528\u540d\u4e0d\u663e\u793a",
                "\u56fe\u6807\u540d\u9690\u85cf")) {
            // Hide phrases are reached only when the show branch above did not fire, including
            // negated show phrases it rejected.
            AerialSettings.setShowAllNames(false);
            postReply(context, "\u5df2\u9690\u85cf\u5e94\u7528\u540d\u79f0");
            return buildReply("\u5df2\u9690\u85cf\u5e94\u7528\u540d\u79f0", "hide_names");
        }
        if (containsAny(fullT, "\u5355\u884c\u684c\u9762", "\u5355\u884c\u6a21\u5f0f", "\u663e\u793a\u5355\u884c", "\u4e00\u6392\u663e\u793a") && !containsAny(fullT, "\u5173\u95ed\u5355\u884c", "\u53d6\u6d88\u5355\u884c")) {
            // The closing phrases are excluded here so that they reach the next branch, which
            // turns single-row mode off.
            AerialSettings.setOneRowHome(true);
            postReply(context, "\u5df2\u5f00\u542f\u5355\u884c\u684c\u9762");
            return buildReply("\u5df2\u5f00\u542f\u5355\u884c\u684c\u9762", "one_row");
        }
        if (containsAny(fullT, "\u591a\u884c\u684c\u9762", "\u53cc\u884c\u684c\u9762", "\u5173\u95ed\u5355\u884c", "\u53d6\u6d88\u5355\u884c", "\u5168\u90e8\u5e73\u94fa", "\u5e73\u94fa\u663e\u793a")) {
            // Besides the explicit closing phrases, the multi-row and tiled phrases also turn
            // single-row mode off.
            AerialSettings.setOneRowHome(false);
            postReply(context, "\u5df2\u5173\u95ed\u5355\u884c\u684c\u9762\uff0c\u5168\u90e8\u5e73\u94fa");
            return buildReply("\u5df2\u5173\u95ed\u5355\u884c\u684c\u9762\uff0c\u5168\u90e8\u5e73\u94fa", "one_row");
        }
        if (containsAny(fullT, "\u73bb\u7483\u6258\u76d8", "\u6253\u5f00\u6258\u76d8", "\u5f00\u542f\u6258\u76d8", "\u73bb\u7483\u677f", "\u663e\u793a\u6258\u76d8") && !containsAny(fullT, "\u4e0d\u663e\u793a\u6258\u76d8", "\u5173\u95ed\u73bb\u7483\u6258\u76d8", "\u9690\u85cf\u73bb\u7483\u6258\u76d8")) {
            // The negated plate phrases are excluded so that they fall through to the hide branch,
            // which lists the same phrases.
            AerialSettings.setHomePlate(true);
            postReply(context, "\u5df2\u663e\u793a\u73bb\u7483\u6258\u76d8");
            return buildReply("\u5df2\u663e\u793a\u73bb\u7483\u6258\u76d8", "plate");
        }
        if (containsAny(fullT, "\u5173\u95ed\u6258\u76d8", "\u5173\u6389\u6258\u76d8", "\u9690\u85cf\u6258\u76d8", "\u53d6\u6d88\u6258\u76d8", "\u4e0d\u8981\u6258\u76d8", "\u53bb\u6389\u6258\u76d8", "\u4e0d\u663e\u793a\u6258\u76d8", "\u5173\u95ed\u73bb\u7483\u6258\u76d8", "\u9690\u85cf\u73bb\u7483\u6258\u76d8")) {
            AerialSettings.setHomePlate(false);
            postReply(context, "\u5df2\u9690\u85cf\u73bb\u7483\u6258\u76d8");
            return buildReply("\u5df2\u9690\u85cf\u73bb\u7483\u6258\u76d8", "plate");
        }
        if (containsAny(fullT, "\u9884\u89c8\u4e0b\u4e00\u884c", "\u4e0b\u4e00\u884c\u9884\u89c8", "\u663e\u793a\u4e0b\u4e00\u884c") && !containsAny(fullT, "\u5173\u95ed\u4e0b\u4e00\u884c\u9884\u89c8", "\u4e0d\u9884\u89c8\u4e0b\u4e00\u884c", "\u53d6\u6d88\u4e0b\u4e00\u884c\u9884\u89c8")) {
            // The three cancel phrases are excluded here and handled by the next branch.
            AerialSettings.setPeekNextRow(true);
            postReply(context, "\u5df2\u5f00\u542f\u4e0b\u4e00\u884c\u9884\u89c8");
            return buildReply("\u5df2\u5f00\u542f\u4e0b\u4e00\u884c\u9884\u89c8", "peek_next");
        }
        if (containsAny(fullT, "\u5173\u95ed\u4e0b\u4e00\u884c\u9884\u89c8", "\u4e0d\u9884\u89c8\u4e0b\u4e00\u884c", "\u53d6\u6d88\u4e0b\u4e00\u884c\u9884\u89c8")) {
            // Reached for the cancel phrases, which the enable branch above deliberately skipped.
            AerialSettings.setPeekNextRow(false);
            postReply(context, "\u5df2\u5173\u95ed\u4e0b\u4e00\u884c\u9884\u89c8");
            return buildReply("\u5df2\u5173\u95ed\u4e0b\u4e00\u884c\u9884\u89c8", "peek_next");
        }
        if (containsAny(fullT, "\u5927\u65f6\u949f", "\u65f6\u949f\u53d8\u5927", "\u653e\u5927\u65f6\u949f") && !containsAny(fullT, "\u5173\u95ed\u5927\u65f6\u949f", "\u53d6\u6d88\u5927\u65f6\u949f")) {
            // Closing phrases are excluded so that they reach the next branch instead of enabling
            // the large clock.
            AerialSettings.setLargeClock(true);
            postReply(context, "\u5df2\u5f00\u542f\u5927\u65f6\u949f");
            return buildReply("\u5df2\u5f00\u542f\u5927\u65f6\u949f", "large_clock");
        }
        if (containsAny(fullT, "\u5173\u95ed\u5927\u65f6\u949f", "\u53d6\u6d88\u5927\u65f6\u949f", "\u666e\u901a\u65f6\u949f", "\u5c0f\u65f6\u949f")) {
            // This branch also accepts phrases that ask for a normal or small clock.
            AerialSettings.setLargeClock(false);
            postReply(context, "\u5df2\u5173\u95ed\u5927\u65f6\u949f");
            return buildReply("\u5df2\u5173\u95ed\u5927\u65f6\u949f", "large_clock");
        }
        if (containsAny(fullT, "\u65f6\u949f\u53f3\u7f6e", "\u65f6\u949f\u5728\u53f3", "\u53f3\u8fb9\u663e\u793a\u65f6\u949f")) {
            // The right-side check runs before the left-side check, so a phrase matching both puts
            // the clock on the right.
            AerialSettings.setClockRight(true);
            postReply(context, "\u5df2\u628a\u65f6\u949f\u653e\u5230\u53f3\u4fa7");
            return buildReply("\u5df2\u628a\u65f6\u949f\u653e\u5230\u53f3\u4fa7", "clock_right");
        }
        if (containsAny(fullT, "\u65f6\u949f\u5de6\u7f6e", "\u65f6\u949f\u5728\u5de6", "\u5de6\u8fb9\u663e\u793a\u65f6\u949f", "\u65f6\u949f\u56de\u5de6")) {
            // Stores false for the same clockRight flag that the branch above sets to true.
            AerialSettings.setClockRight(false);
            postReply(context, "\u5df2\u628a\u65f6\u949f\u653e\u56de\u5de6\u4fa7");
            return buildReply("\u5df2\u628a\u65f6\u949f\u653e\u56de\u5de6\u4fa7", "clock_right");
        }
        if (containsAny(fullT, "\u663e\u793a\u5929\u6c14", "\u6253\u5f00\u5929\u6c14", "\u5929\u6c14\u663e\u793a", "\u5f00\u542f\u5929\u6c14") && !containsAny(fullT, "\u4e0d\u663e\u793a\u5929\u6c14")) {
            // Phrases containing "不显示天气" are excluded so that they reach the hide branch.
            AerialSettings.setShowWeather(true);
            postReply(context, "\u5df2\u663e\u793a\u5929\u6c14");
            return buildReply("\u5df2\u663e\u793a\u5929\u6c14", "weather");
        }
        if (containsAny(fullT, "\u9690\u85cf\u5929\u6c14", "\u5173\u95ed\u5929\u6c14", "\u4e0d\u663e\u793a\u5929\u6c14", "\u5929\u6c14\u4e0d\u663e\u793a", "\u5173\u6389\u5929\u6c14")) {
            // Hides the weather, and also catches the negated phrase that the show branch skipped.
            AerialSettings.setShowWeather(false);
            postReply(context, "\u5df2\u9690\u85cf\u5929\u6c14");
            return buildReply("\u5df2\u9690\u85cf\u5929\u6c14", "weather");
        }
        if (containsAny(fullT, "\u6253\u5f00\u5c4f\u4fdd\u65f6\u949f", "\u5c4f\u4fdd\u663e\u793a\u65f6\u949f", "\u5c4f\u4fdd\u65f6\u949f\u5f00")) {
            // The enable check runs before the disable check, so a phrase matching both enables
            // the screensaver clock.
            AerialSettings.setScreensaverClock(true);
            postReply(context, "\u5df2\u5f00\u542f\u5c4f\u4fdd\u65f6\u949f");
            return buildReply("\u5df2\u5f00\u542f\u5c4f\u4fdd\u65f6\u949f", "saver_clock");
        }
        if (containsAny(fullT, "\u5173\u95ed\u5c4f\u4fdd\u65f6\u949f", "\u5c4f\u4fdd\u4e0d\u663e\u793a\u65f6\u949f", "\u5c4f\u4fdd\u65f6\u949f\u5173", "\u53d6\u6d88\u5c4f\u4fdd\u65f6\u949f", "\u5c4f\u4fdd\u53bb\u6389\u65f6\u949f")) {
            // Stores false for the same screensaver-clock flag.
            AerialSettings.setScreensaverClock(false);
            postReply(context, "\u5df2\u5173\u95ed\u5c4f\u4fdd\u65f6\u949f");
            return buildReply("\u5df2\u5173\u95ed\u5c4f\u4fdd\u65f6\u949f", "saver_clock");
        }
        if (containsAny(fullT, "\u6253\u5f00\u8fd4\u56de\u952e\u5c4f\u4fdd", "\u8fd4\u56de\u952e\u542f\u52a8\u5c4f\u4fdd", "\u8fd4\u56de\u952e\u5c4f\u4fdd\u5f00", "\u5f00\u542f\u8fd4\u56de\u5c4f\u4fdd")) {
            // Controls whether the back key starts the screensaver. The enable check runs first.
            AerialSettings.setBackStartsScreensaver(true);
            postReply(context, "\u5df2\u5f00\u542f\u8fd4\u56de\u952e\u5c4f\u4fdd");
            return buildReply("\u5df2\u5f00\u542f\u8fd4\u56de\u952e\u5c4f\u4fdd", "back_saver");
        }
        if (containsAny(fullT, "\u5173\u95ed\u8fd4\u56de\u952e\u5c4f\u4fdd", "\u8fd4\u56de\u952e\u4e0d\u542f\u52a8\u5c4f\u4fdd", "\u8fd4\u56de\u952e\u5c4f\u4fdd\u5173", "\u53d6\u6d88\u8fd4\u56de\u5c4f\u4fdd")) {
            // Stores false for the same back-key flag.
            AerialSettings.setBackStartsScreensaver(false);
            postReply(context, "\u5df2\u5173\u95ed\u8fd4\u56de\u952e\u5c4f\u4fdd");
            return buildReply("\u5df2\u5173\u95ed\u8fd4\u56de\u952e\u5c4f\u4fdd", "back_saver");
        }
        if (containsAny(fullT, "\u58c1\u7eb8\u5e38\u52a8", "\u58c1\u7eb8\u4e00\u76f4\u52a8", "\u58c1\u7eb8\u52a8\u8d77\u6765", "\u58c1\u7eb8\u603b\u662f\u52a8", "\u58c1\u7eb8\u52a8\u6001") && !containsAny(fullT, "\u53d6\u6d88\u58c1\u7eb8\u5e38\u52a8", "\u5173\u95ed\u58c1\u7eb8\u5e38\u52a8")) {
            // The two cancel phrases are excluded so that they reach the next branch.
            AerialSettings.setWallpaperAlwaysMoves(true);
            postReply(context, "\u5df2\u5f00\u542f\u58c1\u7eb8\u5e38\u52a8");
            return buildReply("\u5df2\u5f00\u542f\u58c1\u7eb8\u5e38\u52a8", "wallpaper_move");
        }
        if (containsAny(fullT, "\u58c1\u7eb8\u4e0d\u52a8", "\u58c1\u7eb8\u505c\u6b62", "\u58c1\u7eb8\u6682\u505c", "\u53d6\u6d88\u58c1\u7eb8\u5e38\u52a8", "\u5173\u95ed\u58c1\u7eb8\u5e38\u52a8")) {
            // Also catches the cancel phrases that the enable branch above skipped.
            AerialSettings.setWallpaperAlwaysMoves(false);
            postReply(context, "\u5df2\u5173\u95ed\u58c1\u7eb8\u5e38\u52a8");
            return buildReply("\u5df2\u5173\u95ed\u58c1\u7eb8\u5e38\u52a8", "wallpaper_move");
        }
        if (containsAny(fullT, "\u663e\u793a\u5feb\u6377\u89d2\u6807", "\u5feb\u6377\u89d2\u6807\u5f00", "\u6253\u5f00\u5feb\u6377\u89d2\u6807", "\u663e\u793a\u5feb\u6377\u542f\u52a8\u89d2\u6807") && !containsAny(fullT, "\u4e0d\u663e\u793a\u5feb\u6377\u89d2\u6807")) {
            // The negated phrase is excluded so that it reaches the hide branch.
            AerialSettings.setShowQuickBadges(true);
            postReply(context, "\u5df2\u663e\u793a\u5feb\u6377\u542f\u52a8\u89d2\u6807");
            return buildReply("\u5df2\u663e\u793a\u5feb\u6377\u542f\u52a8\u89d2\u6807", "quick_badges");
        }
        if (containsAny(fullT, "\u9690\u85cf\u5feb\u6377\u89d2\u6807", "\u5feb\u6377\u89d2\u6807\u5173", "\u5173\u95ed\u5feb\u6377\u89d2\u6807", "\u4e0d\u663e\u793a\u5feb\u6377\u89d2\u6807", "\u53bb\u6389\u5feb\u6377\u89d2\u6807")) {
            // Stores false for the quick-badge flag.
            AerialSettings.setShowQuickBadges(false);
            postReply(context, "\u5df2\u9690\u85cf\u5feb\u6377\u542f\u52a8\u89d2\u6807");
            return buildReply("\u5df2\u9690\u85cf\u5feb\u6377\u542f\u52a8\u89d2\u6807", "quick_badges");
        }

        // 屏保时间
        cleanedDigit = text.replaceAll("\\s+", "").replace("十五分钟", "15").replace("二十分钟", "20").replace("三十分钟", "30").replace("一分钟", "1").replace("二分钟", "2").replace("三分钟", "3").replace("五分钟", "5").replace("十分钟", "10");
        Integer minute = null;
        // The off phrases are checked before any number is parsed and store 0, which the reply
        // below reports as the screensaver turned off.
        if (containsAny(cleanedDigit, "关闭屏保", "屏保关闭", "关掉屏保", "不启用屏保", "取消屏保", "屏保关掉", "屏保不启动")) {
            minute = 0;
        } else {
            // The two alternatives are the screensaver word followed by N minutes, or N minutes
            // followed by the screensaver word. Only one of the two groups is non-null in any
            // match.
            Pattern pSaver = Pattern.compile("屏保\\s*(\\d+)\\s*分钟|(\\d+)\\s*分钟屏保");
            Matcher mSaver = pSaver.matcher(cleanedDigit);
            while (mSaver.find()) {
                for (int i = 1; i <= mSaver.groupCount(); i++) {
                    String gs = mSaver.group(i);
                    if (gs != null) {
                        try {
                            // Values outside 1 to 30 are skipped, so the loop tries the next
                            // match. A digit run too long for an int throws and is ignored.
                            // Example: "屏保15分钟" captures "15" and minute becomes 15, while
                            // "屏保45分钟" leaves minute null and the phrase falls through to later
                            // branches.
                            int mm = Integer.parseInt(gs);
                            if (mm >= 1 && mm <= 30) {
                                minute = mm;
                                break;
                            }
                        } catch (NumberFormatException ignored) {}
                    }
                }
                if (minute != null) break;
            }
        }
        if (minute != null) {
            AerialSettings.setScreensaverMinutes(minute);
            // 0 gets the screensaver-off reply, and any other value is reported as that many
            // minutes.
            String replyS = minute == 0 ? "已关闭屏保" : "已设置屏保 " + minute + " 分钟";
            postReply(context, replyS);
            return buildReply(replyS, "saver_minutes");
        }

        // 画质
        if (containsAny(fullT, "\u753b\u8d28\u81ea\u52a8", "\u81ea\u52a8\u753b\u8d28", "\u753b\u8d28\u9ed8\u8ba4")) {
            // Quality checks run in the order auto, HD, UHD, Dolby Vision. "1080" is a plain
            // substring, so any phrase containing it selects Hd.
            AerialSettings.setAerialQuality(VideoQuality.Auto);
            postReply(context, "\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u81ea\u52a8");
            return buildReply("\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u81ea\u52a8", "quality");
        }
        if (containsAny(fullT, "\u753b\u8d28\u9ad8\u6e05", "\u9ad8\u6e05\u753b\u8d28", "1080p", "1080")) {
            AerialSettings.setAerialQuality(VideoQuality.Hd);
            postReply(context, "\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u9ad8\u6e05");
            return buildReply("\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u9ad8\u6e05", "quality");
        }
        if (containsAny(fullT, "\u753b\u8d28\u8d85\u6e05", "\u8d85\u6e05\u753b\u8d28", "\u753b\u8d284k", "4k\u753b\u8d28", "4K")) {
            // containsAny is case-sensitive, so the standalone keyword matches only an uppercase
            // "4K".
            AerialSettings.setAerialQuality(VideoQuality.Uhd);
            postReply(context, "\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u8d85\u6e05 4K");
            return buildReply("\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u8d85\u6e05 4K", "quality");
        }
        if (containsAny(fullT, "\u675c\u6bd4\u89c6\u754c", "\u675c\u6bd4", "dolby")) {
            // The Latin keyword matches only the lowercase spelling "dolby".
            AerialSettings.setAerialQuality(VideoQuality.DolbyVision);
            postReply(context, "\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u675c\u6bd4\u89c6\u754c");
            return buildReply("\u5df2\u8bbe\u7f6e\u753b\u8d28\u4e3a\u675c\u6bd4\u89c6\u754c", "quality");
        }

        // 特效
        if (containsAny(fullT, "\u7279\u6548\u81ea\u52a8", "\u81ea\u52a8\u7279\u6548")) {
            // Auto is checked before full and lite, so a phrase matching several effect lists
            // resolves to the earliest one.
            AerialSettings.setEffects(EffectsMode.Auto);
            postReply(context, "\u5df2\u8bbe\u7f6e\u7279\u6548\u4e3a\u81ea\u52a8");
            return buildReply("\u5df2\u8bbe\u7f6e\u7279\u6548\u4e3a\u81ea\u52a8", "effects");
        }
        if (containsAny(fullT, "\u5168\u7279\u6548", "\u7279\u6548\u5168\u5f00", "\u5f00\u542f\u7279\u6548", "\u6253\u5f00\u7279\u6548", "\u7279\u6548\u5f00")) {
            // Reached only when the auto keywords did not match.
            AerialSettings.setEffects(EffectsMode.Full);
            postReply(context, "\u5df2\u5f00\u542f\u5168\u7279\u6548");
            return buildReply("\u5df2\u5f00\u542f\u5168\u7279\u6548", "effects");
        }
        if (containsAny(fullT, "\u8f7b\u91cf\u7279\u6548", "\u7279\u6548\u8f7b\u91cf", "\u7279\u6548\u7701\u7535", "\u5173\u95ed\u7279\u6548", "\u5173\u6389\u7279\u6548", "\u7279\u6548\u5173", "\u964d\u4f4e\u7279\u6548")) {
            // Lite also absorbs the turn-off phrases, so turning effects off stores
            // EffectsMode.Lite.
            AerialSettings.setEffects(EffectsMode.Lite);
            postReply(context, "\u5df2\u8bbe\u7f6e\u8f7b\u91cf\u7279\u6548");
            return buildReply("\u5df2\u8bbe\u7f6e\u8f7b\u91cf\u7279\u6548", "effects");
        }

        // 焦点
        if (containsAny(fullT, "\u9ad8\u5bf9\u6bd4", "\u9ad8\u5bf9\u6bd4\u5ea6", "\u9ad8\u5bf9\u6bd4\u7126\u70b9", "\u7126\u70b9\u9ad8\u5bf9\u6bd4")) {
            // High contrast is checked before the standard style.
            AerialSettings.setFocusStyle(FocusMode.HighContrast);
            postReply(context, "\u5df2\u8bbe\u7f6e\u9ad8\u5bf9\u6bd4\u7126\u70b9");
            return buildReply("\u5df2\u8bbe\u7f6e\u9ad8\u5bf9\u6bd4\u7126\u70b9", "focus");
        }
        if (containsAny(fullT, "\u6807\u51c6\u7126\u70b9", "\u7126\u70b9\u6807\u51c6", "\u666e\u901a\u7126\u70b9")) {
            // Stores FocusMode.Standard.
            AerialSettings.setFocusStyle(FocusMode.Standard);
            postReply(context, "\u5df2\u8bbe\u7f6e\u6807\u51c6\u7126\u70b9");
            return buildReply("\u5df2\u8bbe\u7f6e\u6807\u51c6\u7126\u70b9", "focus");
        }

        // 卡密激活
        if (equalsAny(text, "\u5361\u5bc6", "\u5361\u5bc6\u6fc0\u6d3b", "\u6fc0\u6d3b\u5361\u5bc6", "\u4f1a\u5458\u6fc0\u6d3b", "\u5145\u503c")) {
            // This is an exact match on text, opening the page with key card and code 0.
            uiHandler.post(new LaunchTask(context,"card", 0));
            return buildReply("\u5df2\u6253\u5f00\u5361\u5bc6\u6fc0\u6d3b", "card");
        }

        // 天气查询
        if (containsAny(fullT, "\u4eca\u5929\u5929\u6c14", "\u4eca\u65e5\u5929\u6c14",
                "\u73b0\u5728\u7684\u5929\u6c14", "\u73b0\u5728\u5929\u6c14", "\u5929\u6c14\u60c5\u51b5",
                "\u5929\u6c14\u600e\u4e48\u6837", "\u5929\u6c14\u5982\u4f55", "\u4ec0\u4e48\u5929\u6c14",
                "\u5929\u6c14\u9884\u62a5", "\u67e5\u5929\u6c14", "\u67e5\u770b\u5929\u6c14",
                "\u770b\u5929\u6c14", "\u4eca\u5929\u5929\u6c14\u600e\u4e48\u6837",
                "\u660e\u5929\u5929\u6c14")) {
            // getWeatherSummary reads cached values and does not wait. When no data is cached, it
            // starts a refresh and returns placeholder text.
            String weatherStr = getWeatherSummary();
            postReply(context, weatherStr);
            return buildReply(weatherStr, "weather_query");
        }

        // 天气城市（基于未去前缀的原始指令）
        String cityText = cmd.replaceAll("\\s+", "")
                .replace("\u5929\u6c14\u8bbe\u7f6e\u5230", "\u8bbe\u7f6e\u5929\u6c14\u5230")
                .replace("\u5929\u6c14\u8bbe\u7f6e\u5230", "\u8bbe\u7f6e\u5929\u6c14\u5230")
                .replace("\u5730\u533a\u8bbe\u7f6e\u5230", "\u8bbe\u7f6e\u5730\u533a\u5230")
                .replace("\u57ce\u5e02\u8bbe\u7f6e\u5230", "\u8bbe\u7f6e\u57ce\u5e02\u5230");
        // Three alternatives, keyed on weather, region and city words, each capture 2 to 8
        // characters from the basic CJK ideograph range. The capture is greedy, so up to eight
        // following characters become the city name, including any trailing words.
        Pattern pCity = Pattern.compile("(?:\u8bbe\u7f6e\u5929\u6c14|\u628a\u5929\u6c14|\u5929\u6c14\u8bbe\u7f6e|\u5929\u6c14\u6539\u4e3a|\u5929\u6c14\u6539\u5230)(?:\u5230|\u4e3a|\u5728)?([\\u4e00-\\u9fa5]{2,8})|(?:\u8bbe\u7f6e\u5730\u533a|\u628a\u5730\u533a|\u5730\u533a\u8bbe\u7f6e|\u5730\u533a\u6539\u4e3a)(?:\u5230|\u4e3a|\u5728)?([\\u4e00-\\u9fa5]{2,8})|(?:\u8bbe\u7f6e\u57ce\u5e02|\u628a\u57ce\u5e02|\u57ce\u5e02\u8bbe\u7f6e|\u57ce\u5e02\u6539\u4e3a)(?:\u5230|\u4e3a|\u5728)?([\\u4e00-\\u9fa5]{2,8})");
        Matcher mCity = pCity.matcher(cityText);
        String cityName = null;
        // The first non-null group of the first match is taken. A match whose groups are all null
        // leaves cityName null, and the scan continues.
        while (mCity.find()) {
            for (int i = 1; i <= mCity.groupCount(); i++) {
                cityName = mCity.group(i);
                if (cityName != null) break;
            }
            if (cityName != null) break;
        }
        if (cityName != null && !cityName.isEmpty()) {
            // This blocks the calling thread on the IO dispatcher until the coroutine
            // returns. A false result gives the not-found reply, and the city name is still echoed
            // back to the user.
            final String city = cityName;
            boolean applied = (Boolean) Coroutines.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) -> new StringLoadCoroutine(city, 4).run(cont));
            // The same cityName is echoed in both outcomes, and the prefix text depends only on
            // applied.
            String cityRpl = ComposeHelperKt.concatThree(applied ? "\u5df2\u628a\u5929\u6c14\u8bbe\u7f6e\u5230\u300c" : "\u6ca1\u627e\u5230\u57ce\u5e02\u300c", cityName, "\u300d");
            postReply(context, cityRpl);
            return buildReply(cityRpl, "weather_city");
        }

        // 网络状态
        if (containsAny(fullT, "查看网络", "网络状态", "网络情况", "网络信息", "看网络", "网速情况", "网络连接情况", "检查网络")) {
            // This default reply survives any failure, including a null manager or an exception
            // thrown inside the block.
            String netStr = "网络状态查询失败";
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // A missing active network counts as not connected, and typeName falls back to
                    // "未知".
                    boolean connected = ni != null && ni.isConnected();
                    String typeName = ni != null && ni.getTypeName() != null ? ni.getTypeName() : "未知";
                    if (!connected) {
                        netStr = "网络未连接（" + typeName + "）";
                    } else {
                        String wifiStr = "";
                        // The SSID is only looked up for Wi-Fi. "<unknown ssid>" is the
                        // placeholder Android returns when the SSID is unavailable, so it is left
                        // out of the reply.
                        if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                            try {
                                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                if (wm != null) {
                                    String ssid = wm.getConnectionInfo().getSSID();
                                    if (ssid != null && !"<unknown ssid>".equals(ssid)) wifiStr = "，WiFi：" + ssid;
                                }
                            } catch (Throwable ignored) {}
                        }
                        // The IP is appended only when getLocalIpAddress finds an address.
                        String ip = getLocalIpAddress();
                        netStr = "网络已连接（" + typeName + "）" + wifiStr + (ip != null ? "，IP：" + ip : "");
                    }
                }
            } catch (Throwable ignored) {}
            postReply(context, netStr);
            return buildReply(netStr, "network_query");
        }

        // IP查询
        if (containsAny(fullT, "查看ip", "查看IP", "看ip", "看IP", "我的ip", "我的IP", "ip地址", "IP地址", "ip是多少", "IP是多少", "查ip", "查IP", "外网ip", "外网IP", "公网ip", "公网IP")) {
            // The local address is collected first, then an external address is fetched.
            String localIp = getLocalIpAddress();
            String externalIp = null;
            HttpURLConnection conn = null;
            try {
                // The URL comes from a system property, with a built-in default. The connect
                // timeout and the read timeout are each 4 seconds and bound how long this request
                // blocks the calling thread.
                conn = (HttpURLConnection) new URL(System.getProperty("talrora.ipinfo.ip.url", "https://ipinfo.io/ip")).openConnection();
                conn.setConnectTimeout(4000);
                conn.setReadTimeout(4000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) TVBox");
                // The body is read only on HTTP 200. Its first line is trimmed, and a missing or
                // empty line leaves externalIp null.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                        String line = reader.readLine();
                        if (line != null) {
                            String extTrim = line.trim();
                            if (!extTrim.isEmpty()) externalIp = extTrim;
                        }
                    }
                }
            } catch (Throwable ignored) {
            } finally {
                // Runs on success and failure alike, so the connection is always released once it
                // has been opened.
                if (conn != null) conn.disconnect();
            }

            String ipReport;
            // Four outcomes: both addresses, local only with a note that the external lookup
            // failed, external only, or neither.
            if (localIp != null) {
                String part1 = ComposeHelperKt.concatThree("本机 IP：", localIp, "（内网）");
                if (externalIp != null) {
                    ipReport = ComposeHelperKt.joinTexts(part1, "，外网 IP：", externalIp);
                } else {
                    ipReport = ComposeHelperKt.concatTwo(part1, "，外网 IP 获取失败");
                }
            } else if (externalIp != null) {
                ipReport = "外网 IP：" + externalIp;
            } else {
                ipReport = "未获取到 IP";
            }
            postReply(context, ipReport);
            return buildReply(ipReport, "ip_query");
        }

        // 日期
        if (equalsAny(text, "日期", "今天日期", "几号", "今天几号", "多少号", "今天多少号") || containsAny(fullT, "今天日期", "今天几号", "几月几号", "今天几月几号", "日期是多少", "今天多少号", "几号")) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0,
            // hence the +1, so January gives 1.
            Calendar cal = java.util.Calendar.getInstance();
            String date = cal.get(1) + "年" + (cal.get(2) + 1) + "月" + cal.get(5) + "日";
            String replyD = "今天是 " + date;
            postReply(context, replyD);
            return buildReply(replyD, "date_query");
        }

        // 星期
        if (containsAny(fullT, "星期几", "今天星期几", "今天是星期几", "今天星期", "今天礼拜几", "礼拜几", "今天礼拜") || equalsAny(text, "星期", "礼拜")) {
            // The weekday branch comes after the date branch, so a phrase containing "几号" is
            // answered with the date instead.
            String w = "今天是星期" + getWeekdayName();
            postReply(context, w);
            return buildReply(w, "week_query");
        }

        // 时间
        if (equalsAny(text, "时间", "现在时间", "几点", "几点钟", "报时", "现在几点") || containsAny(fullT, "现在几点", "现在几点了", "几点了", "几点钟", "几点", "报时", "现在时间", "现在几点钟")) {
            // Containment on "几点" catches most time questions, but the date and weekday branches
            // above take priority.
            String t = "现在是 " + getCurrentTime();
            postReply(context, t);
            return buildReply(t, "time_query");
        }

        // 汇总：日期、星期、时间、天气、IP
        if (containsAny(fullT, "今天怎么样", "今天情况", "现在情况", "现在怎么样", "今天详情", "全部情况", "都报一下", "报一下全部", "整体情况", "今天整体", "今天所有")) {
            // The summary uses the same calendar fields as the date branch, followed by the
            // weekday name and HH:mm time.
            Calendar cal = Calendar.getInstance();
            StringBuilder all = new StringBuilder();
            all.append(cal.get(1)).append('\u5e74');
            all.append(cal.get(2) + 1).append('\u6708');
            all.append(cal.get(5)).append("\u65e5 \u661f\u671f");
            all.append(getWeekdayName());
            all.append(' ');
            all.append(getCurrentTime());

            String wStr = getWeatherSummary();
            // Weather text is appended after a separator, and it may be the refresh placeholder
            // when no data is cached yet.
            if (wStr != null) all.append("\uff1b").append(wStr);

            String ip = getLocalIpAddress();
            // The IP part is added only when a local IPv4 address is found. No external lookup is
            // made here.
            if (ip != null) all.append("\uff1bIP\uff1a").append(ip);

            String finalR = all.toString();
            postReply(context, finalR);
            return buildReply(finalR, "summary_query");
        }

        // 设备信息
        if (equalsAny(text, "设备信息", "本机信息", "机器信息", "查看设备", "存储", "存储空间", "查看存储")) {
            // This is an exact match on text, opening the page with key device and code 0.
            uiHandler.post(new LaunchTask(context,"device", 0));
            return buildReply("\u5df2\u6253\u5f00\u8bbe\u5907\u4fe1\u606f", "device");
        }

        // 检查更新
        if (equalsAny(text, "版本号", "检查更新", "检测更新", "更新", "版本")) {
            // This is an exact match, so "更新" alone triggers the check but a longer sentence
            // containing it does not.
            uiHandler.post(new LaunchTask(context,"update", 0));
            return buildReply("\u6b63\u5728\u68c0\u67e5\u66f4\u65b0", "update");
        }

        // 会员
        if (equalsAny(text, "会员", "会员中心", "会员信息", "我的会员")) {
            // This is an exact match on text, opening the page with key member and code 0.
            uiHandler.post(new LaunchTask(context,"member", 0));
            return buildReply("\u5df2\u6253\u5f00\u4f1a\u5458\u4e2d\u5fc3", "member");
        }

        // No branch matched, so the caller receives null rather than a JSON reply.
        return null;
    }

    /**
     * 反复去掉指令开头的「打开」「请」「点击」等前缀（至少保留一个字符）。
     */
    private static String parseCommand(String text) {
        // Full passes over the prefix list repeat until a pass removes nothing. Within a pass,
        // prefixes are tried in array order, and the length check stops a phrase from being
        // stripped to empty, so "打开" alone stays "打开".
        String result = text;
        String[] prefixes = {"打开", "进入", "执行", "运行", "启动",
                "帮我", "请", "麻烦", "点击", "点一下", "点"};
        boolean changed;
        // Example: in "请帮我打开设置", pass 1 removes "请", pass 2 removes "帮我", pass 3 removes "打开", and
        // pass 4 changes nothing, leaving "设置".
        do {
            changed = false;
            for (String prefix : prefixes) {
                // "点一下" comes before "点" in the array, so it is removed whole. Any word that
                // merely starts with "点" also loses that character, so "点播" becomes "播".
                if (result.startsWith(prefix) && result.length() > prefix.length()) {
                    result = result.substring(prefix.length());
                    changed = true;
                }
            }
        } while (changed);
        return result;
    }

    /**
     * 当前天气的文字摘要；还没有数据时触发刷新并提示稍后再问。
     */
    public static String getWeatherSummary() {
        // Both values are read from repository holders without waiting, so they reflect the last
        // completed fetch.
        CurrentWeather weather = (CurrentWeather) WeatherRepository.currentWeather.getValue();
        String place = (String) WeatherRepository.currentPlace.getValue();
        if (weather == null) {
            // refreshIfStale(false) is only requested here. The method returns at once with a
            // placeholder, prefixed by the place name when one is known.
            WeatherRepository.refreshIfStale(false);
            StringBuilder sb = new StringBuilder();
            if (place != null) {
                sb.append(place).append(' ');
            }
            sb.append("\u5929\u6c14\u6570\u636e\u8fd8\u6ca1\u62ff\u5230\uff0c\u5df2\u5f00\u59cb\u5237\u65b0\uff0c\u7a0d\u540e\u518d\u95ee\u4e00\u6b21");
            return sb.toString();
        }

        Integer low = weather.low;
        Integer high = weather.high;

        StringBuilder sb = new StringBuilder();
        if (place != null) {
            sb.append(place).append(' ');
        }

        String condTxt;
        // The condition word comes from the kind's ordinal. Ordinal 0 and any ordinal above 6 fall
        // to the default case.
        switch (weather.kind.ordinal()) {
            case 1: condTxt = "\u591a\u4e91"; break;
            case 2: condTxt = "\u9634"; break;
            case 3: condTxt = "雾"; break;
            case 4: condTxt = "雨"; break;
            case 5: condTxt = "雪"; break;
            case 6: condTxt = "雷雨"; break;
            default: condTxt = "晴"; break;
        }
        sb.append(condTxt).append(' ');

        // The temperature is written with a degree sign. High and low follow only when present, so
        // a place, condition, 15, high 20 and low 12 gives "place condition 15°，最高 20°，最低 12°".
        sb.append(weather.celsius).append('\u00b0'); // °

        if (high != null) {
            sb.append("，最高 ").append(high.intValue()).append('\u00b0');
        }
        if (low != null) {
            sb.append("，最低 ").append(low.intValue()).append('\u00b0');
        }
        return sb.toString();
    }

    /**
     * 今天是星期几（日、一 … 六）。
     */
    public static String getWeekdayName() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes the array:
        // Monday is 2, index 1, giving "一".
        String[] chars = {"日", "一", "二", "三", "四", "五", "六"};
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return chars[day - 1];
    }
}
