/*
 * Passes completion callbacks on to a PendingValueHolder's owner. Finishing happens only while a
 * pending token is present, and release always disposes that owner.
 */
package app.core;

public final class LifecycleHook implements CompletionHook {
    public final PendingValueHolder owner;

    public LifecycleHook(PendingValueHolder pendingValueHolder) {
        this.owner = pendingValueHolder;
    }

    @Override
    public final void notifyFinished() {
        PendingValueHolder pendingValueHolder = this.owner;
        // With no pending token stored, notifyFinished does nothing.
        if (((PendingToken) pendingValueHolder.pending.get()) != null) {
            pendingValueHolder.owner.finish();
        }
    }

    @Override
    public final void release() {
        this.owner.owner.dispose();
    }
}
