package app.core;

/**
 * What DisposableEffectAction's effects return; dispose undoes what the effect registered:
 * kinds 1 and 4 take the overlay out of ContentSlot.current, kind 3 unregisters
 * StudyApi.logoutListener.
 */
public final class DisposableEffectResult implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;

    public DisposableEffectResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 3:
                StudyApi.logoutListener = null;
                return;
            default:
                ContentSlot.current.setValue(null);
                return;
        }
    }
}
