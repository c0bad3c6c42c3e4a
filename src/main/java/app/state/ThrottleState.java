/*
 * Extends g_2, passing the int through, and adds a mutable lastTimestamp field.
 */
package app.state;

import n1.g_2;

public final class ThrottleState extends g_2 {
    public long lastTimestamp;

    public ThrottleState(int i) {
        super(i);
    }
}
