/*
 * Download state recording why an update was rejected, as one UpdateRejectReason. The constructor
 * passes reason and its name to i_2.e. equals compares the enum constants by identity, and
 * hashCode is the enum's own hash.
 */
package app.update;

import m3.i_2;

public final class Failed implements DownloadState {
    public final UpdateRejectReason reason;

    public Failed(UpdateRejectReason reason) {
        i_2.e(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failed)) {
            return false;
        }
        return this.reason == ((Failed) other).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
