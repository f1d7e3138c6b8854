package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Kind 0: the account panel's dismiss (ScreenContent). GUESS (the first commit lacks the body): the
 * "login required" flag that LoginSyncHandler clears after a login is cleared here too, then the
 * panel's close action runs.
 */
public final class DimensionAction implements Action {
    public final Action close;
    public final MutableState loginRequired;
    public final int kind;

    public DimensionAction(Action close, MutableState loginRequired, int kind) {
        this.close = close;
        this.loginRequired = loginRequired;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.loginRequired.setValue(Boolean.FALSE);
        this.close.run();
        return Unit.INSTANCE;
    }
}
