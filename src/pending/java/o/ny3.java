/*
 * Resumes the wrapped continuation d with a recovered result, bracketing the resume with paired
 * calls to ia4.r0 and ia4.j0 on the continuation's context. A context and old value pair can be
 * saved per thread through p0. The constructor does this when the completion context's element
 * under ja4.P is not an lc0, and u hands that pair to ia4.j0 first. o0 reports whether the pair
 * was still present, and u uses it to decide on the closing ia4.j0 call.
 */
package o;

import app.core.ChapterPanel;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ny3 extends b63 {
    /**
     * Set by p0 and never cleared in this class; once true, u and o0 consult the thread-local.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal e = new ThreadLocal<>();

    public ny3(Continuation completion, CoroutineContext context) {
        super(completion, context.l(zx.c) == null ? context.K(zx.c) : context);
        if (!(completion.getContext().l(ja4.P) instanceof lc0)) {
            Object oldValue = ia4.r0(context, null);
            ia4.j0(context, oldValue);
            p0(context, oldValue);
        }
    }

    public final boolean o0() {
        // Returns false only when p0 has run and the current thread's entry is already empty. The
        // entry is removed either way, so once the flag is set, a second call on the same thread
        // returns false.
        boolean cleared = threadLocalIsSet && e.get() == null;
        e.remove();
        return !cleared;
    }

    public final void p0(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        e.set(new Pair(context, oldValue));
    }

    @Override
    public final void u(Object state) {
        // Any pair stored by p0 is handed to ia4.j0 and dropped before the result is delivered.
        if (threadLocalIsSet) {
            Pair saved = (Pair) this.e.get();
            if (saved != null) {
                ia4.j0((CoroutineContext) saved.a, saved.b);
            }
            this.e.remove();
        }
        Object recovered = ChapterPanel.recoverResult(state);
        Continuation continuation = this.d;
        CoroutineContext context = continuation.getContext();
        ny3 undispatched = null;
        Object oldValue = ia4.r0(context, null);
        if (oldValue != ia4.j) {
            undispatched = ChapterPanel.updateUndispatchedCompletion(continuation, context, oldValue);
        }
        try {
            this.d.i(recovered);
        } finally {
            // ia4.j0 runs with the old value unless updateUndispatchedCompletion returned an
            // instance whose o0 reports false. Being in finally, it runs even if resuming throws.
            if (undispatched == null || undispatched.o0()) {
                ia4.j0(context, oldValue);
            }
        }
    }
}
