/*
 * Singleton operation that takes the Function1 in argument slot 0 and calls it with the ArgValue
 * in slot 1. A wrong type in either slot fails the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class FunctionInvokeOp extends FunctionOp {
    public static final FunctionInvokeOp INSTANCE = new FunctionInvokeOp(0, 2, 1);

    @Override // app.core.FunctionOp
    public final void execute(ArgumentFrame argFrame, RenderState state, ReadOnlyView readOnlyView, ResultSink resultSink) {
        ((Function1) argFrame.getArgument(0)).invoke((ArgValue) argFrame.getArgument(1));
    }

    public FunctionInvokeOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
