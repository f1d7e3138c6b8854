/*
 * Pairs a fixed RenderSurface with an AtomicReference slot that starts null and can be swapped
 * atomically from any thread.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingValueHolder {
    public final RenderSurface owner;
    public final AtomicReference pending = new AtomicReference(null);

    public PendingValueHolder(RenderSurface renderSurface) {
        this.owner = renderSurface;
    }
}
