/*
 * The failed outcome of a push, compared, hashed and printed by its message text alone.
 */
package app.core;

/** The push failed; message is shown to the user. */
public final class PushError extends PushResult {
    public final String message;

    public PushError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        // Two errors with the same text are equal, whichever instance carries it.
        return this == other || other instanceof PushError && message.equals(((PushError) other).message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "PushError(message=" + message + ")";
    }
}
