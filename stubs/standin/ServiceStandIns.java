package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-ins for the outside services the View part calls, run on this machine: the AI assistant and
 * AI chat services (AiAssistant, AiChatManager), the weather API (WeatherManager), the online TTS (OnlineTts),
 * and the FunASR speech server
 * (VoiceManager, WakeWordDetector). HTTP parts share one com.sun.net.httpserver server; the ASR
 * part is a WebSocket on its own port. Start with {@link #start()}, point the app here with
 * {@link #setProperties()} (the talrora.* host settings), stop with {@link #stop()}.
 */
public final class ServiceStandIns {

    private static final Gson GSON = new Gson();

    private HttpServer server;
    private ServerSocket asrSocket;
    private volatile String asrText = "";

    public static ServiceStandIns start() throws IOException {
        ServiceStandIns s = new ServiceStandIns();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.server.createContext("/api/analyze", s::ai);
        s.server.createContext("/api/chat", s::ai);
        s.server.createContext("/api/weather/current/", s::weather);
        s.server.createContext("/gettts", s::tts);
        s.server.start();
        s.asrSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(s::acceptAsr, "asr-standin");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String asrUrl() {
        return "ws://127.0.0.1:" + asrSocket.getLocalPort() + "/ws/asr";
    }

    /** Sets every talrora.* service setting to this stand-in. */
    public ServiceStandIns setProperties() {
        System.setProperty("talrora.ai.url", baseUrl());
        System.setProperty("talrora.chat.url", baseUrl());
        System.setProperty("talrora.weather.url", baseUrl() + "/api/weather/current/");
        System.setProperty("talrora.tts.base", baseUrl() + "/gettts");
        System.setProperty("talrora.asr.url", asrUrl());
        return this;
    }

    /** The text the ASR stand-in answers for the next utterances. */
    public void setAsrText(String text) {
        asrText = text == null ? "" : text;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        try {
            if (asrSocket != null) {
                asrSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- AI assistant and chat
    // Stands in for the AI assistant (AiAssistant: POST /api/analyze) and the dialogue service
    // (AiChatManager: POST /api/chat): {"text"} in, {"action","param","reply"} out, worked out by
    // the rules below from the actions HomeActivity.executeAction handles.

    /** Page names of the "open X" requests that have their own action; any other X is OPEN_APP. */
    private static final String[][] PAGES = {
            {"系统设置", "OPEN_SYSTEM_SETTINGS"}, {"设置", "OPEN_SETTINGS"}, {"应用商店", "OPEN_APPSHOP"},
            {"应用市场", "OPEN_APPSHOP"}, {"我的应用", "OPEN_MY_APPS"}, {"全部应用", "OPEN_MY_APPS"},
            {"网络", "OPEN_NETWORK"}, {"关于", "OPEN_ABOUT"}, {"皮肤", "OPEN_PIFU"}, {"主题", "OPEN_THEME"},
            {"文件管理", "OPEN_FILE_MANAGER"}, {"会员", "OPEN_VIP"}, {"个人中心", "OPEN_USER"}, {"推送", "OPEN_PUSH"}};
    /** Commands found by words in the sentence: the words (any of, "|"), the action, the reply. */
    private static final String[][] COMMANDS = {
            {"音量调大|音量加|声音大|大声", "VOLUME_UP", "音量已增大"},
            {"音量调小|音量减|声音小|小声", "VOLUME_DOWN", "音量已减小"},
            {"亮度调高|亮度加|调亮|亮一点", "BRIGHTNESS_UP", "亮度已调高"},
            {"亮度调低|亮度减|调暗|暗一点", "BRIGHTNESS_DOWN", "亮度已调低"},
            {"天气|weather", "SHOW_WEATHER", "正在查询天气"},
            {"几点|时间|time", "SHOW_TIME", "正在报时"},
            {"清理内存|释放内存", "CLEAR_MEMORY", "正在清理内存"},
            {"清理|清除缓存|clean", "ONE_CLICK_CLEAN", "正在清理"},
            {"清空聊天|清除对话|清空对话", "CLEAR_CHAT", "聊天记录已清空"},
            {"热门|推荐|排行", "SHOW_HOT_MOVIES", "正在显示热门资源"},
            {"壁纸", "CHANGE_WALLPAPER", "正在切换壁纸"},
            {"网速|网络状态", "SHOW_NETWORK", "正在查看网络"},
            {"系统信息", "SHOW_SYSTEM_INFO", "正在查看系统信息"},
            {"返回|go back", "GO_BACK", "好的"},
            {"主页|桌面|go home", "GO_HOME", "好的"}};

    /** Works out {action, param, reply} for a sentence. */
    static String[] analyze(String text) {
        String s = text == null ? "" : text.trim().replaceAll("[，。！？、,.!?~～\\s]+$", "")
                .replaceAll("^(请|帮我|给我|please )+", "");
        String lower = s.toLowerCase(Locale.ROOT);
        String open = after(s, lower, "打开", "启动", "进入", "open ", "launch ", "start ");
        if (open != null) {
            for (String[] page : PAGES) {
                if (open.equals(page[0])) {
                    return new String[]{page[1], "", "正在打开" + open};
                }
            }
            return new String[]{"OPEN_APP", open, "正在打开" + open};
        }
        String search = after(s, lower, "搜索", "我想看", "播放", "search ", "play ");
        if (search != null) {
            return new String[]{"SEARCH_MOVIE", search, "正在搜索" + search};
        }
        for (String[] command : COMMANDS) {
            for (String word : command[0].split("\\|")) {
                if (lower.contains(word)) {
                    return new String[]{command[1], "", command[2]};
                }
            }
        }
        String reply;
        if (lower.matches(".*(你好|您好|hello|\\bhi\\b).*")) {
            reply = "你好，我是电视助手，有什么可以帮你？";
        } else if (lower.matches(".*(你是谁|你叫什么|who are you).*")) {
            reply = "我是电视助手，可以帮你打开应用、搜索影视和调节设置。";
        } else if (s.isEmpty()) {
            reply = "我没有听清，请再说一遍。";
        } else if (lower.matches(".*(吗|什么|怎么|为什么|多少|哪|几|谁|\\?|？).*")) {
            reply = "关于“" + s + "”，我还不太清楚，换个说法试试吧。";
        } else {
            reply = "好的，你说的是“" + s + "”。";
        }
        return new String[]{"CHAT", "", reply};
    }

    /** The rest of s after the first of the prefixes it starts with, or null. */
    private static String after(String s, String lower, String... prefixes) {
        for (String prefix : prefixes) {
            if (lower.startsWith(prefix) && s.length() > prefix.length()) {
                return s.substring(prefix.length()).trim();
            }
        }
        return null;
    }

    private void ai(HttpExchange ex) throws IOException {
        String text = "";
        try {
            JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (body.isJsonObject() && body.getAsJsonObject().has("text")) {
                text = body.getAsJsonObject().get("text").getAsString();
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] answer = analyze(text);
        JsonObject json = new JsonObject();
        json.addProperty("action", answer[0]);
        json.addProperty("param", answer[1]);
        json.addProperty("reply", answer[2]);
        sendJson(ex, json);
    }

    // ---------------------------------------------------------------- weather
    // Stands in for the current-weather API of WeatherManager (GET <base><city>): {"code":1,"data":{...}} for
    // the cities of the table, {"code":0,"msg"} for others.

    /** city: weather, temperature, humidity, wind direction, wind power. */
    private static final String[][] CITIES = {
            {"北京", "晴", "18", "35", "北风", "3级"}, {"上海", "多云", "22", "68", "东南风", "2级"},
            {"广州", "小雨", "27", "85", "南风", "2级"}, {"深圳", "阵雨", "28", "82", "东南风", "3级"},
            {"杭州", "阴", "21", "72", "东风", "≤3级"}, {"成都", "多云", "20", "76", "北风", "1级"},
            {"武汉", "晴", "23", "60", "东北风", "2级"}, {"西安", "晴", "17", "40", "西北风", "3级"},
            {"南京", "多云", "21", "65", "东风", "2级"}, {"重庆", "阴", "24", "78", "无持续风向", "≤3级"}};

    private void weather(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String city = path.substring(path.lastIndexOf('/') + 1).trim().replaceAll("(市|区|县)$", "");
        JsonObject json = new JsonObject();
        for (String[] c : CITIES) {
            if (!city.isEmpty() && (c[0].equals(city) || city.endsWith(c[0]))) {
                JsonObject data = new JsonObject();
                data.addProperty("address", c[0]);
                data.addProperty("weather", c[1]);
                data.addProperty("temp", c[2] + "℃");
                data.addProperty("humidity", c[3] + "%");
                data.addProperty("windDirection", c[4]);
                data.addProperty("windPower", c[5]);
                json.addProperty("code", 1);
                json.addProperty("msg", "数据返回成功！");
                json.add("data", data);
                sendJson(ex, json);
                return;
            }
        }
        json.addProperty("code", 0);
        json.addProperty("msg", "暂不支持该城市: " + city);
        sendJson(ex, json);
    }

    // ---------------------------------------------------------------- online TTS
    // Stands in for the online speech service of OnlineTts (GET <base>?...&text=): a tone, no speech.

    /** A 16 kHz mono 16-bit WAV of a 440 Hz tone, 150 ms per character (0.3 to 10 s). */
    static byte[] toneWav(String text) {
        int rate = 16000;
        int ms = Math.max(300, Math.min(10000, text.length() * 150));
        int samples = rate * ms / 1000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return b.array();
    }

    private void tts(HttpExchange ex) throws IOException {
        String text = query(ex).getOrDefault("text", "");
        if (text.trim().isEmpty()) {
            send(ex, 400, "text/plain", "no text".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "audio/wav", toneWav(text.trim()));
    }

    // ---------------------------------------------------------------- FunASR over WebSocket

    /*
     * A plain stand-in for the FunASR server: no recognition happens. It takes the WebSocket
     * handshake, the JSON config and the PCM chunks, and when the client sends
     * {"is_speaking": false} it answers one final result {"mode","wav_name","text","is_final":true}
     * whose text is what the test set with setAsrText.
     */
    private void acceptAsr() {
        while (!asrSocket.isClosed()) {
            try {
                Socket socket = asrSocket.accept();
                Thread t = new Thread(() -> serveAsr(socket), "asr-standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveAsr(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream(), 65536));
            OutputStream out = s.getOutputStream();
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase(Locale.ROOT).startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(
                    (key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String wavName = "asr";
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = in.readUnsignedShort();
                } else if (len == 127) {
                    len = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0F;
                if (opcode == 8) {
                    frame(out, 8, payload.length >= 2 ? Arrays.copyOf(payload, 2) : new byte[0]);
                    return;
                } else if (opcode == 9) {
                    frame(out, 10, payload);
                } else if (opcode == 1) {
                    JsonObject msg = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (msg.has("wav_name")) {
                        wavName = msg.get("wav_name").getAsString();
                    }
                    if (msg.has("is_speaking") && !msg.get("is_speaking").getAsBoolean()) {
                        JsonObject result = new JsonObject();
                        result.addProperty("mode", "offline");
                        result.addProperty("wav_name", wavName);
                        result.addProperty("text", asrText);
                        result.addProperty("is_final", true);
                        frame(out, 1, GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
                    }
                }
                // opcode 2: a PCM chunk, taken and dropped.
            }
        } catch (Exception ignored) {
            // The client went away.
        }
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        }
        out.write(payload);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, Object json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
