package app.core;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under its obfuscated name (StyleLambda extends it). */
public abstract class qm1 extends Lambda {
    protected qm1(int arity) {
        super(arity);
    }
}
