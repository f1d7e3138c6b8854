package app.core;

import app.core.a03;
import app.core.ab0;
import app.core.bb0;
import app.core.m73;
import app.core.ul0;
import app.core.xz2;

public final class ContinuationState extends bb0 {
    public xz2 request;
    public a03 step;
    public m73 store;
    public ul0 session;
    public a03 nextStep;
    public int label;

    public Object result;

    public ContinuationState(ab0 completion) {
        super(completion);
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The resumed value is stored, and the sign bit marks label, so the following ul0.c call
        // runs as a resumption of this saved state.
        this.label |= Integer.MIN_VALUE;
        return ul0.c(null, null, null, null, null, 0L, this);
    }
}
