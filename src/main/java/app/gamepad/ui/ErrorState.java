/*
 * Represents a connection error as a ConnectionState that carries a message which is never null,
 * with value equality.
 */
package app.gamepad.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ConnectionState {
    public final String message;

    public ErrorState(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return Intrinsics.areEqual(this.message, errorState.message);
    }

    @Override
    public final int hashCode() {
        // Two errors with the same message are equal and share a hash. The message is checked for
        // null in the constructor, so this call cannot fail.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
