/*
 * The four reasons an update can be rejected, carried inside Failed.
 */
package app.update;

public enum UpdateRejectReason {
    Download,
    Blocked,
    NotOfficial,
    NotNewer
}
