/*
 * Orders DisplayEntry objects by their label field, using the f_2.n comparison.
 */
package app.diagnostics;

import java.util.Comparator;

import S.f_2;

public final class SourceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return f_2.n(((DisplayEntry) obj).label, ((DisplayEntry) obj2).label);
    }
}
