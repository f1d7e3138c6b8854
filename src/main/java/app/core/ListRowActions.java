/*
 * A composable slot lambda. It holds the row's callbacks and its two states, and when Compose
 * invokes it, it renders RowActions for that row.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * GUESS (written from FullScreenListContent: the background slot of the row's SwipeRevealItem): the
 * buttons a swiped row reveals, see FullScreenListJoins.RowActions.
 */
public final class ListRowActions implements Function2 {
    /**
     * All five values are fixed when the lambda is built and are handed on unchanged each time it
     * is invoked.
     */
    public final Function2 onEdit;
    public final int index;
    public final Function1 onDelete;
    public final MutableState editing;
    public final MutableState dialogVisible;

    public ListRowActions(Function2 onEdit, int index, Function1 onDelete, MutableState editing, MutableState dialogVisible) {
        this.onEdit = onEdit;
        this.index = index;
        this.onDelete = onDelete;
        this.editing = editing;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        // The low two bits of changed say whether parameters changed. Example: changed 2 gives 2 &
        // 3 = 2, so parametersChanged is false and the body may be skipped. changed 0 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The last argument, 0, passes no change flags, so RowActions compares its own
            // parameters.
            FullScreenListJoins.RowActions(onEdit, index, onDelete, editing, dialogVisible, composer, 0);
        } else {
            // On a skip, the composer jumps to the group end, so the slot's earlier output is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
