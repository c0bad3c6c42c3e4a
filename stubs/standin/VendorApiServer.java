package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the launcher vendor's server, run on this machine: {@code <base>/api.php?app=…&act=…}
 * (AppUtils.getApiUrl / AppUtils.p, replies decoded by SearchPageState.decode), the app store of YecaoApiManager (same
 * api.php, acts category and appfxmm), CustomApiManager's {@code /api/app/ini}, and plain files such as
 * {@code /app/hzzm.json}. It keeps everything in memory and answers from it: accounts registered by
 * the app (device MAC and key), their VIP end (0, no VIP, until a test sets it), a ban only where a
 * test sets one, the location act=ip gives (set by the start and the tests), and the lists and
 * settings a test puts in. Start with {@link #start(int)} (0: any
 * free port), point the app at {@link #baseUrl()}, stop with {@link #stop()}.
 */
public final class VendorApiServer {

    /** Acts whose callers decode the reply with SearchPageState.decode: their replies go out as Base64 of the JSON. */
    private static final Set<String> ENCODED = new HashSet<>(Arrays.asList(
            "user_reg", "user_logon", "get_info", "scsj", "notice", "ini", "level", "site", "goods"));
    private static final String FOREVER = "9999/99/99";
    /** The key and secret CustomApiManager must send (its sign: sorted params, "&secret=", MD5). */
    private static final String CUSTOM_KEY = "standin-key";
    private static final String CUSTOM_SECRET = "standin-secret";

    /** One account. */
    public static final class User {
        public int id;
        public String account;
        public String password;
        public String markcode;
        public String token;
        /** VIP end, seconds since the epoch; 0 is no VIP. */
        public long vip;
        public int fen;
        /** "" (none), an end "yyyy/MM/dd HH:mm:ss", or "9999/99/99" (no end). */
        public String ban = "";
        public String banNotice = "";
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private int nextUserId = 1;
    private final Map<String, Object> init = new LinkedHashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, Object>> levels = new ArrayList<>();
    private final List<Map<String, Object>> sites = new ArrayList<>();
    private final List<Map<String, Object>> updateApps = new ArrayList<>();
    private final List<Map<String, Object>> quickApps = new ArrayList<>();
    private final List<Map<String, Object>> storeApps = new ArrayList<>();
    private final List<Map<String, Object>> goods = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> shareCodes = new LinkedHashMap<>();
    private final List<Map<String, Object>> yecaoCategories = new ArrayList<>();
    private final List<Map<String, Object>> yecaoApps = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    /** What act=ip answers (set by setIpLocation); null: the location is not known. */
    private Map<String, Object> ipLocation;

    private HttpServer server;

    public VendorApiServer() {
        init.put("app_bb", "");
        init.put("app_nshow", "");
        init.put("app_nurl", "");
        init.put("app_json", "");
        init.put("app_jsonb", "");
        init.put("app_jsonc", "");
        init.put("logon_way", "2");
        init.put("ui_removersc", "");
        for (String key : new String[]{"xs_yysc", "xs_dszb", "xs_ysdb", "xs_fxm", "xs_qhzt", "xs_hyzx"}) {
            init.put(key, "1");
        }
        addNotice(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "公告", "欢迎使用");
        putFile("/app/hzzm.json", "{\"spider\":\"\",\"sites\":[],\"parses\":[],\"lives\":[],\"ads\":[],\"ijk\":[]}");
        putFile("/app/pingbao.png", png(0xFF3A6EA5));
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts a server on the port (0: any free port) and returns it. */
    public static VendorApiServer start(int port) throws IOException {
        VendorApiServer s = new VendorApiServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        // One screensaver slide (ini's exten), an image this server serves.
        Map<String, String> slide = new LinkedHashMap<>();
        slide.put("name", "屏保");
        slide.put("data", s.baseUrl() + "/app/pingbao.png");
        s.init.put("exten", new ArrayList<>(Arrays.asList(slide)));
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app takes as its vendor server (o40.b / AccountManager's stored "MMM"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A 160x90 PNG of one colour (ARGB), for the images the stand-in serves. */
    static byte[] png(int argb) {
        int w = 160, h = 90;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(argb >> 16 & 0xFF);
                raw.write(argb >> 8 & 0xFF);
                raw.write(argb & 0xFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** Runs the stand-in on the port given (default 0) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        VendorApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- test hooks

    /** The account, or null when it was never registered. */
    public synchronized User user(String account) {
        return users.get(account);
    }

    /** Registers an account as user_reg would. */
    public synchronized User addUser(String account, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.account = account;
        u.password = password;
        users.put(account, u);
        return u;
    }

    /** Sets the account's VIP end (seconds since the epoch; 0 takes VIP away). */
    public synchronized void setVip(String account, long endSeconds) {
        users.get(account).vip = endSeconds;
    }

    /** Bans the account until the end ("yyyy/MM/dd HH:mm:ss", or null for no end). */
    public synchronized void ban(String account, String until, String notice) {
        User u = users.get(account);
        u.ban = until == null ? FOREVER : until;
        u.banNotice = notice == null ? "" : notice;
    }

    public synchronized void unban(String account) {
        User u = users.get(account);
        u.ban = "";
        u.banNotice = "";
    }

    /** Sets one field of the init config (the ini reply's msg), e.g. "app_json", "logon_way" or "exten". */
    public synchronized void putInit(String key, Object value) {
        init.put(key, value);
    }

    public synchronized void addNotice(String date, String name, String content) {
        notices.add(map("date", date, "name", name, "content", content));
    }

    /** Adds a wallpaper / level entry: extend is the image URL. */
    public synchronized void addLevel(String name, String extend, int searchable) {
        levels.add(map("name", name, "extend", extend, "searchable", searchable));
    }

    /** Adds a site of the site list. */
    public synchronized void addSite(String gname, String gapiname, int type, String extend) {
        sites.add(map("gname", gname, "gapiname", gapiname, "type", type, "searchable", 1,
                "quicksearch", 1, "filterable", 1, "parse", "", "extend", extend));
    }

    public synchronized void removeSite(String gname) {
        sites.removeIf(site -> gname.equals(site.get("gname")));
    }

    /** An app entry (RenewBean's fields): title, package bm, version code bbh, icon, download URL. */
    public static Map<String, Object> app(String id, String title, String bm, String bbh, String imgurl, String author) {
        return map("id", id, "title", title, "bm", bm, "bbh", bbh, "md5", "", "imgurl", imgurl,
                "author", author, "downloadUrl", author, "type", "apk");
    }

    /** Adds to the update list (xzapp). */
    public synchronized void addUpdateApp(Map<String, Object> app) {
        updateApps.add(app);
    }

    /** Adds to the quick-app list (kyyapp). */
    public synchronized void addQuickApp(Map<String, Object> app) {
        quickApps.add(app);
    }

    /** Adds to the app store (shopapp). */
    public synchronized void addStoreApp(Map<String, Object> app) {
        storeApps.add(app);
    }

    /** Adds a VIP plan to the goods list (VipActivity's "goods"); it only lists plans, it sells nothing. */
    public synchronized void addGoods(String gname, int gmoney, String cv, String obtain) {
        goods.add(map("gid", goods.size() + 1, "gname", gname, "gmoney", gmoney, "gtype", "vip", "cv", cv, "obtain", obtain));
    }

    /** Adds an app to the list a share code opens (shopappfxm&id=code). */
    public synchronized void addShareCodeApp(String code, Map<String, Object> app) {
        shareCodes.computeIfAbsent(code, k -> new ArrayList<>()).add(app);
    }

    /** Adds a category of YecaoApiManager's app store, with its keywords (comma-separated; YecaoKoulingActivity filters the apps by them). */
    public synchronized void addYecaoCategory(int id, String name, String icon, String keywords) {
        yecaoCategories.add(map("id", id, "name", name, "icon", icon, "keywords", keywords, "is_visible", 1,
                "sort_order", yecaoCategories.size()));
    }

    /** Empties YecaoApiManager's app store (categories and apps). */
    public synchronized void clearYecao() {
        yecaoCategories.clear();
        yecaoApps.clear();
    }

    /** Adds an app of YecaoApiManager's app store (fields of YecaoAppBean.AppData, by their JSON names). */
    public synchronized void addYecaoApp(Map<String, Object> appData) {
        yecaoApps.add(appData);
    }

    /** Sets the location act=ip gives for the caller's IP (district may be ""). */
    public synchronized void setIpLocation(String ip, String province, String city, String district) {
        ipLocation = map("ip", ip, "country", "中国", "province", province, "city", city, "district", district);
    }

    /** Every request path with its query, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Serves the bytes at the path (e.g. "/app/hzzm.json", a wallpaper, a jar). */
    public synchronized void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    public synchronized void putFile(String path, String content) {
        putFile(path, content.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            byte[] body;
            String type = "application/json; charset=utf-8";
            synchronized (this) {
                requests.add(path + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : ""));
                if (path.endsWith("/api.php")) {
                    String act = p.getOrDefault("act", "");
                    String reply = gson.toJson(api(act, p));
                    if (ENCODED.contains(act)) {
                        reply = Base64.getEncoder().encodeToString(reply.getBytes(StandardCharsets.UTF_8));
                        type = "text/plain; charset=utf-8";
                    }
                    body = reply.getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/api/")) {
                    body = custom(path, p).getBytes(StandardCharsets.UTF_8);
                } else if (files.containsKey(path)) {
                    body = files.get(path);
                    type = "application/octet-stream";
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, type, body);
        } finally {
            ex.close();
        }
    }

    /** The api.php actions: the reply object before any encoding. */
    private JsonObject api(String act, Map<String, String> p) {
        String expectedSign;
        switch (act) {
            case "user_reg":
            case "user_logon":
                expectedSign = "user=" + p.get("user") + "&account=" + p.get("account") + "&password=" + p.get("password")
                        + "&markcode=" + p.get("markcode") + (p.containsKey("levelid") ? "&levelid=" + p.get("levelid") : "");
                break;
            case "get_info":
                expectedSign = "token=" + p.get("token");
                break;
            case "ini":
                expectedSign = p.containsKey("pay") ? "pay" : "null";
                break;
            default:
                expectedSign = "null";
        }
        if (p.containsKey("sign") && !md5(expectedSign).equals(p.get("sign"))) {
            return reply(201, "签名错误");
        }
        switch (act) {
            case "user_reg":
                return register(p);
            case "user_logon":
                return login(p);
            case "get_info":
                return info(p);
            case "scsj":
                return reply(200, "上传成功");
            case "motion":
                return reply(200, "在线");
            case "notice":
                return reply(200, gson.toJsonTree(notices));
            case "ini":
                return reply(200, gson.toJsonTree(init));
            case "level":
                return reply(200, gson.toJsonTree(levels));
            case "site":
                return reply(200, gson.toJsonTree(sites));
            case "xzapp":
                return reply(200, gson.toJsonTree(updateApps));
            case "kyyapp":
                return reply(200, gson.toJsonTree(quickApps));
            case "shopapp":
                return reply(200, gson.toJsonTree(storeApps));
            case "goods":
                return reply(200, gson.toJsonTree(goods));
            case "shopappfxm":
                List<Map<String, Object>> apps = shareCodes.get(p.getOrDefault("id", ""));
                return apps == null ? reply(201, "分享码不存在") : reply(200, gson.toJsonTree(apps));
            case "ip":
                if (ipLocation == null) {
                    return reply(201, "IP位置未知");
                }
                JsonObject located = reply(200, "查询成功");
                located.add("data", gson.toJsonTree(ipLocation));
                return located;
            case "category":
                return yecao(yecaoCategories);
            case "appfxmm":
                List<Map<String, Object>> list = new ArrayList<>();
                String category = p.get("category_id");
                for (Map<String, Object> a : yecaoApps) {
                    if (category == null || category.equals(String.valueOf(a.get("typeId")))) {
                        list.add(a);
                    }
                }
                return yecao(list);
            default:
                return reply(201, "act参数错误");
        }
    }

    private JsonObject register(Map<String, String> p) {
        String account = p.getOrDefault("account", p.getOrDefault("user", ""));
        if (account.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
            return reply(201, "账号或密码不能为空");
        }
        if (users.containsKey(account)) {
            return reply(201, "账号已存在");
        }
        addUser(account, p.get("password")).markcode = p.get("markcode");
        return reply(200, "注册成功");
    }

    private JsonObject login(Map<String, String> p) {
        User u = users.get(p.getOrDefault("account", p.getOrDefault("user", "")));
        if (u == null) {
            return reply(201, "账号不存在");
        }
        if (!u.password.equals(p.get("password"))) {
            return reply(201, "密码错误");
        }
        if (banned(u)) {
            return banReply(u);
        }
        u.markcode = p.get("markcode");
        u.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject msg = new JsonObject();
        msg.addProperty("token", u.token);
        msg.add("info", infoOf(u));
        return reply(200, msg);
    }

    private JsonObject info(Map<String, String> p) {
        String token = p.get("token");
        for (User u : users.values()) {
            if (token != null && token.equals(u.token)) {
                return banned(u) ? banReply(u) : reply(200, infoOf(u));
            }
        }
        return reply(201, "token无效，请重新登录");
    }

    private JsonObject infoOf(User u) {
        JsonObject info = new JsonObject();
        info.addProperty("id", u.id);
        info.addProperty("name", u.account);
        info.addProperty("vip", u.vip);
        info.addProperty("fen", u.fen);
        info.addProperty("pic", "");
        info.addProperty("ban", u.ban);
        info.addProperty("ban_notice", u.banNotice);
        return info;
    }

    private static boolean banned(User u) {
        if (u.ban == null || u.ban.isEmpty()) {
            return false;
        }
        if (FOREVER.equals(u.ban)) {
            return true;
        }
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(u.ban).getTime() > System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    private JsonObject banReply(User u) {
        JsonObject r = reply(114, "账号已被禁用，到期时间：" + u.ban);
        r.addProperty("ban", u.ban);
        r.addProperty("ban_notice", u.banNotice);
        return r;
    }

    private static JsonObject yecao(List<Map<String, Object>> data) {
        JsonObject r = new JsonObject();
        r.addProperty("resultStatus", true);
        r.addProperty("errorCode", "0");
        r.addProperty("errorMessage", "");
        r.add("resultData", new Gson().toJsonTree(data));
        return r;
    }

    /** CustomApiManager's paths: key and sign (sorted params, "&secret=", MD5) checked first; only /api/app/ini has data. */
    private String custom(String path, Map<String, String> p) {
        JsonObject r = new JsonObject();
        if (!CUSTOM_KEY.equals(p.get("key"))) {
            r.addProperty("code", 0);
            r.addProperty("msg", "key错误");
            return r.toString();
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        if (!md5(sb.append("&secret=").append(CUSTOM_SECRET).toString()).equals(p.get("sign"))) {
            r.addProperty("code", 0);
            r.addProperty("msg", "签名错误");
            return r.toString();
        }
        if ("/api/app/ini".equals(path)) {
            r.addProperty("code", 1);
            r.add("data", reply(200, gson.toJsonTree(init)));
            return r.toString();
        }
        r.addProperty("code", 0);
        r.addProperty("msg", "无数据");
        return r.toString();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject reply(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.addProperty("time", System.currentTimeMillis() / 1000L);
        return r;
    }

    private static JsonObject reply(int code, JsonElement msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.add("msg", msg);
        r.addProperty("time", System.currentTimeMillis() / 1000L);
        return r;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
