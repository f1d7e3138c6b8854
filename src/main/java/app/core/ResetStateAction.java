/*
 * An action that puts a fixed chapter back into one state and clears a companion error state to
 * null.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetStateAction implements Action {
    public final int mode;
    public final Chapter item;
    public final MutableState itemState;
    public final MutableState errorState;

    public ResetStateAction(Chapter chapter, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.item = chapter;
        this.itemState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object run() {
        // Each mode performs the same two writes in the same order: the chapter into the item
        // state first, then null into the error state.
        switch (this.mode) {
            case 0:
                this.itemState.setValue(this.item);
                this.errorState.setValue(null);
                break;
            case 1:
                this.itemState.setValue(this.item);
                this.errorState.setValue(null);
                break;
            default:
                this.itemState.setValue(this.item);
                this.errorState.setValue(null);
                break;
        }
        // Returns Unit, so callers that expect a value always get one.
        return Unit.INSTANCE;
    }

    /** Action's body: the same writes as run(). */
    @Override
    public final Object a() {
        return run();
    }
}
