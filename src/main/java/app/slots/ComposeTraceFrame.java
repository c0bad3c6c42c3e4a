/*
 * Holds a group offset for a trace frame. The sourceInfo constructor argument is not stored, and
 * toString prints sourceInfo as null next to the offset. equals checks the type, then compares
 * group offsets through i_2.a.
 */
package app.slots;


import m3.i_2;

public final class ComposeTraceFrame {
    public final Integer groupOffset;

    public ComposeTraceFrame(Object sourceInfo, Integer num) {
        this.groupOffset = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeTraceFrame)) {
            return false;
        }
        ComposeTraceFrame composeTraceFrame = (ComposeTraceFrame) obj;
        return i_2.a(null, null) && i_2.a(this.groupOffset, composeTraceFrame.groupOffset);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "ComposeStackTraceFrame(sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
