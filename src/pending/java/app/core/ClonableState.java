package app.core;

import app.core.a22;
import app.core.n31;
import app.core.p31;

public final class ClonableState extends n31 implements a22 {
    @Override
    public final p31 a() {
        return a;
    }

    public ClonableState(p31 instance) {
        super(instance);
    }

    /**
     * Cloning delegates to e_3 instead of Object.clone, so no Cloneable check applies.
     */
    @Override
    public final Object clone() {
        return e_3();
    }
}
