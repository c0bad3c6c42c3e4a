package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for Bing's daily image archive (WallpaperUpdateTask kind 2), run on this machine:
 * GET /HPImageArchive.aspx?format=js&amp;idx=&amp;n=&amp;mkt= lists the stored days, newest first, n of them from
 * idx, with the market's title and caption; GET /th?id=OHR.&lt;name&gt;_&lt;mkt&gt;_1920x1080.jpg (or _UHD.jpg)
 * serves that day's photo, a JPEG of one colour worked out from its name (3840x2160 for UHD, else
 * 1920x1080, scaled down 16 times). The host setting talrora.bing.url points the app here
 * ({@link #setProperty()}).
 */
public final class BingServer {
    private final HttpServer server;
    private final List<String[]> days = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BingServer(HttpServer server) {
        this.server = server;
    }

    public static BingServer start() throws IOException {
        BingServer s = new BingServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        s.server.createContext("/HPImageArchive.aspx", s::archive);
        s.server.createContext("/th", s::photo);
        s.server.start();
        return s;
    }

    /** Adds a day: its start date (yyyyMMdd), photo name, title and caption. */
    public BingServer addDay(String startdate, String name, String title, String copyright) {
        days.add(new String[]{startdate, name, title, copyright});
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public BingServer setProperty() {
        System.setProperty("talrora.bing.url", url());
        return this;
    }

    /** The paths and queries asked for, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private void archive(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().toString());
        Map<String, String> q = query(ex.getRequestURI());
        String market = q.getOrDefault("mkt", "zh-CN");
        int idx = Integer.parseInt(q.getOrDefault("idx", "0"));
        int n = Math.min(8, Integer.parseInt(q.getOrDefault("n", "1")));
        List<String[]> sorted = new ArrayList<>(days);
        sorted.sort((a, b) -> b[0].compareTo(a[0]));
        JsonArray images = new JsonArray();
        for (int i = idx; i < Math.min(sorted.size(), idx + n); i++) {
            String[] day = sorted.get(i);
            String base = "/th?id=OHR." + day[1] + "_" + market;
            JsonObject image = new JsonObject();
            image.addProperty("startdate", day[0]);
            image.addProperty("url", base + "_1920x1080.jpg&rf=LaDigue_1920x1080.jpg");
            image.addProperty("urlbase", base);
            image.addProperty("copyright", day[3] + " (" + market + ")");
            image.addProperty("title", day[2]);
            images.add(image);
        }
        JsonObject reply = new JsonObject();
        reply.add("images", images);
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void photo(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().toString());
        String id = query(ex.getRequestURI()).getOrDefault("id", "");
        String name = id.startsWith("OHR.") ? id.substring(4).replaceAll("_[a-z]{2}-[A-Z]{2}_.*$", "") : "";
        boolean known = false;
        synchronized (days) {
            for (String[] day : days) {
                known |= day[1].equals(name);
            }
        }
        if (!known) {
            send(ex, 404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean uhd = id.endsWith("_UHD.jpg");
        BufferedImage image = new BufferedImage(uhd ? 240 : 120, uhd ? 135 : 68, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(name.hashCode() & 0xFFFFFF);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        send(ex, 200, "image/jpeg", out.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
