/*
 * Mutable packed offset and size, both 0 until set, read by the glass drawing code.
 */
package app.task;

public final class GlassSize {
    public long offset = 0;
    public long size = 0;
}
