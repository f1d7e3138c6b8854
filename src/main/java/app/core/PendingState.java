/*
 * Mutable holder grouping a value, its block, owner, state token and flags.
 */
package app.core;

public final class PendingState {
    public Object value;
    public BinaryFunction block;
    public CompositionHandle owner;
    public boolean isDirty;
    public boolean isActive;
    public androidx.compose.runtime.MutableState token;
}
