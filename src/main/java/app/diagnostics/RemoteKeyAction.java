package app.diagnostics;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum RemoteKeyAction {
    Move,
    Select,
    Back,
    Limit
}
