/*
 * OverlayItem holding an ItemInfo together with its own visibility state, which each holder
 * creates starting at false.
 */
package app.wallpaper2;

import app.main.ComposeHelper;
import app.main.MutableStateValue;
import app.media.ItemInfo;

public final class SessionHolder implements OverlayItem {

    public final ItemInfo source;
    public final MutableStateValue visibleState;

    public SessionHolder(ItemInfo itemInfo) {
        this.source = itemInfo;
        Boolean boolFalse = Boolean.FALSE;
        this.visibleState = ComposeHelper.createState(boolFalse);
    }
}
