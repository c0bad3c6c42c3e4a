package app.media;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The quality tier of the Aerial videos; stored under "aerial_quality" by its key. The order is
 * the tiers' order (DisplayModeMap and VideoCapabilities rely on it).
 */
public enum VideoQuality {
    Auto("auto", "Auto"),
    Hd("hd", "HD"),
    Uhd("uhd", "4K"),
    DolbyVision("dolby_vision", "Dolby Vision");

    public static final List<VideoQuality> ALL = Collections.unmodifiableList(Arrays.asList(values()));
    public final String key;
    public final String label;

    VideoQuality(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
