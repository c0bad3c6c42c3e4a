package app.io;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** I/O helpers R8 merged into one class. */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * The update server's reply to an update check, as text (the address AppUpdater asks: the host
     * setting talrora.update.url); null without an address. An HTTP error throws.
     */
    public static String fetchUpdateInfo(Context context) throws IOException {
        String address = System.getProperty("talrora.update.url");
        if (address == null) {
            return null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
