/*
 * Runs one change on a MutableState, chosen by actionId. Most ids set a Boolean true or false. Ids
 * 12 and 13 increment a counter, 11 clears the value to null, and 10 flips and saves the app mode.
 * Id 19 signs the user out. Each run returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateAction implements Action {
    public final int actionId;
    public final MutableState state;

    /**
     * The one-argument constructor fixes actionId at 19, so invoking it signs out.
     */
    public StateUpdateAction(final MutableState state) {
        this.actionId = 19;
        final AppContext appContext = AppContext.INSTANCE;
        this.state = state;
    }

    public StateUpdateAction(final MutableState state, final int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int actionId = this.actionId;
        final Unit instance = Unit.INSTANCE;
        final MutableState state = this.state;
        // Ids not listed below, including negative values and any above 28, fall to default and
        // set false.
        switch (actionId) {
            default:
                state.setValue((Object) false);
                break;
            case 28:
                state.setValue((Object) false);
                break;
            case 27:
                state.setValue((Object) true);
                break;
            case 26:
                state.setValue((Object) true);
                break;
            case 25:
                state.setValue((Object) false);
                break;
            case 24:
                state.setValue((Object) true);
                break;
            case 23:
                state.setValue((Object) false);
                break;
            case 22:
                state.setValue((Object) false);
                break;
            case 21:
                state.setValue((Object) false);
                break;
            case 20:
                state.setValue((Object) false);
                break;
            case 19:
                final AppContext appContext = AppContext.INSTANCE;
                // Sign-out order: disconnect cloud sync and delete both stored server tokens. Then
                // remove auth_method and password_set from the server_store_enc prefs, refresh
                // widgets and reset the session. Last, set the state to an empty string and show a
                // toast.
                CloudSync.disconnect();
                TokenStore.delete("server_token");
                TokenStore.delete("server_refresh_token");
                final PrefsEditor prefsEditor = (PrefsEditor) AppContext.prefs("server_store_enc").edit();
                prefsEditor.remove("auth_method");
                prefsEditor.remove("password_set");
                prefsEditor.apply();
                QuizWidgetState.refreshWidgets();
                SessionManager.reset();
                state.setValue((Object) "");
                Toaster2.showToast("\u5df2\u9000\u51fa\u767b\u5f55");
                break;
            case 18:
                state.setValue((Object) true);
                break;
            case 17:
                state.setValue((Object) false);
                break;
            case 16:
                state.setValue((Object) true);
                break;
            case 15:
                state.setValue((Object) false);
                break;
            case 14:
                state.setValue((Object) false);
                break;
            case 13:
                // The state must hold a Number; its int value goes up by one, e.g. 4 becomes 5.
                // Any other type fails the cast.
                state.setValue((Object) (((Number) state.getValue()).intValue() + 1));
                break;
            case 12:
                state.setValue((Object) (((Number) state.getValue()).intValue() + 1));
                break;
            case 11:
                state.setValue((Object) null);
                break;
            case 10:
                final AppContext appContext2 = AppContext.INSTANCE;
                final Scope scope = (Scope) state.getValue();
                // The current mode must not be null, or the check throws.
                Intrinsics.checkNotNullParameter(scope, "current");
                final Scope next = Scope.STUDY;
                // STUDY becomes TOOLBOX and any other mode becomes STUDY. The new name is written
                // to app_mode under current_mode before the state changes, so the saved and shown
                // modes match.
                final Scope scope2 = (scope == next) ? Scope.TOOLBOX : next;
                final EditorHandle editor = AppContext.prefs("app_mode").edit();
                final PrefsEditor prefsEditor2 = (PrefsEditor) editor;
                prefsEditor2.putString("current_mode", scope2.name());
                prefsEditor2.apply();
                state.setValue((Object) scope2);
                break;
            case 9:
                state.setValue((Object) true);
                break;
            case 8:
                StudyScreenKt.setShowFlag(state, true);
                break;
            case 7:
                state.setValue((Object) false);
                break;
            case 6:
                state.setValue((Object) false);
                break;
            case 5:
                state.setValue((Object) false);
                break;
            case 4:
                state.setValue((Object) false);
                break;
            case 3:
                state.setValue((Object) false);
                break;
            case 2:
                // Ids 0, 1, 2 and 8 go through StudyScreenKt helpers instead of setValue directly.
                StudyScreenKt.setSelectedFlag(state, true);
                break;
            case 1:
                StudyScreenKt.setSelected(state, false);
                break;
            case 0:
                StudyScreenKt.setEnabledFlag(state, false);
                break;
        }
        return instance;
    }

    /**
     * Action's other entry point, running the same switch as invoke.
     */
    @Override
    public final Object a() {
        return invoke();
    }
}
