package androidx.base;

/** Focus effect of the history grid: the same as the favourites grid's (the selected card grows). */
public final class HistoryItemListener extends GridItemListener {
}
