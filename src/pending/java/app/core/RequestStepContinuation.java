package app.core;

import app.core.a03;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.core.m73;
import app.core.ul0;
import app.core.xz2;

public final class RequestStepContinuation extends ContinuationImpl {
    public xz2 request;
    public a03 step;
    public m73 store;
    public ul0 session;
    public a03 nextStep;
    public int label;

    public Object result;

    public RequestStepContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored, and the sign bit marks label, so the following ul0.c call
        // runs as a resumption of this saved state.
        this.label |= Integer.MIN_VALUE;
        return ul0.c(null, null, null, null, null, 0L, this);
    }
}
