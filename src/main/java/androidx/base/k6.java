package androidx.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad hosts named by the source config ("ads"); the player skips them.
 */
public final class k6 {
    public static final List<String> a = new ArrayList<>();
}
