/*
 * A mutable holder for one S.c_2 value, which is null until something assigns it.
 */
package app.wallpaper2;

public final class StateHolder {
    public S.c_2 value;
}
