/*
 * Three policy states: default, guarded and not default.
 */
package app.diagnostics;

public enum TvPolicy {
    Default,
    Guarded,
    NotDefault
}
