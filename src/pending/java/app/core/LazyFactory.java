package app.core;
import kotlin.jvm.internal.Lambda;

public final class LazyFactory extends Lambda implements Action {
    public final int kind;
    public final int size;

    public LazyFactory(int size, int kind) {
        super(0);
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object run() {
        // Kind 0 yields a ListPositionState and any other kind a GridPositionState. Both are built
        // from size and 0.
        switch (kind) {
            case 0:
                return new ListPositionState(size, 0);
            default:
                return new GridPositionState(size, 0);
        }
    }
}
