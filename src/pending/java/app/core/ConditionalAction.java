/*
 * Callback that acts only while isRunning is true. It launches a SessionTask for the current
 * session if one exists, runs onDismiss, and then sets isRunning to false, so a second call does
 * nothing until the flag is set again.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalAction implements ActionCallback2 {
    public final MutableState session;
    public final Action onDismiss;
    public final MutableState isRunning;
    public final CoroutineScope scope;

    public ConditionalAction(Action action, MutableState state, MutableState state1, CoroutineScope scopeLike) {
        this.onDismiss = action;
        this.isRunning = state;
        this.session = state1;
        this.scope = scopeLike;
    }

    @Override
    public final void perform() {
        MutableState isRunning = this.isRunning;
        if (((Boolean) isRunning.getValue()).booleanValue()) {
            Session value = (Session) this.session.getValue();
            if (value != null) {
                // With a null session no task is launched, but onDismiss still runs.
                Toaster2.launch(this.scope, null, new SessionTask(value, null, 0), 3);
            }
            if (((Boolean) isRunning.getValue()).booleanValue() == true) {
                this.onDismiss.run();
            }
            isRunning.setValue(Boolean.FALSE);
        }
    }
}
