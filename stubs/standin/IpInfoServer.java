package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for ipinfo.io's GET /json (WeatherRepository's IP location) and GET /ip (VoiceCommands' public
 * address), run on this machine: answers the caller's address and the place set with {@link #setPlace}. The
 * host settings talrora.ipinfo.url and talrora.ipinfo.ip.url point the app here ({@link #setProperty()}).
 */
public final class IpInfoServer {
    private final HttpServer server;
    private volatile String city, region, country;
    private volatile double lat, lon;

    private IpInfoServer(HttpServer server) {
        this.server = server;
    }

    public static IpInfoServer start() throws IOException {
        IpInfoServer s = new IpInfoServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        s.server.createContext("/json", s::json);
        s.server.createContext("/ip", s::ip);
        s.server.start();
        return s;
    }

    /** The place this address is said to be in. */
    public IpInfoServer setPlace(String city, String region, String country, double lat, double lon) {
        this.city = city;
        this.region = region;
        this.country = country;
        this.lat = lat;
        this.lon = lon;
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json";
    }

    public IpInfoServer setProperty() {
        System.setProperty("talrora.ipinfo.url", url());
        System.setProperty("talrora.ipinfo.ip.url", url().replace("/json", "/ip"));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void ip(HttpExchange ex) throws IOException {
        byte[] body = (ex.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void json(HttpExchange ex) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        int status = 200;
        if (city == null) {
            o.addProperty("bogon", true); // no place known for this address
        } else {
            o.addProperty("city", city);
            o.addProperty("region", region);
            o.addProperty("country", country);
            o.addProperty("loc", String.format(java.util.Locale.US, "%.4f,%.4f", lat, lon));
        }
        byte[] body = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
