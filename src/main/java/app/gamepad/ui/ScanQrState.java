/*
 * Holds a scanned code and a port, which start as an empty string and 3330. Two states are equal
 * when both fields match. The hash is port + scanCode.hashCode() * 31, so a default state hashes
 * to 3330 + 0 * 31 = 3330.
 */
package app.gamepad.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ScanQrState {
    public final String scanCode;
    public final int port;

    public ScanQrState() {
        this.scanCode = "";
        this.port = 3330;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (!(obj instanceof ScanQrState)) {
            return false;
        } else {
            ScanQrState other = (ScanQrState) obj;
            if (!Intrinsics.areEqual(this.scanCode, other.scanCode)) {
                return false;
            } else {
                return this.port == other.port;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.port) + this.scanCode.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ScanQrState(scanCode=" + this.scanCode + ", port=" + this.port + ")";
    }
}
