package app.aerial.settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The kind of interface sounds: the TV's own, Aerial's, or none; stored under "ui_sounds_kind" by its key. */
public enum PowerMode {
    Tv("tv"),
    Aerial("aerial"),
    Off("off");

    public static final List<PowerMode> ALL = Collections.unmodifiableList(Arrays.asList(values()));
    public final String key;

    PowerMode(String key) {
        this.key = key;
    }
}
