/*
 * Holds the typed IP address, the port and a connected flag for the connection screen, with value
 * equality over all three fields.
 */
package app.gamepad.ui;

import kotlin.jvm.internal.Intrinsics;

public final class IpUiState {

    public final String ipAddress;
    public final int port;
    public final boolean isConnected;

    public IpUiState() {
        // Defaults are port 3330, an empty address and not connected.
        this(3330, "", false);
    }

    public IpUiState(int port, String ipAddress, boolean isConnected) {
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        this.ipAddress = ipAddress;
        this.port = port;
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpUiState)) {
            return false;
        }
        IpUiState other = (IpUiState) obj;
        String otherIpAddress = other.ipAddress;
        String ipAddress = this.ipAddress;
        if (!Intrinsics.areEqual(ipAddress, otherIpAddress) || this.port != other.port || this.isConnected != other.isConnected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: address "", port 3330, not connected gives (0 * 31 + 3330) * 31 + 1237 =
        // 104467, since Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(this.isConnected) + (Integer.hashCode(this.port) + this.ipAddress.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "IpUIState(ipAddress=" + this.ipAddress + ", port=" + this.port + ", isConnected=" + this.isConnected + ")";
    }
}
