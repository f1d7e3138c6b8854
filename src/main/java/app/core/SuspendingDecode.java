/*
 * Resumption object for Decoder.decode. Each resume stores the value in input, sets the top bit of
 * stateFlags, and calls decode again with null for both other arguments and itself last.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingDecode
        extends ContinuationImpl {
    public androidx.compose.ui.input.pointer.PointerEventPass layout;
    public androidx.compose.ui.input.pointer.AwaitPointerEventScope sourceNode;
    public Object input;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        stateFlags |= Integer.MIN_VALUE;
        return Decoder.decode(null, null, this);
    }

    public SuspendingDecode(Continuation completion) {
        super(completion);
    }
}
