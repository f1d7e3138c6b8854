/*
 * Tracks interactions that are still active and publishes whether any remain. Each event passed to
 * execute updates the items list, and then hasItems is set to whether that list is non-empty. Mode
 * 0 handles press interactions; any other mode handles focus interactions.
 */
package app.core;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListStateUpdater implements SuspendCallback {

    /**
     * 0 selects press tracking; any other value selects focus tracking.
     */
    public final int mode;

    /**
     * Holds the Press or Focus objects that have not yet ended; the caller supplies this list.
     */
    public final ArrayList items;

    public final MutableState hasItems;

    public ListStateUpdater(ArrayList list, MutableState state, int mode) {
        this.mode = mode;
        this.items = list;
        this.hasItems = state;
    }

    @Override
    public final Object execute(Object event, Continuation callback) {
        switch (mode) {
            case 0: {
                androidx.compose.foundation.interaction.Interaction listEvent = (androidx.compose.foundation.interaction.Interaction) event;
                boolean isPress = listEvent instanceof androidx.compose.foundation.interaction.PressInteraction.Press;
                ArrayList items = this.items;
                if (isPress) {
                    // A Press stays in the list until its matching Release or Cancel arrives; for
                    // example, two presses and one release leave one entry, so hasItems stays
                    // true.
                    items.add(listEvent);
                } else if (listEvent instanceof androidx.compose.foundation.interaction.PressInteraction.Release) {
                    // Removes the original Press by equality; a release whose press was never
                    // recorded leaves the list unchanged.
                    items.remove(((androidx.compose.foundation.interaction.PressInteraction.Release) listEvent).getPress());
                } else if (listEvent instanceof androidx.compose.foundation.interaction.PressInteraction.Cancel) {
                    items.remove(((androidx.compose.foundation.interaction.PressInteraction.Cancel) listEvent).getPress());
                }
                // Interactions of other kinds still republish the current state without changing
                // the list.
                Boolean notEmpty = !items.isEmpty();
                hasItems.setValue(notEmpty);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.interaction.Interaction listEvent = (androidx.compose.foundation.interaction.Interaction) event;
                boolean isFocus = listEvent instanceof androidx.compose.foundation.interaction.FocusInteraction.Focus;
                ArrayList items = this.items;
                if (isFocus) {
                    // A Focus with no later Unfocus keeps hasItems true.
                    items.add(listEvent);
                } else if (listEvent instanceof androidx.compose.foundation.interaction.FocusInteraction.Unfocus) {
                    items.remove(((androidx.compose.foundation.interaction.FocusInteraction.Unfocus) listEvent).getFocus());
                }
                Boolean notEmpty = !items.isEmpty();
                hasItems.setValue(notEmpty);
                return Unit.INSTANCE;
            }
        }
    }
}
