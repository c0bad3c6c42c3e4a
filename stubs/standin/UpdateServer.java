package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the self-update's server (AppUpdater), run on this machine: /update answers with the
 * stored release in the vendor API's form ({"code":200,"msg":{"app_bb","app_nurl","app_nshow"}}, code
 * 404 while there is none), and /app.apk serves the release's APK file. The release (version, note, APK
 * file made by the test or the start) is set with {@link #setRelease}. Start with {@link #start()},
 * point the app here with {@link #setProperty()} (the host setting talrora.update.url), stop with
 * {@link #stop()}.
 */
public final class UpdateServer {
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile String version;
    private volatile String note;
    private volatile File apk;

    private UpdateServer(HttpServer server) {
        this.server = server;
    }

    public static UpdateServer start() throws IOException {
        UpdateServer stand = new UpdateServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        stand.server.createContext("/update", stand::description);
        stand.server.createContext("/app.apk", stand::apkFile);
        stand.server.start();
        return stand;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public UpdateServer setProperty() {
        System.setProperty("talrora.update.url", url() + "/update");
        return this;
    }

    /** The release offered from now on; a null version withdraws it. */
    public UpdateServer setRelease(String version, String note, File apk) {
        this.version = version;
        this.note = note;
        this.apk = apk;
        return this;
    }

    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void description(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        JsonObject reply = new JsonObject();
        String release = version;
        if (release == null) {
            reply.addProperty("code", 404);
            reply.addProperty("msg", "no release");
        } else {
            JsonObject msg = new JsonObject();
            msg.addProperty("app_bb", release);
            msg.addProperty("app_nurl", url() + "/app.apk");
            msg.addProperty("app_nshow", note == null ? "" : note);
            reply.addProperty("code", 200);
            reply.add("msg", msg);
        }
        send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void apkFile(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        File file = apk;
        if (file == null || !file.isFile()) {
            send(exchange, 404, "no APK".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
