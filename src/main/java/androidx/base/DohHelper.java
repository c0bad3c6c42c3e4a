package androidx.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DNS-over-HTTPS choices of the play settings. "doh_url" in Hawk holds an index into
 * {@link #dohNames}; index 0 turns DoH off.
 */
public final class DohHelper {

    public static final List<String> dohNames = new ArrayList<>(Arrays.asList("关闭", "腾讯", "阿里", "360"));

    private DohHelper() {
    }
}
