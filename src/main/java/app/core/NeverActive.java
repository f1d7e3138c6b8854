/*
 * ActiveFlag implementation whose isActive returns false on every call.
 */
package app.core;

public final class NeverActive implements ActiveFlag {
    @Override
    public final boolean isActive() {
        return false;
    }
}
