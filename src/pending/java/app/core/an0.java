package app.core;

import app.core.StudyScreenKt;
import kotlin.jvm.functions.Function1;

/**
 * The type of f depends on e: 0 means xm0, 1 means Function1, and anything else means bi1.
 */
public final class an0 extends ai1 {
    public final int e;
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
                ((xm0) this.f).a();
                return;
            }
            case 1: {
                ((Function1) this.f).invoke(th);
                return;
            }
            default: {
                bi1 continuation = (bi1) this.f;
                ei1 job = j();
                Object state = ei1.a.get(job);
                // A k50 state resumes the continuation through StudyScreenKt.K0 on its a field.
                // Any other state goes through wz1.R.
                if (!(state instanceof k50)) {
                    continuation.i(wz1.R(state));
                    return;
                }
                continuation.i(StudyScreenKt.K0(((k50) state).a));
                return;
            }
        }
    }
}
