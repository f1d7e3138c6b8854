/*
 * Runs one completion action chosen by kind when l(Throwable) is called. Kind 0 disposes a
 * DisposableHandle, kind 1 calls a Function1 with the throwable, and any other kind resumes a
 * CancellableContinuationImpl with the final state of the job returned by getJob(). k() returns
 * false for every kind.
 */
package app.core;

import app.core.StudyScreenKt;
import kotlin.jvm.functions.Function1;

public final class an0 extends ai1 {
    public final int e;
    /**
     * The runtime type must match the kind, or the cast in l throws ClassCastException.
     */
    public final Object f;

    public an0(int kind, Object target) {
        this.e = kind;
        this.f = target;
    }

    @Override
    public final boolean k() {
        switch (this.e) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void l(Throwable th) {
        switch (this.e) {
            case 0: {
                ((kotlinx.coroutines.DisposableHandle) this.f).dispose();
                return;
            }
            case 1: {
                ((Function1) this.f).invoke(th);
                return;
            }
            default: {
                kotlinx.coroutines.CancellableContinuationImpl continuation = (kotlinx.coroutines.CancellableContinuationImpl) this.f;
                kotlinx.coroutines.JobSupport job = getJob();
                Object state = job.getState$kotlinx_coroutines_core();
                // A normal completion resumes with the unboxed state value. An exceptional one
                // resumes with a failure result that carries the stored cause, so the waiter
                // rethrows it.
                if (!(state instanceof kotlinx.coroutines.CompletedExceptionally)) {
                    continuation.resumeWith(kotlinx.coroutines.JobSupportKt.unboxState(state));
                    return;
                }
                continuation.resumeWith(kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause));
                return;
            }
        }
    }
}
