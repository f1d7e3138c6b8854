package app.core;

/**
 * The focus owner behind a BufferDrainHelper (= FocusManager): drain is
 * FocusOwner.clearFocus(force, refreshFocusEvents, clearOwnerFocus, focusDirection) with the
 * direction first; drainBuffer passes Exit (8), force false, refresh true.
 */
public interface BinaryWriter extends BufferDrainHelper {
    void drain(int focusDirection, boolean force, boolean refreshFocusEvents);
}
