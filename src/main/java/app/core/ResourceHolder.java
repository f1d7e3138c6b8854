/*
 * Keeps one DisposableEffectResult made by factory each time onOpen runs and disposes it on
 * onReset; onClose leaves it untouched.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ResourceHolder implements Listener4 {
    public androidx.compose.runtime.DisposableEffectResult handle;
    public final Function1 factory;

    public ResourceHolder(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onOpen() {
        handle = (androidx.compose.runtime.DisposableEffectResult) factory.invoke(Singletons.EFFECT_SCOPE);
    }

    @Override
    public final void onReset() {
        androidx.compose.runtime.DisposableEffectResult action2 = this.handle;
        if (action2 != null) {
            action2.dispose();
        }
        // Cleared after disposing, so a second reset does not dispose the same handle again.
        this.handle = null;
    }
}
