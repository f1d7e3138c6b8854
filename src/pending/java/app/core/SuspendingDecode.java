package app.core;

import app.core.ab0;
import app.core.bb0;

public final class SuspendingDecode
        extends bb0 {
    public Dispatcher2 layout;
    public SourceNode sourceNode;
    public Object input;
    public int stateFlags;

    /**
     * Resumption stores input, sets the top bit of stateFlags and calls Decoder.decode again with
     * this object as continuation.
     */
    @Override
    public final Object m(Object obj) {
        input = obj;
        stateFlags |= Integer.MIN_VALUE;
        return Decoder.decode(null, null, this);
    }

    public SuspendingDecode(ab0 completion) {
        super(completion);
    }
}
