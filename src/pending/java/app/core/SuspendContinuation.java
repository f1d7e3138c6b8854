package app.core;

import app.core.bb0;

public final class SuspendContinuation extends bb0 {
    public ParallelTask owner;
    public Object savedState;
    public final ParallelTask flow;
    public Object result;
    public int label;

    public SuspendContinuation(ParallelTask parallelTask, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.flow = parallelTask;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resumption. execute is then re-entered with this
        // continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.flow.execute(null, this);
    }
}
