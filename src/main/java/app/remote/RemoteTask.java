package app.remote;

import android.content.Intent;
import android.util.Log;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import com.talrora.app.MainActivity;

/**
 * The remote server's jobs, one per kind: 0 the accept loop, 1 HOME on the main thread, 2 the root
 * probe, 3 the key injector, 4 (posted with each key) restarts the injector if it has died.
 */
public final class RemoteTask implements Runnable {
    public final RemoteServer server;
    public final int kind;

    public RemoteTask(RemoteServer server, int kind) {
        this.server = server;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final RemoteServer srv = server;
        switch (kind) {
            case 0:
                // Accepts until stopped; each connection is handled on the server's pool.
                try {
                    ServerSocket ss = new ServerSocket();
                    ss.setReuseAddress(true);
                    ss.bind(new InetSocketAddress(srv.port));
                    srv.serverSocket = ss;
                    Log.i("AERIAL_REMOTE", "listening on " + srv.port);
                    while (srv.running.get()) {
                        final Socket socket = ss.accept();
                        socket.setSoTimeout(15000);
                        srv.executor.execute(() -> RemoteServer.handleRequest(srv, socket));
                    }
                } catch (Exception e) {
                    Log.e("AERIAL_REMOTE", "accept loop: " + e.getMessage());
                } finally {
                    srv.running.set(false);
                }
                return;
            case 1:
                // HOME brings the launcher's own home to the front.
                try {
                    srv.context.startActivity(new Intent(srv.context, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } catch (Throwable t) {
                    Log.w("AERIAL_REMOTE", "home: " + t.getMessage());
                }
                return;
            case 2:
                // The probe decides between su and sh for the persistent injection shell.
                srv.rootShell = RemoteServer.hasRoot();
                srv.openShell();
                Log.i("AERIAL_REMOTE", "root=" + srv.rootShell);
                return;
            case 3:
                while (srv.running.get()) {
                    Integer code;
                    try {
                        code = srv.keyQueue.poll(1, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (code != null) srv.dispatchKey(code);
                }
                return;
            default:
                synchronized (srv) {
                    if (srv.running.get() && (srv.injectThread == null || !srv.injectThread.isAlive())) {
                        srv.injectThread = new Thread(new RemoteTask(srv, 3), "aerial-remote-inject");
                        srv.injectThread.start();
                    }
                }
        }
    }
}
