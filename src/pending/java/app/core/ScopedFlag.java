/*
 * Tracks one boolean flag registered with a FlagOwner, which keeps a running count of how many of
 * its flags are set. Switching the flag adjusts that count and notifies the owner when the flag
 * becomes true.
 */
package app.core;

public final class ScopedFlag {
    public final FlagCallback callback;
    public int counter;
    public boolean flag;
    public final FlagOwner owner;

    public ScopedFlag(FlagOwner owner, FlagCallback callback) {
        this.owner = owner;
        this.counter = -1;
        this.callback = callback;
    }

    /**
     * Setting the same value again returns at once, so the owner's count changes by exactly ±1 per
     * real transition.
     */
    public final void setFlag(boolean newFlag) {
        if (newFlag == this.flag) return;
        this.flag = newFlag;
        int delta = newFlag ? 1 : -1;
        FlagOwner owner = this.owner;
        int count = owner.counter;
        owner.counter = delta + count;
        // The dispatching flag stops re-entrant calls from running this loop twice. The loop
        // repeats until two successive reads of owner.counter match, and dispatching is reset even
        // when the loop throws.
        if (!owner.dispatching) {
            owner.dispatching = true;
            while (true) {
                try {
                    int c2 = owner.counter;
                    if (count == c2) break;
                    count = c2;
                } catch (Throwable th) {
                    owner.dispatching = false;
                    throw th;
                }
            }
            owner.dispatching = false;
        }
        if (this.flag) {
            owner.notifyFlag(this);
        }
    }
}
