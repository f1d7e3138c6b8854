package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chapter row's onDragStarted (Reorderable's draggableHandle, called with the start Offset).
 * GUESS (body not in the first commit): marks the row's id as the dragged one (draggedId, which
 * ListItemContent reads as its selected state) and keeps the id order as it was at the start
 * (startOrder), so the stop action can tell whether anything moved. The scope is kept, unused.
 */
public final class DragStartAction implements Function1<Object, Object> {
    public final String key;
    public final CoroutineScope scope;
    public final MutableState draggedId;
    public final MutableState order;
    public final MutableState startOrder;
    public final int kind;

    public DragStartAction(String key, CoroutineScope scope, MutableState draggedId, MutableState order,
            MutableState startOrder, int kind) {
        this.key = key;
        this.scope = scope;
        this.draggedId = draggedId;
        this.order = order;
        this.startOrder = startOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object startOffset) {
        this.draggedId.setValue(this.key);
        this.startOrder.setValue(this.order.getValue());
        return Unit.INSTANCE;
    }
}
