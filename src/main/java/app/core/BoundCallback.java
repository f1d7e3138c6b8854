package app.core;

/** The callback DispatchAction's constructor stores. */
public interface BoundCallback {
}
