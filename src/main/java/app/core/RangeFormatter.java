package app.core;

import kotlin.jvm.functions.Function1;

/** DispatchLambda under the name StudyPlanSaver uses (kind 27: a page range as "first-last", "" when empty). */
public final class RangeFormatter implements Function1 {
    public final DispatchLambda lambda;

    public RangeFormatter(int kind) {
        this.lambda = new DispatchLambda(kind);
    }

    @Override
    public final Object invoke(Object value) {
        return lambda.invoke(value);
    }
}
