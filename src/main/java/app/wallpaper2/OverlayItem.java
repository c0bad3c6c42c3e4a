/*
 * Member-less marker type; OverlayHandle and SessionHolder implement it here.
 */
package app.wallpaper2;

public interface OverlayItem {
}
