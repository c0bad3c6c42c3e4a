package androidx.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local HTTP server of the push service (TuisongActivity) and of the H5 pages. It answers:
 * "/" a page with a push form; "/action" with do=push&amp;url=... opens the pushed address on this
 * device; "/file/&lt;path&gt;" a file under the shared storage root, or a JSON list of a folder, to this
 * device's own requests (loopback) alone.
 */
public final class yr0 {
    private static final String TAG = "RemoteServer";
    /** Port the server listens on. */
    public static int r = 9978;

    /** True while the server is listening. */
    public volatile boolean m_2;

    private final Context context;
    private ServerSocket serverSocket;
    private ExecutorService workers;

    public yr0(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Binds port {@link #r} on all interfaces and starts answering. */
    public synchronized void start() throws IOException {
        if (m_2) {
            return;
        }
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(r));
        serverSocket = socket;
        workers = Executors.newCachedThreadPool();
        m_2 = true;
        Thread acceptThread = new Thread(() -> {
            while (m_2) {
                try {
                    Socket client = socket.accept();
                    workers.execute(() -> handle(client));
                } catch (IOException e) {
                    break;
                }
            }
        }, "RemoteServer");
        acceptThread.setDaemon(true);
        acceptThread.start();
        Log.d(TAG, "服务已启动，端口: " + r);
    }

    /** Closes the port. */
    public synchronized void stop() {
        m_2 = false;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
        if (workers != null) {
            workers.shutdownNow();
            workers = null;
        }
    }

    private void handle(Socket client) {
        try (Socket socket = client) {
            socket.setSoTimeout(15000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                send(out, 400, "text/plain; charset=utf-8", "bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int contentLength = 0;
            String contentType = "";
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon <= 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (name.equals("content-length")) {
                    contentLength = Integer.parseInt(value);
                } else if (name.equals("content-type")) {
                    contentType = value;
                }
            }
            String target = parts[1];
            String path = target;
            Map<String, String> params = new HashMap<>();
            int q = target.indexOf('?');
            if (q >= 0) {
                path = target.substring(0, q);
                parseQuery(target.substring(q + 1), params);
            }
            if (contentLength > 0) {
                byte[] body = new byte[contentLength];
                int read = 0;
                while (read < contentLength) {
                    int n = in.read(body, read, contentLength - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                if (contentType.startsWith("application/x-www-form-urlencoded")) {
                    parseQuery(new String(body, 0, read, StandardCharsets.UTF_8), params);
                }
            }
            path = URLDecoder.decode(path, "UTF-8");
            route(out, path, params, socket.getInetAddress().isLoopbackAddress());
        } catch (Exception e) {
            Log.e(TAG, "处理请求失败", e);
        }
    }

    private void route(OutputStream out, String path, Map<String, String> params, boolean local) throws IOException {
        if (path.equals("/") || path.equals("/index.html")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>推送</title></head><body>"
                    + "<form method=\"post\" action=\"/action\"><input type=\"hidden\" name=\"do\" value=\"push\">"
                    + "<input type=\"text\" name=\"url\" size=\"60\"><button type=\"submit\">推送</button></form>"
                    + "</body></html>";
            send(out, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/action")) {
            String action = params.get("do");
            if ("push".equals(action)) {
                String url = params.get("url");
                if (url == null || url.trim().isEmpty()) {
                    send(out, 400, "text/plain; charset=utf-8", "missing url".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                push(url.trim());
                send(out, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
            } else {
                send(out, 400, "text/plain; charset=utf-8", ("unknown action: " + action).getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/file/") && local) {
            serveFile(out, path.substring("/file/".length()));
        } else {
            send(out, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Opens a pushed address on this device with the app that handles it. */
    private void push(String url) {
        Log.d(TAG, "收到推送: " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "打开推送地址失败: " + url, e);
        }
    }

    private void serveFile(OutputStream out, String relative) throws IOException {
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root, relative);
        String rootPath = root.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!(filePath.equals(rootPath) || filePath.startsWith(rootPath + File.separator)) || !file.exists()) {
            send(out, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (file.isDirectory()) {
            JSONArray list = new JSONArray();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    try {
                        JSONObject item = new JSONObject();
                        item.put("name", child.getName());
                        item.put("dir", child.isDirectory());
                        item.put("size", child.isDirectory() ? 0 : child.length());
                        item.put("time", child.lastModified());
                        list.put(item);
                    } catch (Exception ignored) {
                    }
                }
            }
            send(out, 200, "application/json; charset=utf-8", list.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        String header = "HTTP/1.1 200 OK\r\nContent-Type: " + (type != null ? type : "application/octet-stream")
                + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n";
        out.write(header.getBytes(StandardCharsets.UTF_8));
        try (InputStream fileIn = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = fileIn.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        out.flush();
    }

    private static void send(OutputStream out, int code, String type, byte[] body) throws IOException {
        String status = code == 200 ? "OK" : code == 404 ? "Not Found" : "Bad Request";
        String header = "HTTP/1.1 " + code + " " + status + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(header.getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
