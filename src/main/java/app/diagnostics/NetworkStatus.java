/*
 * Value object describing the current network: its connection kind, an optional name, a signal
 * level and whether traffic goes through a VPN. equals and hashCode cover all four fields, and the
 * level is compared with Float.compare. getLabel turns the status into short report text.
 */
package app.diagnostics;

import k.Q_2;

import m3.i_2;

public final class NetworkStatus {
    public final ConnectionKind kind;
    public final String name;
    public final float level;
    public final boolean vpn;

    public NetworkStatus(ConnectionKind connectionKind, String str, float f, boolean z) {
        i_2.e(connectionKind, "kind");
        this.kind = connectionKind;
        this.name = str;
        this.level = f;
        this.vpn = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkStatus)) {
            return false;
        }
        NetworkStatus networkStatus = (NetworkStatus) obj;
        return this.kind == networkStatus.kind && i_2.a(this.name, networkStatus.name) && Float.compare(this.level, networkStatus.level) == 0 && this.vpn == networkStatus.vpn;
    }

    public final int hashCode() {
        int iHashCode = this.kind.hashCode() * 31;
        String str = this.name;
        // Uses the same multiply-by-31 scheme for each field. The values 1231 and 1237 are the
        // standard Boolean hash codes for true and false.
        return Q_2.e(this.level, (iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31) + (this.vpn ? 1231 : 1237);
    }

    /** For the diagnostics report: the kind, the network's name when known, and "via VPN". */
    public final String getLabel() {
        // For example, Wifi named "Home" with vpn true gives "Wifi Home via VPN", and Offline with
        // no name gives just "Offline".
        return this.kind + (this.name != null ? " " + this.name : "") + (this.vpn ? " via VPN" : "");
    }

    public final String toString() {
        return "NetworkStatus(kind=" + this.kind + ", name=" + this.name + ", level=" + this.level + ", vpn=" + this.vpn + ')';
    }

    // default-argument constructor; bits of i select which arguments take their defaults
    public NetworkStatus(int i, boolean z) {
        // Bit 1 picks Offline over Ethernet and bit 8 forces vpn to false; the name is always null
        // and the level 1.0. For example, i=9 gives Offline without a VPN.
        this((i & 1) != 0 ? ConnectionKind.Offline : ConnectionKind.Ethernet, null, 1.0f, (i & 8) != 0 ? false : z);
    }
}
