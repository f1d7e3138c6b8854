package app.core;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Tracks active press events (mode 0) or focus events (any other mode) and publishes into hasItems
 * whether any remain.
 */
public final class ListStateUpdater implements SuspendCallback {

    public final int mode;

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
                ListEvent listEvent = (ListEvent) event;
                boolean isPress = listEvent instanceof PressEvent;
                ArrayList items = this.items;
                if (isPress) {
                    items.add(listEvent);
                } else if (listEvent instanceof ReleaseEvent) {
                    // Release and cancel remove the press they point to; if that press is absent
                    // the list is unchanged. Other event types change nothing.
                    items.remove(((ReleaseEvent) listEvent).press);
                } else if (listEvent instanceof CancelEvent) {
                    items.remove(((CancelEvent) listEvent).press);
                }
                // hasItems is set after every event, even one that left the list unchanged.
                Boolean notEmpty = !items.isEmpty();
                hasItems.setValue(notEmpty);
                return Unit.INSTANCE;
            }
            default: {
                ListEvent listEvent = (ListEvent) event;
                boolean isFocus = listEvent instanceof FocusEvent;
                ArrayList items = this.items;
                if (isFocus) {
                    items.add(listEvent);
                } else if (listEvent instanceof UnfocusEvent) {
                    items.remove(((UnfocusEvent) listEvent).focus);
                }
                Boolean notEmpty = !items.isEmpty();
                hasItems.setValue(notEmpty);
                return Unit.INSTANCE;
            }
        }
    }
}
