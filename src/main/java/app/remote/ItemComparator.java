package app.remote;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** Kind 0: best match first (higher score); kind 1: by label, in Chinese collation order. */
public final class ItemComparator implements Comparator<HudItem> {
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(HudItem a, HudItem b) {
        if (kind == 0) return Integer.compare(b.priority, a.priority);
        return COLLATOR.compare(a.name, b.name);
    }
}
