package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * Stand-in for the TCL multi-screen companion that listens on 127.0.0.1:6553 (MultiScreenInstaller's
 * peer), run on this machine on any free port. It speaks the same frames ([4-byte big-endian length]
 * [UTF-8 text], fields split by ">>"), answers the INSTALL request by asking for consent, then takes
 * the pushed APK from the path in the request: an APK it can open (a zip holding AndroidManifest.xml)
 * is received and reported done (PROGRESS 5), anything else reported failed (PROGRESS 2).
 * Start with {@link #start()}, point the app here with {@link #setProperty()}, stop with {@link #stop()}.
 */
public final class MultiScreenPeer {
    /** One APK pushed to the peer. */
    public static final class Push {
        public final String packageName;
        public final String appName;
        public final String versionCode;
        public final long bytes;

        Push(String packageName, String appName, String versionCode, long bytes) {
            this.packageName = packageName;
            this.appName = appName;
            this.versionCode = versionCode;
            this.bytes = bytes;
        }
    }

    private final ServerSocket server;
    private final List<Push> received = Collections.synchronizedList(new ArrayList<>());

    private MultiScreenPeer(ServerSocket server) {
        this.server = server;
    }

    public static MultiScreenPeer start() throws IOException {
        MultiScreenPeer peer = new MultiScreenPeer(new ServerSocket(0, 5, InetAddress.getLoopbackAddress()));
        Thread accept = new Thread(peer::acceptLoop, "multiscreen-peer");
        accept.setDaemon(true);
        accept.start();
        return peer;
    }

    /** Points MultiScreenInstaller here (the host setting talrora.multiscreen.url). */
    public MultiScreenPeer setProperty() {
        System.setProperty("talrora.multiscreen.url", "tcp://127.0.0.1:" + server.getLocalPort());
        return this;
    }

    public List<Push> received() {
        return new ArrayList<>(received);
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> serve(socket), "multiscreen-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                String[] fields = new String(body, StandardCharsets.UTF_8).split(">>", -1);
                if (fields.length >= 8 && "223".equals(fields[0]) && "INSTALL".equals(fields[1])) {
                    String pkg = fields[2];
                    String name = fields[3];
                    send(out, "223>>INSTALL>>" + pkg + ">>" + name + ">>confirm_pending");
                    File apk = new File(fields[4]);
                    boolean readable;
                    try (ZipFile zip = new ZipFile(apk)) {
                        readable = zip.getEntry("AndroidManifest.xml") != null;
                    } catch (IOException e) {
                        readable = false;
                    }
                    if (readable) {
                        received.add(new Push(pkg, name, fields[6], apk.length()));
                    }
                    send(out, "223>>PROGRESS>>" + pkg + ">>" + name + ">>" + (readable ? "5" : "2"));
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void send(DataOutputStream out, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }
}
