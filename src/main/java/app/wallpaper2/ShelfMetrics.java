package app.wallpaper2;

/**
 * Where the shelf puts things, in dp, for its size (BoxWithConstraints' maxWidth and maxHeight), its columns and its
 * layout switches: the tiles fill the width between the side margins, the rows sit at the bottom (one row on the panel
 * when the whole list scrolls, two otherwise), the large clock above them.
 */
public final class ShelfMetrics {
    public final float width;
    public final float height;
    public final int columns;
    public final boolean wholeList;
    public final boolean dimRows;
    public final boolean expandRows;
    public final boolean showPanel;
    public final boolean largeClock;
    public final boolean clockOnRight;
    public final float tileWidth;
    public final float tileHeight;
    public final float headerHeight;
    public final int visibleRows;
    public final float shelfTop;
    public final float rowStride;

    public ShelfMetrics(float width, float height, int columns, boolean wholeList, boolean dimRows, boolean expandRows,
            boolean showPanel, boolean largeClock, boolean clockOnRight) {
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.wholeList = wholeList;
        this.dimRows = dimRows;
        this.expandRows = expandRows;
        this.showPanel = showPanel;
        this.largeClock = largeClock;
        this.clockOnRight = clockOnRight;
        float gap = AppShelfKt.rowGap;
        // The tiles share the width between the side margins; a tile is a 16:9 banner.
        this.tileWidth = Math.max(40.0F, (width - 2 * AppShelfKt.largePadding - (columns - 1) * gap) / columns);
        this.tileHeight = this.tileWidth * 9 / 16;
        this.headerHeight = 0.0F;
        this.visibleRows = wholeList ? 1 : 2;
        // A row and the label room under it.
        this.rowStride = this.tileHeight + AppShelfKt.itemHeight;
        this.shelfTop = height - AppShelfKt.mediumPadding - (this.visibleRows - 1) * this.rowStride - this.tileHeight
                - this.headerHeight;
    }

    /** The scroll (dp) over which the clocks, the caption and the panel fade: one row. */
    public final float getScrollThreshold() {
        return this.rowStride;
    }

    /** The scroll (dp) that brings the given row into the panel's last place, from none up to the last row's. */
    public final float getRowScroll(int row, int rowCount) {
        int last = Math.max(0, rowCount - this.visibleRows);
        return Math.max(0, Math.min(row, last)) * this.rowStride;
    }

    /** How far (dp) the shelf lifts while the focus is on the second row of a shelf that has not scrolled. */
    public final float getLiftOffset() {
        return -this.rowStride / 2;
    }

    /** The panel's height (dp) for its rows past the first. */
    public final float getExtraRowsHeight() {
        return (this.visibleRows - 1) * this.rowStride;
    }

    /** The left edge (dp) of the first column: the columns are centred. */
    public final float getStartX() {
        return (this.width - (this.columns * this.tileWidth + (this.columns - 1) * getColumnGap())) / 2;
    }

    public final float getColumnGap() {
        return AppShelfKt.rowGap;
    }

    public final float getColumnStride() {
        return this.tileWidth + getColumnGap();
    }

    /** The large clock's top (dp): above the panel, with room for the caption. */
    public final float getClockTop() {
        return Math.max(AppShelfKt.rowGap, this.shelfTop - ShelfChromeKt.PANEL_INSET_Y - AppShelfKt.bannerHeight - 150);
    }

    /**
     * The tile's place (dp, x then y). At rest the rows past the panel's sit a gap lower, under the panel; once the
     * shelf has scrolled the rows follow each other evenly.
     */
    public final W2.h_2 getTilePosition(int index, boolean resting) {
        int column = index % this.columns;
        int row = index / this.columns;
        float x = getStartX() + column * getColumnStride();
        float y = this.shelfTop + this.headerHeight + row * this.rowStride;
        if (resting && row >= this.visibleRows) {
            y += AppShelfKt.sectionGap;
        }
        return new W2.h_2(new F0.f_2(x), new F0.f_2(y));
    }
}
