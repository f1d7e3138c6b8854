package app.core;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda implements Action {
    public final int kind;
    public final ValueSource source;

    public ValueSupplier(ValueSource source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object run() {
        // Every kind returns source.current(), so kind never changes the result.
        switch (kind) {
            case 0:
                return this.source.current();
            default:
                return this.source.current();
        }
    }
}
