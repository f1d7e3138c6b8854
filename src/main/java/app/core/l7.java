package app.core;

import kotlin.coroutines.Continuation;

/** The interceptor block SharedHelper.d installs (kind picks the role). */
public class l7 {
    public final Object a;
    public final Continuation b;
    public final int kind;

    public l7(final Object config, final Continuation continuation, final int kind) {
        this.a = config;
        this.b = continuation;
        this.kind = kind;
    }
}
