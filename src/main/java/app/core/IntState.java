package app.core;

/** An int holder that can be set (DispatchAction resets a counter with set(0)). */
public interface IntState {
    void set(int value);
}
