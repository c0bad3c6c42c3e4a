package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for open-meteo's GET /v1/forecast (WeatherRepository), run on this machine: the weather of
 * the stored station nearest to the requested latitude/longitude (stations added with {@link #putStation}),
 * with just the current and daily fields the request names. The host setting talrora.openmeteo.url
 * points the app here ({@link #setProperty()}).
 */
public final class OpenMeteoServer {
    /** A station: where it is and what it reads. */
    private static final class Station {
        double lat, lon, temperature, max, min;
        int code;
        boolean day;
    }

    private final HttpServer server;
    private final List<Station> stations = new CopyOnWriteArrayList<>();

    private OpenMeteoServer(HttpServer server) {
        this.server = server;
    }

    public static OpenMeteoServer start() throws IOException {
        OpenMeteoServer s = new OpenMeteoServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        s.server.createContext("/v1/forecast", s::forecast);
        s.server.start();
        return s;
    }

    /** Stores the weather at a point: °C now, WMO weather code, day or night, today's high and low. */
    public OpenMeteoServer putStation(double lat, double lon, double temperature, int code, boolean day, double max, double min) {
        Station st = new Station();
        st.lat = lat;
        st.lon = lon;
        st.temperature = temperature;
        st.code = code;
        st.day = day;
        st.max = max;
        st.min = min;
        stations.add(st);
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/forecast";
    }

    public OpenMeteoServer setProperty() {
        System.setProperty("talrora.openmeteo.url", url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void forecast(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(q.get("latitude"));
            lon = Double.parseDouble(q.get("longitude"));
        } catch (RuntimeException e) {
            send(ex, 400, error("Parameter 'latitude' and 'longitude' must be numbers"));
            return;
        }
        Station near = null;
        double best = Double.MAX_VALUE;
        for (Station st : stations) {
            double d = (st.lat - lat) * (st.lat - lat) + (st.lon - lon) * (st.lon - lon);
            if (d < best) {
                best = d;
                near = st;
            }
        }
        if (near == null) {
            send(ex, 400, error("No data for this location"));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lon);
        o.addProperty("timezone", "GMT");
        if (q.containsKey("current")) {
            JsonObject current = new JsonObject();
            for (String field : q.get("current").split(",")) {
                switch (field) {
                    case "temperature_2m": current.addProperty(field, near.temperature); break;
                    case "weather_code": current.addProperty(field, near.code); break;
                    case "is_day": current.addProperty(field, near.day ? 1 : 0); break;
                    default: send(ex, 400, error("Cannot initialize WeatherVariable from invalid String value " + field)); return;
                }
            }
            o.add("current", current);
        }
        if (q.containsKey("daily")) {
            int days = Integer.parseInt(q.getOrDefault("forecast_days", "7"));
            JsonObject daily = new JsonObject();
            JsonArray time = new JsonArray();
            for (int i = 0; i < days; i++) time.add(LocalDate.now().plusDays(i).toString());
            daily.add("time", time);
            for (String field : q.get("daily").split(",")) {
                double value;
                switch (field) {
                    case "temperature_2m_max": value = near.max; break;
                    case "temperature_2m_min": value = near.min; break;
                    default: send(ex, 400, error("Cannot initialize WeatherVariable from invalid String value " + field)); return;
                }
                JsonArray values = new JsonArray();
                for (int i = 0; i < days; i++) values.add(value);
                daily.add(field, values);
            }
            o.add("daily", daily);
        }
        send(ex, 200, o);
    }

    private static JsonObject error(String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("reason", reason);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] body = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
