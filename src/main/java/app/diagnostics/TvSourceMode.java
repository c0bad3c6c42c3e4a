/*
 * Names the source modes: built in, this TV or none.
 */
package app.diagnostics;

public enum TvSourceMode {
    BuiltIn,
    ThisTv,
    None
}
