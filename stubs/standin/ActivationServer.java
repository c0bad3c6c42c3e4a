package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the activation (licence) server of app.aerial.ActivationManager, run on this
 * machine: POST /v1/activate with {"device": …} is read and always refused ({"ok":false,"msg":…});
 * a request without a device id is a 400. The host setting talrora.activation.url points the app
 * here ({@link #setProperty()}).
 */
public final class ActivationServer {
    private final HttpServer server;
    private volatile int requests;

    private ActivationServer(HttpServer server) {
        this.server = server;
    }

    public static ActivationServer start() throws IOException {
        ActivationServer s = new ActivationServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        s.server.createContext("/v1/activate", s::activate);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/activate";
    }

    public ActivationServer setProperty() {
        System.setProperty("talrora.activation.url", url());
        return this;
    }

    /** How many activation requests came in. */
    public int requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void activate(HttpExchange ex) throws IOException {
        requests++;
        String device = null;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            if (request.has("device")) {
                device = request.get("device").getAsString();
            }
        } catch (RuntimeException e) {
            device = null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ok", false);
        int status;
        if (!"POST".equals(ex.getRequestMethod()) || device == null || device.isEmpty()) {
            status = 400;
            reply.addProperty("msg", "bad request");
        } else {
            status = 403;
            reply.addProperty("msg", "device " + device + " is not licensed");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
