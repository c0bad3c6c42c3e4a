/*
 * Holds a named group of string values and an ordered list of (int, String) pairs. tierForLevel
 * uses the pairs to map a numeric level to a string, falling back to sdrValue when no pair
 * applies.
 */
package app.media;

import java.util.ArrayList;
import java.util.ListIterator;

public final class QualityLevels {
    public final String hdr10Value;
    public final String altValue;
    public final ArrayList levels;
    public final String name;
    public final String sdrValue;
    public final String valueForLevel;

    public QualityLevels(String name, String sdrValue, String label, String altValue, String hdr10Value, String valueForLevel, ArrayList levels) {
        this.name = name;
        this.sdrValue = sdrValue;
        this.altValue = altValue;
        this.hdr10Value = hdr10Value;
        this.valueForLevel = valueForLevel;
        this.levels = levels;
    }

    public final String getName() {
        return this.name;
    }

    // Value of the last entry whose level is at most the given one, else the SDR value
    public final String tierForLevel(int level) {
        // Scans from the end. With levels [(0,"a"), (10,"b"), (20,"c")], a level of 15 skips 20
        // and returns "b", while -1 matches nothing and gets sdrValue. A matching pair whose
        // string is null also yields sdrValue rather than searching further.
        ArrayList arrayList = this.levels;
        ListIterator listIterator = arrayList.listIterator(arrayList.size());
        Object element;
        while (true) {
            if (!listIterator.hasPrevious()) {
                element = null;
                break;
            }
            element = listIterator.previous();
            if (((Number) ((kotlin.Pair) element).getFirst()).intValue() <= level) {
                break;
            }
        }
        kotlin.Pair pair = (kotlin.Pair) element;
        if (pair != null) {
            String str = (String) pair.getSecond();
            if (str != null) {
                return str;
            }
        }
        return this.sdrValue;
    }
}
