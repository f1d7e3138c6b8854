/*
 * Zero-argument factory that makes a new LazyListState for kind 0 and a LazyGridState for any
 * other kind, each starting at item index size with a zero scroll offset.
 */
package app.core;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.jvm.internal.Lambda;

public final class LazyFactory extends Lambda<Object> implements Action {
    public final int kind;
    public final int size;

    /**
     * size comes first and kind second, so LazyFactory(3, 1) builds a grid state positioned at
     * item 3.
     */
    public LazyFactory(int size, int kind) {
        super(0);
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object a() {
        return run();
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                return new LazyListState(size, 0);
            default:
                return new LazyGridState(size, 0);
        }
    }
}
