package app.diagnostics;

import android.content.Intent;

import java.util.Objects;

/**
 * One input source the launcher shows (an HDMI port, a tuner, AV, USB): its id, the label shown, its
 * kind, whether something is connected, an optional detail line (a child input's name), the intent that
 * switches to it, the hardware number in its TvInputInfo id, the system's own name for it, and whether
 * the device profile hides it.
 */
public final class DisplayEntry {
    public final String id;
    public final String label;
    public final InputType type;
    public final boolean connected;
    public final String detail;
    public final Intent intent;
    public final Integer hwNumber;
    public final String name;
    public final boolean hidden;

    public DisplayEntry(String id, String label, InputType type, boolean connected, String detail, Intent intent,
                        Integer hwNumber, String name, boolean hidden) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.connected = connected;
        this.detail = detail;
        this.intent = intent;
        this.hwNumber = hwNumber;
        this.name = name;
        this.hidden = hidden;
    }

    public DisplayEntry(String id, String label, InputType type, boolean connected, Intent intent) {
        this(id, label, type, connected, null, intent, null, null, false);
    }

    /** A copy whose label carries the kind of tuner ("TV (analog)"), for tuners that share one label. */
    public static DisplayEntry withTypeLabel(DisplayEntry entry, String typeLabel) {
        return new DisplayEntry(entry.id, entry.label + " (" + typeLabel + ")", entry.type, entry.connected, entry.detail,
                entry.intent, entry.hwNumber, entry.name, entry.hidden);
    }

    public String getLabel() {
        return label;
    }

    /** The vendor player's input number that the intent carries ("input" extra), or null. */
    public Integer inputIndex() {
        return intent != null && intent.hasExtra("input") ? intent.getIntExtra("input", 0) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayEntry)) return false;
        DisplayEntry e = (DisplayEntry) o;
        return connected == e.connected && hidden == e.hidden && Objects.equals(id, e.id) && Objects.equals(label, e.label)
                && type == e.type && Objects.equals(detail, e.detail) && Objects.equals(intent, e.intent)
                && Objects.equals(hwNumber, e.hwNumber) && Objects.equals(name, e.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, type, connected, detail, intent, hwNumber, name, hidden);
    }
}
