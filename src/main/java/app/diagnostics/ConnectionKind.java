/*
 * Names the three connection states that a NetworkStatus can report: Wi-Fi, wired or offline.
 */
package app.diagnostics;

public enum ConnectionKind {
    Wifi,
    Ethernet,
    Offline
}
