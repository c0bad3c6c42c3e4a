/*
 * Turns recognized speech text into actions on an Android TV box and answers each command with a
 * small JSON reply of ok, reply text and action name. handleInput is the entry point: it
 * normalizes the text, then either splits it into a multi-step chain that runChain schedules on
 * the main thread, or passes it to handleCommand. handleCommand tries fixed phrases, then
 * VoiceCommands, then the uninstall and open patterns, and finally a bare app name. Actions are
 * carried out through RemoteServer key events or tasks posted to a main-thread Handler. App
 * lookups go through findLauncher, which scores installed launcher activities with matchScore. The
 * shared stepCount counter is bumped for each command so that queued chain steps can tell that
 * newer input has arrived.
 */
package app.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.common.ActionRunnable;

public final class VoiceCommandHandler {
    /**
     * Main-looper handler used to post the uninstall runnable, app launches and the delayed chain
     * steps, so those actions run on the UI thread after the reply has already been built.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The whole input must match: an optional polite prefix, an open verb, an optional "一下/下", an
     * optional app word, and then group 1 captures everything left as the app name.
     */
    public static final Pattern openPattern = Pattern.compile(
            "^(?:帮我|请|麻烦)?(?:打开|启动|运行|进入|开启)(?:一下|下)?(?:应用|软件|app|App)?\\s*(.+)$");
    /**
     * Longer verbs such as "卸载掉" come before "卸载" in the alternation, so the trailing "掉" is
     * consumed by the verb instead of landing in the captured name.
     */
    public static final Pattern uninstallPattern = Pattern.compile(
            "^(?:帮我|请|麻烦)?(?:卸载掉|删除掉|卸载|卸掉|删除|移除)(?:一下|下)?(?:应用|软件|app|App)?\\s*(.+)$");
    /**
     * Has no capture group and matches only a bare close phrase such as "关闭当前应用"; handleCommand
     * answers it with a Back key, not by stopping an app.
     */
    public static final Pattern closePattern = Pattern.compile(
            "^(?:关闭|退出|关掉)(?:一下|下)?(?:当前|这个)?(?:应用|软件|程序|窗口)?$");

    // Incremented for every handled command; chain steps compare against it to detect newer input
    public volatile int stepCount = 0;
    /**
     * Stored as the application context so this long-lived handler does not hold on to an
     * Activity.
     */
    public final Context context;

    public VoiceCommandHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns false for null or empty text, and skips null or empty keywords because contains("")
     * would otherwise make every text match.
     */
    public static boolean containsAny(String t, String... kws) {
        if (t == null || t.isEmpty()) return false;
        for (String k : kws) {
            if (k != null && !k.isEmpty() && t.contains(k)) return true;
        }
        return false;
    }

    /**
     * Any exception while building the object yields a fixed failure JSON, so callers always
     * receive parseable text.
     */
    public static String buildReply(String reply, String action, boolean ok) {
        try {
            JSONObject o = new JSONObject();
            o.put("ok", ok);
            o.put("reply", reply != null ? reply : "");
            o.put("action", action);
            return o.toString();
        } catch (Exception e) {
            return "{\"ok\":false,\"reply\":\"error\",\"action\":\"error\"}";
        }
    }

    /**
     * Only whole-string equality counts, never substring containment. The second pass also accepts
     * the normalized keyword with "打开" or "进入" in front when it has at least 2 characters, so
     * "打开首页" matches the keyword "首页".
     */
    public static boolean matchesAny(String input, String... keywords) {
        for (String kw : keywords) {
            if (input.equals(kw) || input.equals(normalize(kw)) || (kw.length() >= 2 && input.equals(kw))) {
                return true;
            }
        }

        for (String kw : keywords) {
            String k = normalize(kw);
            if (k.length() >= 2 && (input.equals(k) || input.equals("打开" + k) || input.equals("进入" + k))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strips all whitespace (the ideographic space included), punctuation, symbols and filler
     * particles anywhere in the string, then drops leading filler phrases. Example: "那个，我想打开微信吧。"
     * loses its punctuation and 吧, then 那个, then 我想, giving "打开微信". The particles are removed even
     * inside app labels, which is why collectLaunchers normalizes labels the same way before
     * comparing.
     */
    public static String normalize(String s) {
        if (s == null) return "";
        s = s.trim()
                .replace('\u3000', ' ')
                .replaceAll("\\s+", "")
                .replaceAll("[\\p{P}\\p{S}]+", "")
                .replace("嗯", "").replace("啊", "").replace("呢", "")
                .replace("吧", "").replace("呀", "").replace("哦", "")
                .replace("啦", "").replace("嘛", "").replace("哈", "");

        // Each prefix is removed at most once and in this order, so "那个我想…" loses both prefixes
        // but "我想那个…" loses only "我想".
        if (s.startsWith("那个")) s = s.substring(2);
        if (s.startsWith("就是")) s = s.substring(2);
        if (s.startsWith("我想")) s = s.substring(2);
        if (s.startsWith("我要")) s = s.substring(2);
        return s.trim();
    }

    /**
     * Scores tiers from most to least exact, and the first tier that matches wins. With input
     * "微信": name "微信" scores 100, "微信读书" scores 80, and "腾讯微信" scores 60+min(20,2)=62. Comparisons
     * are case-sensitive except the package tier and the suffix regex. If no tier hits, one
     * trailing "tv/电视/版/官方/免费" is removed and the result is scored again with no package; a hit is
     * lowered by 5 but kept at 40 or more. Example: for input "看乐视的" and name "乐视TV", the cleaned
     * name "乐视" scores 50, which becomes 45.
     */
    public static int matchScore(String input, String name, String pkg) {
        if (input.isEmpty() || name.isEmpty()) return 0;
        if (name.equals(input)) return 100;
        if (name.startsWith(input) || input.startsWith(name)) return 80;
        if (name.contains(input)) return 60 + Math.min(20, input.length());
        if (input.contains(name) && name.length() >= 2) return 50;
        String pL = pkg != null ? pkg.toLowerCase(Locale.US) : "";
        if (pL.contains(input.toLowerCase(Locale.US))) return 30;
        String cleaned = name.replaceAll("(?i)(tv|电视|版|官方|免费)$", "").trim();
        if (!cleaned.equals(name)) {
            int s = matchScore(input, cleaned, null);
            if (s > 0) return Math.max(40, s - 5);
        }
        return 0;
    }

    /**
     * Replaces connective words with '|' and splits on it. Compound separators such as "之后再" come
     * before "之后" so no stray "再" is left behind. Example: "打开设置之后返回首页" gives ["打开设置","返回首页"].
     */
    public static List<String> splitSteps(String input) {
        if (input.isEmpty()) return Collections.emptyList();
        String[] seps = {
            "之后再", "然后再", "完了再", "接着再", "随后再",
            "之后点击", "然后点击", "之后点", "然后点",
            "之后", "然后", "接着", "随后", "接下来", "完了",
            "并且", "同时", "顺便", "最后",
            "点击", "点一下"
        };
        String w = input;
        for (String s : seps) w = w.replace(s, "|");
        // A lone "再" splits only when an action word follows it; the lookahead keeps that word at
        // the start of the next step.
        w = w.replaceAll("再(?=打开|启动|运行|进入|开启|返回|回首页|回主页|回到|关闭|退出|关掉|卸载|删除|音量|静音|设置|一键|清理)", "|");
        String[] parts = w.split("\\|");
        List<String> steps = new ArrayList<String>();
        for (String p : parts) {
            if (p == null) continue;
            String t = p.trim();
            if (t.isEmpty()) continue;
            // One leading "去" and then one leading "把" are removed, so "去把X" becomes "X"; the
            // piece is checked for emptiness again afterwards.
            if (t.startsWith("去")) t = t.substring(1);
            if (t.startsWith("把")) t = t.substring(1);
            if (t.isEmpty()) continue;
            steps.add(t);
        }
        // An empty list tells handleInput to treat the text as one command. This happens with
        // fewer than two steps, or fewer than two steps of at least 2 characters, so "上然后下" is not
        // chained.
        if (steps.size() < 2) return Collections.emptyList();
        int ok = 0;
        for (String t : steps) if (t.length() >= 2) ok++;
        if (ok < 2) return Collections.emptyList();
        return steps;
    }

    /**
     * Gets the raw trimmed input rather than the normalized text, so the HUD shows what was said.
     * Replies with action "none" or "help" are never shown, and parse or display errors are only
     * logged.
     */
    public final void showHud(String input, String json) {
        try {
            JSONObject o = new JSONObject(json);
            String action = o.optString("action", "");
            if ("none".equals(action) || "help".equals(action)) return;

            String inputText = input != null ? input.trim() : "";
            String reply = o.optString("reply", "");
            boolean ok = o.optBoolean("ok", false);

            AerialHud.post(context, inputText, reply, ok);
        } catch (Throwable e) {
            Log.w("AerialAI", "hud: " + e.getMessage());
        }
    }

    /**
     * Adds one entry per package with a fixed priority of 1. The seen set is filled from entries
     * already in out, so a second call for another category skips packages the first call added.
     * This launcher's own package and blank labels are skipped.
     */
    public final void collectAllLaunchers(PackageManager pm, String category, ArrayList<HudItem> out) {
        try {
            Intent i = new Intent(Intent.ACTION_MAIN).addCategory(category);
            List<ResolveInfo> infos = pm.queryIntentActivities(i, 0);
            Set<String> seen = new HashSet<String>();
            for (HudItem ex : out) seen.add(ex.text);
            for (ResolveInfo ri : infos) {
                ActivityInfo ai = ri.activityInfo;
                if (ai == null) continue;
                String pkg = ai.packageName;
                if (pkg == null || pkg.equals(context.getPackageName())) continue;
                if (!seen.add(pkg)) continue;
                CharSequence label = ri.loadLabel(pm);
                String name = label != null ? label.toString().trim() : "";
                if (name.isEmpty()) continue;
                HudItem p = new HudItem();
                p.name = name;
                p.text = pkg;
                p.detail = ri.activityInfo.name;
                p.priority = 1;
                out.add(p);
            }
        } catch (Throwable e) {
            Log.w("AerialAI", "collectAllLaunchers: " + e.getMessage());
        }
    }

    /**
     * Adds each launcher activity whose normalized label scores above 0 against the
     * already-normalized input, and stores the original label for display. The same package plus
     * activity class found again, for example under the other category, is not added twice; only
     * its priority is raised if the new score is higher.
     */
    public final void collectLaunchers(PackageManager pm, String category, String input, ArrayList<HudItem> out) {
        try {
            Intent i = new Intent(Intent.ACTION_MAIN).addCategory(category);
            List<ResolveInfo> infos = pm.queryIntentActivities(i, 0);
            for (ResolveInfo ri : infos) {
                ActivityInfo ai = ri.activityInfo;
                if (ai == null) continue;
                String pkg = ai.packageName;
                if (pkg == null || pkg.equals(context.getPackageName())) continue;
                CharSequence label = ri.loadLabel(pm);
                // A null label falls back to the package name, so such apps can still be matched
                // by name.
                String name = label != null ? label.toString() : pkg;
                String n = normalize(name);
                int score = matchScore(input, n, pkg);
                if (score <= 0) continue;
                boolean dup = false;
                for (HudItem ex : out) {
                    if (ex.text.equals(pkg) && ex.detail.equals(ri.activityInfo.name)) {
                        dup = true;
                        if (score > ex.priority) ex.priority = score;
                        break;
                    }
                }
                if (dup) continue;
                HudItem p = new HudItem();
                p.name = name;
                p.text = pkg;
                p.detail = ri.activityInfo.name;
                p.priority = score;
                out.add(p);
            }
        } catch (Throwable e) {
            Log.w("AerialAI", "collectLaunchers: " + e.getMessage());
        }
    }

    /**
     * Expects normalized text; handleInput passes it that way. Branches are tested in order and
     * the first match returns, so putting a branch earlier changes which phrases it captures.
     */
    public final String handleCommand(String input) {
        if (input == null || input.isEmpty()) return buildReply("空指令", "none", false);
        Context ctx = context;

        if (matchesAny(input, "帮助", "你能做什么", "怎么用", "指令", "命令")) {
            return buildReply(
                    "可以这样说：\n"
                            + "· 打开微信 / 启动某应用\n"
                            + "· 卸载微信（拉起系统卸载确认）\n"
                            + "· 回首页 / 主页 / 桌面 / 返回\n"
                            + "· 打开设置 / 个性化 / 一键清理 / WiFi\n"
                            + "· 每排5个 / 每排6个 / 六列 / 4格\n"
                            + "· 显示名称 / 隐藏名称 / app名称显示\n"
                            + "· 显示天气 / 隐藏天气 / 大时钟 / 单行桌面\n"
                            + "· 画质超清 / 特效全开 / 高对比焦点\n"
                            + "· 查看网络 / 查看IP / 今天天气 / 天气预报\n"
                            + "· 今天日期 / 星期几 / 现在几点 / 今天怎么样\n"
                            + "· 设置天气到西安 / 设置地区到北京\n"
                            + "· 音量加/减 / 静音 / 上 / 下 / 左 / 右 / 确定\n"
                            + "· 可连说多步，例如：打开设置之后返回首页",
                    "help",
                    true);
        }

        // Besides exact phrases, any text that contains 首页, 主页 or 桌面 together with 回, 返 or 去 goes
        // home; for example "返回首页" is handled here rather than as Back.
        if (matchesAny(input, "回首页", "回主页", "回到首页", "回到主页", "返回首页", "返回主页", "回到桌面", "返回桌面", "去首页", "到首页", "主页", "首页", "桌面", "home")
                || (input.contains("首页") && (input.contains("回") || input.contains("返") || input.contains("去")))
                || (input.contains("主页") && (input.contains("回") || input.contains("返") || input.contains("去")))
                || (input.contains("桌面") && (input.contains("回") || input.contains("返") || input.contains("去")))) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_HOME);
            return buildReply("已回到首页", "home", true);
        }

        if (matchesAny(input, "返回", "后退", "back", "返回上一页", "上一页")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_BACK);
            return buildReply("已返回", "back", true);
        }
        if (closePattern.matcher(input).matches()) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_BACK);
            return buildReply("已尝试关闭当前页面", "back", true);
        }

        // A non-null reply means VoiceCommands handled the text. It is consulted before the
        // built-in launcher pages, mute, volume and d-pad phrases, so it can take over any of
        // them.
        String voiceReply = VoiceCommands.handleCommand(ctx, input);
        if (voiceReply != null) return voiceReply;

        if (matchesAny(input, "系统应用", "打开系统应用")) {
            // The task only runs later on the main thread, so this reply reports success before
            // the page has opened.
            VoiceCommands.mainHandler.post(new LaunchTask(ctx, "system", 0));
            return buildReply("已打开系统应用", "system_apps", true);
        }
        if (matchesAny(input, "应用推送", "打开应用推送", "会员应用")) {
            VoiceCommands.mainHandler.post(new LaunchTask(ctx, "member", 0));
            return buildReply("已打开应用推送", "member_apps", true);
        }
        if (matchesAny(input, "快捷启动", "打开快捷启动")) {
            VoiceCommands.mainHandler.post(new LaunchTask(ctx, "quick", 0));
            return buildReply("已打开快捷启动", "quick_launch", true);
        }
        if (matchesAny(input, "个性化", "打开个性化", "个性设置", "打开个性设置", "壁纸", "壁纸设置", "打开壁纸", "换壁纸")) {
            VoiceCommands.mainHandler.post(new LaunchTask(ctx, "personalize", 0));
            return buildReply("已打开个性化", "personalize", true);
        }

        // One mute key toggles the state, so both the mute phrases and the restore phrases send
        // the same key.
        if (matchesAny(input, "静音", "取消静音", "解除静音", "关闭声音", "关掉声音", "打开声音", "恢复声音")
                || (containsAny(input, "静音", "关闭声音", "关掉声音"))) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_VOLUME_MUTE);
            return buildReply("已切换静音", "mute", true);
        }
        // Up is skipped whenever a decrease word is present. Text that contains both an up word
        // and a down word therefore falls through to volume down.
        if (!containsAny(input, "减小", "减少", "调小", "降低", "小点", "小声", "降音", "音量减", "声音小")
                && (matchesAny(input, "音量加", "音量增加", "增加音量", "加大音量", "调大音量", "提高音量", "声音大点",
                "大声点", "大声一点", "大一点声音", "音量升", "升高音量", "volumeup", "volup")
                || containsAny(input, "音量加", "音量增加", "增加音量", "加大音量", "调大音量", "提高音量", "声音大", "大声",
                "音量升", "升高音量", "把音量调大", "音量调大", "调高音量"))) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_VOLUME_UP);
            return buildReply("音量 +", "vol_up", true);
        }
        if (matchesAny(input, "音量减", "音量减少", "减少音量", "减小音量", "调小音量", "降低音量", "声音小点",
                "小声点", "小声一点", "小一点声音", "音量降", "降低声音", "volumedown", "voldown")
                || containsAny(input, "音量减", "音量减少", "减少音量", "减小音量", "调小音量", "降低音量", "声音小", "小声",
                "音量降", "把音量调小", "音量调小", "调低音量")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_VOLUME_DOWN);
            return buildReply("音量 −", "vol_down", true);
        }
        // The d-pad directions need exact equality because single characters such as 上 occur
        // inside many other phrases.
        if (input.equals("上") || input.equals("向上") || input.equals("往上")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_DPAD_UP);
            return buildReply("↑", "up", true);
        }
        if (input.equals("下") || input.equals("向下") || input.equals("往下")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
            return buildReply("↓", "down", true);
        }
        if (input.equals("左") || input.equals("向左") || input.equals("往左")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_DPAD_LEFT);
            return buildReply("←", "left", true);
        }
        if (input.equals("右") || input.equals("向右") || input.equals("往右")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_DPAD_RIGHT);
            return buildReply("→", "right", true);
        }
        if (matchesAny(input, "确定", "确认", "ok", "OK", "选择")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_DPAD_CENTER);
            return buildReply("已确定", "ok", true);
        }
        if (input.equals("菜单") || input.equals("打开菜单")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_MENU);
            return buildReply("已打开菜单", "menu", true);
        }
        if (input.equals("电源") || input.equals("关机") || input.equals("开关机")) {
            RemoteServer.sendKey(KeyEvent.KEYCODE_POWER);
            return buildReply("已发送电源键", "power", true);
        }

        Matcher um = uninstallPattern.matcher(input);
        if (um.matches()) {
            String name = um.group(1);
            if (name == null) name = "";
            // One leading 掉 or app word and one trailing app word are removed. Example: "移除掉微信"
            // captures "掉微信" and becomes "微信".
            name = name.replaceAll("^(掉|应用|软件|app|App)", "").replaceAll("(应用|软件|app|App)$", "").trim();
            if (name == null || name.isEmpty()) {
                return buildReply("请告诉我要卸载哪个应用，例如：卸载盒子教育", "none", false);
            }
            // Pronoun-only targets are rejected, because no installed app is looked up for "this
            // app".
            if (matchesAny(name, "这个", "当前", "它", "应用", "软件", "这个应用", "当前应用")) {
                return buildReply("请说出应用名，例如：卸载盒子教育", "uninstall_need_name", false);
            }
            HudItem item = findLauncher(name);
            if (item == null) return buildReply("没找到叫「" + name + "」的应用，无法卸载", "app_not_found", false);
            if (item.text.equals(ctx.getPackageName())) {
                return buildReply("不能卸载桌面自己", "uninstall_self", false);
            }
            // System apps and updated system apps cannot be uninstalled; an unknown package counts as one too
            boolean systemApp;
            try {
                int flags = ctx.getPackageManager().getApplicationInfo(item.text, 0).flags;
                systemApp = (flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            } catch (Exception e) {
                systemApp = true;
            }
            if (systemApp) {
                return buildReply("「" + item.name + "」是系统应用，无法卸载", "uninstall_system", false);
            }
            try {
                final String pkg = item.text;
                // Any error here comes only from posting; the success reply below is sent before
                // the uninstall screen appears.
                mainHandler.post(new ActionRunnable(this, 4, pkg));
            } catch (Throwable e) {
                return buildReply("无法打开「" + item.name + "」的卸载界面", "uninstall_fail", false);
            }
            return buildReply("正在卸载「" + item.name + "」，请在电视上确认", "uninstall", true);
        }

        Matcher m = openPattern.matcher(input);
        if (m.matches()) {
            String name = m.group(1);
            if (name == null) name = "";
            name = name.replaceAll("^(掉|应用|软件|app|App)", "").replaceAll("(应用|软件|app|App)$", "").trim();
            return openApp(name);
        }

        // Fallback for a bare app name of 2 to 24 characters. Text that contains any reserved
        // word, even a single character such as 上 or 下, is never tried here and needs an open
        // verb.
        if (input.length() >= 2 && input.length() <= 24
                && !input.matches(".*(音量|静音|返回|主页|首页|设置|帮助|菜单|电源|上|下|左|右|确定|ok|清理|卸载).*")) {
            String result = openApp(input);
            try {
                JSONObject lr = new JSONObject(result);
                // Only a successful launch is returned; a lookup failure falls through to the
                // generic not-understood reply.
                if (lr.optBoolean("ok", false)) return result;
            } catch (Exception ignore) {
            }
        }

        return buildReply("没听懂「" + input + "」。可以说：打开/卸载应用、回首页、返回、打开设置、音量加/减。也可连说多步。", "unknown", false);
    }

    /**
     * Scans both the standard and the leanback launcher categories with the same normalized
     * target. The two passes merge into one list, which is sorted with ItemComparator(0); its
     * first entry is returned only if its priority is positive, otherwise null.
     */
    public final HudItem findLauncher(String input) {
        String target = normalize(input);
        PackageManager pm = context.getPackageManager();
        ArrayList<HudItem> launchers = new ArrayList<HudItem>();
        collectLaunchers(pm, Intent.CATEGORY_LAUNCHER, target, launchers);
        collectLaunchers(pm, "android.intent.category.LEANBACK_LAUNCHER", target, launchers);
        if (!launchers.isEmpty()) {
            Collections.sort(launchers, new ItemComparator(0));
            HudItem first = launchers.get(0);
            if (first.priority > 0) return first;
        }
        return null;
    }

    /**
     * Empty text after normalization is answered without showing the HUD. Every other path, errors
     * included, goes through showHud with the original input.
     */
    public final String handleInput(String input) {
        String normalized = normalize(input);
        if (normalized.isEmpty()) {
            String reply = buildReply("请输入要做的事，例如：打开盒子教育", "none", false);
            return reply;
        }
        try {
            List<String> steps = splitSteps(normalized);
            String reply;
            if (steps.size() >= 2) {
                reply = runChain(steps);
                showHud(input, reply);
            } else {
                // Bumping the counter for a single command lets chain steps that are still waiting
                // see that newer input has arrived.
                stepCount++;
                reply = handleCommand(normalized);
                showHud(input, reply);
            }
            return reply;
        } catch (Throwable e) {
            Log.e("AerialAI", "handle failed: " + e.getMessage());
            String reply = buildReply("执行出错了，请稍后再试", "error", false);
            showHud(input, reply);
            return reply;
        }
    }

    /**
     * Returns immediately with a numbered list of the steps; the steps themselves run later, as
     * ChainStep tasks carrying myStep. Each step is posted at the running total of the weights of
     * the steps before it.
     */
    public final String runChain(final List<String> steps) {
        final int myStep = ++stepCount;
        long cum = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("好的，分 ").append(steps.size()).append(" 步执行：\n");
        for (int i = 0; i < steps.size(); i++) {
            sb.append(i + 1).append(". ").append(steps.get(i));
            if (i < steps.size() - 1) sb.append("\n");
        }
        // Each step is delayed by an estimate of how long the previous steps take to settle
        for (int i = 0; i < steps.size(); i++) {
            final String step = steps.get(i);
            final List<String> all = steps;
            final int idx = i;
            // Example: for ["打开设置","返回首页"], step 0 is posted at 0 ms and adds 1400; step 1 is
            // posted at 1400 ms. The weight of the last step is added but never used.
            mainHandler.postDelayed(new ChainStep(this, myStep, idx, all, step), cum);
            long weight = 700;
            if (step == null) {
                cum += weight;
                continue;
            } else if (step.contains("打开") || step.contains("启动") || step.contains("进入")
                    || step.contains("设置") || step.contains("壁纸")
                    || step.contains("系统应用") || step.contains("应用推送")
                    || step.contains("快捷启动") || step.contains("会员")
                    || step.contains("卡密") || step.contains("设备")) {
                weight = 1400;
            } else if (step.contains("首页") || step.contains("主页") || step.contains("桌面") || step.contains("home")) {
                weight = 1000;
            } else if (step.contains("返回") || step.contains("后退") || step.contains("关闭") || step.contains("退出")) {
                weight = 600;
            } else if (step.contains("音量") || step.contains("静音") || step.equals("上") || step.equals("下")
                    || step.equals("左") || step.equals("右") || step.contains("确定")) {
                weight = 350;
            } else if (step.contains("清理") || step.contains("清缓存")) {
                weight = 900;
            } else if (step.contains("卸载") || step.contains("卸掉") || step.contains("删除应用")) {
                weight = 1200;
            } else {
                weight = 800;
            }
            cum += weight;
        }
        return buildReply(sb.toString(), "chain", true);
    }

    /**
     * The leanback category is collected first, so a package that has both kinds of launcher is
     * kept under its leanback activity. Only display names are output, after sorting with
     * ItemComparator(1).
     */
    public final String listApps() {
        PackageManager pm = context.getPackageManager();
        ArrayList<HudItem> all = new ArrayList<HudItem>();
        collectAllLaunchers(pm, "android.intent.category.LEANBACK_LAUNCHER", all);
        collectAllLaunchers(pm, Intent.CATEGORY_LAUNCHER, all);
        Collections.sort(all, new ItemComparator(1));
        org.json.JSONArray arr = new org.json.JSONArray();
        try {
            for (HudItem p : all) {
                JSONObject o = new JSONObject();
                o.put("name", p.name);
                arr.put(o);
            }
            return new JSONObject().put("ok", true).put("apps", arr).toString();
        } catch (Exception e) {
            return "{\"ok\":false,\"apps\":[]}";
        }
    }

    /**
     * Starts the exact activity that findLauncher matched. FLAG_ACTIVITY_NEW_TASK is needed
     * because the start comes from the application context rather than an Activity.
     */
    public final String openApp(String name) {
        if (name == null || name.isEmpty()) {
            return buildReply("请告诉我要打开哪个应用，例如：打开盒子教育", "none", false);
        }
        HudItem item = findLauncher(name);
        if (item == null) {
            return buildReply("没找到叫「" + name + "」的应用，换个名字试试？", "app_not_found", false);
        }
        final String pkg = item.text;
        final String cls = item.detail;
        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setComponent(new ComponentName(pkg, cls));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The launch is posted rather than run inline, so the success reply only means the
            // intent was queued.
            mainHandler.post(new DispatchTask(this, i, pkg, 0));
        } catch (Throwable e) {
            return buildReply("找到了「" + item.name + "」，但打开失败", "app_fail", false);
        }
        return buildReply("正在打开「" + item.name + "」", "open_app", true);
    }
}
