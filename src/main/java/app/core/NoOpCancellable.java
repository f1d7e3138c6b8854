/*
 * Shared CompletableAction whose cancel and complete both return without any effect.
 */
package app.core;

public final class NoOpCancellable implements CompletableAction {
    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }

    @Override
    public final void complete() {
    }
}
