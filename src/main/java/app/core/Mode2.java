/*
 * Stateless marker type: every Mode2 equals every other Mode2, all hash as Integer 0, and all
 * print the same fixed string.
 */
package app.core;

public final class Mode2 {
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof Mode2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Mode(value=0)";
    }
}
