package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

/**
 * The LogoutListener that DisposableEffectAction's third variant registers in StudyApi.logoutListener,
 * holding that variant's scope and five states. Nothing builds that variant, and the listener's body
 * is not in the first commit, so onLogout does nothing.
 */
public final class LogoutHandler implements LogoutListener {
    public final CoroutineScope scope;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final MutableState stateFive;

    public LogoutHandler(CoroutineScope scope, MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState stateFour, MutableState stateFive) {
        this.scope = scope;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
    }

    @Override
    public void onLogout() {
    }
}
