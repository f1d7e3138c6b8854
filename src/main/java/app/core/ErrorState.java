/*
 * Immutable CancelState that carries an error message. The constructor rejects a null message, and
 * equality and hashing depend on the message alone.
 */
package app.core;

public final class ErrorState implements CancelState {
    public final String message;

    public ErrorState(String message) {
        NullChecks.requireParameter("message", message);
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState that = (ErrorState) other;
        if (!NullChecks.areEqual(message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        // The text is rendered as "Error(message=...)".
        return MiscUtils.concat3("Error(message=", message, ")");
    }
}
