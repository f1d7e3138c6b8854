package app.core;

import kotlinx.coroutines.JobNode;

/** kotlinx.coroutines JobNode (a completion handler node of a Job) under its R8 member names: k = onCancelling, l = invoke. */
public abstract class ai1 extends JobNode {
    public abstract boolean k();

    public abstract void l(Throwable th);

    @Override
    public final boolean getOnCancelling() {
        return k();
    }

    @Override
    public final void invoke(Throwable th) {
        l(th);
    }
}
