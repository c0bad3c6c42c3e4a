package app.aerial.settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** How rich the visual effects are; stored under "effects" by its key. Lite is always lite, Auto only on a low-RAM device. */
public enum EffectsMode {
    Auto("auto"),
    Full("full"),
    Lite("lite");

    public static final List<EffectsMode> ALL = Collections.unmodifiableList(Arrays.asList(values()));
    public final String key;

    EffectsMode(String key) {
        this.key = key;
    }
}
