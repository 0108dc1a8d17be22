package app.gamepad.ui;

/**
 * Failure state carrying the message to show.
 */
public final class ErrorState extends ConnectionState {
    public final String message;

    public ErrorState(String str) {
        o5.h.f("message", str);
        this.message = str;
    }

    /**
     * Equality and hashCode depend only on message, so two errors with the same text compare
     * equal.
     */
    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return o5.h.a(this.message, errorState.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return A5.a_2.n(new StringBuilder("Error(message="), this.message, ")");
    }
}
