// compile-only: named by CacheSizeLoader kinds 0, 1 and 2, which nothing builds; no caller shows what it reads.
package app.system;

import android.content.Context;

public final class StatusReader {
    private StatusReader() {
    }

    public static Object read(Context context) {
        throw new IllegalStateException("CacheSizeLoader kinds 0 and 2");
    }

    public static Object readAll(Context context) {
        throw new IllegalStateException("CacheSizeLoader kind 1");
    }
}
