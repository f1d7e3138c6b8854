/*
 * Zero-argument action that returns provider.result() when kind is 0 and returns the provider
 * object itself for any other kind; a() delegates to run().
 */
package app.core;
import kotlin.jvm.internal.Lambda;

public final class ResultProvider extends Lambda<Object> implements Action {
    public final int kind;
    public final ResultSource provider;

    public ResultProvider(ResultSource provider, int kind) {
        super(0);
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return run();
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                return this.provider.result();
            default:
                return this.provider;
        }
    }
}
