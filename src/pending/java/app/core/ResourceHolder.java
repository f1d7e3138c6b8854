package app.core;

import kotlin.jvm.functions.Function1;

/**
 * onOpen creates a handle, and onReset performs it and drops it. onClose does nothing, so the
 * handle survives a close.
 */
public final class ResourceHolder implements Listener4 {
    public Action2 handle;
    public final Function1 factory;

    public ResourceHolder(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onOpen() {
        handle = (Action2) factory.invoke(Singletons.EFFECT_SCOPE);
    }

    @Override
    public final void onReset() {
        Action2 action2 = this.handle;
        if (action2 != null) {
            action2.perform();
        }
        this.handle = null;
    }
}
