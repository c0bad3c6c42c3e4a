/*
 * Switch table indexed by VideoQuality ordinal. Slot 3 holds 1 and every other slot stays 0.
 */
package app.media;

public abstract class DisplayModeMap {
    public static final int[] $SwitchMap$app$media$VideoQuality;

    static {
        int[] map = new int[VideoQuality.values().length];
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$media$VideoQuality = map;
    }
}
