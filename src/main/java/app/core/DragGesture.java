package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sh.calvin.reorderable.ReorderableCollectionItemScope;

/**
 * A drag handle of a Reorderable item: itemScope.draggableHandle(enabled = true,
 * interactionSource = null, onDragStarted, onDragStopped). The inspector value and the kind the
 * caller passes are kept, unused (the library builds its own composed modifier).
 */
public final class DragGesture {
    public final ReorderableCollectionItemScope itemScope;
    public final Object inspectorInfo;
    public final Function1 onDragStarted;
    public final Function0 onDragStopped;
    public final int kind;

    public DragGesture(ReorderableCollectionItemScope itemScope, Object inspectorInfo, Function1 onDragStarted,
            Function0 onDragStopped, int kind) {
        this.itemScope = itemScope;
        this.inspectorInfo = inspectorInfo;
        this.onDragStarted = onDragStarted;
        this.onDragStopped = onDragStopped;
        this.kind = kind;
    }

    /** modifier.draggableHandle(onDragStarted = ..., onDragStopped = ...) in the item scope. */
    public Modifier applyTo(Modifier modifier) {
        return this.itemScope.draggableHandle(modifier, true, null, this.onDragStarted, this.onDragStopped);
    }
}
