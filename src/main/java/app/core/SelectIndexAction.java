package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GUESS (written from FullScreenListContent: new SelectIndexAction(index, 1, selectedIndex) is the row's
 * onOpenChange for BookScreensKt.SwipeRevealItem, and the row is open while selectedIndex holds index):
 * opening the row stores its index, closing it clears the selection.
 */
public final class SelectIndexAction implements Function1 {
    public final int index;
    public final int kind;
    public final MutableState selectedIndex;

    public SelectIndexAction(int index, int kind, MutableState selectedIndex) {
        this.index = index;
        this.kind = kind;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object invoke(Object open) {
        selectedIndex.setValue(Boolean.TRUE.equals(open) ? Integer.valueOf(index) : null);
        return Unit.INSTANCE;
    }
}
