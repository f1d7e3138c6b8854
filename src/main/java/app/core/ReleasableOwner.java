package app.core;

/**
 * GUESS: what OwnerRunner releases; release() is the only member called.
 */
public interface ReleasableOwner {
    void release();
}
