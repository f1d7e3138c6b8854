/*
 * Continuation for BookAnalysisViewModel.loadCachedResult: on resume it stores the result, sets
 * the sign bit of label to mark a resumed call, and re-enters loadCachedResult with itself so it
 * continues from its saved label.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateHolder extends ContinuationImpl {
    public Object result;
    public int label;
    public final BookAnalysisViewModel this$0;

    public SuspendStateHolder(BookAnalysisViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCachedResult(this);
    }
}
