/*
 * Wraps one OverlayController as an OverlayItem, fixed at construction.
 */
package app.wallpaper2;

public final class OverlayHandle implements OverlayItem {

    public final OverlayController controller;

    public OverlayHandle(OverlayController overlayController) {
        this.controller = overlayController;
    }
}
