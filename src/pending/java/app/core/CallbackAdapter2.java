/*
 * One-argument callback whose kind picks one of three actions using the captured object and index.
 * Kind 0 asks the argument to accept the index and records the answer. Kind 1 refreshes the error
 * panel, then offers the index and the next one to a consumer. Kind 2 inserts the captured
 * collection into the argument list at the index.
 */
package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CallbackAdapter2 extends Lambda implements Function1 {
    public final int kind;
    public final Object captured;
    public final int index;

    public CallbackAdapter2(int index, int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
        this.index = index;
    }

    /**
     * Convenience constructor that fixes kind 2 with a collection to insert.
     */
    public CallbackAdapter2(int index, Collection collection) {
        super(1);
        this.kind = 2;
        this.index = index;
        this.captured = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                IndexTarget target = (IndexTarget) obj;
                ErrorHolder errorHolder = (ErrorHolder) this.captured;
                int position = this.index;
                boolean accepted = target.accept(position);
                // The answer is stored in the captured holder and also returned boxed.
                errorHolder.value = accepted;
                return Boolean.valueOf(accepted);
            case 1:
                IndexConsumer consumer = (IndexConsumer) obj;
                ListState listState = ((ListStateOwner) this.captured).target;
                ErrorPanelState panel = ErrorPanel.getPanel();
                Function1 callback = panel != null ? panel.getCallback() : null;
                ErrorPanel.attach(panel, ErrorPanel.resolve(panel), callback);
                listState.getClass();
                int start = this.index;
                // Offers exactly two consecutive positions; for example, index 5 offers 5 and then
                // 6.
                while (i < 2) {
                    consumer.offer(start + i);
                    i++;
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                // Returns List.addAll's result, which is false for an empty collection. An index
                // outside the list size throws IndexOutOfBoundsException.
                return Boolean.valueOf(list.addAll(this.index, (Collection) this.captured));
        }
    }
}
