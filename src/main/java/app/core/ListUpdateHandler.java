/*
 * Receives an updated list and forwards it with the stored index to the owner when an owner is
 * present. It then clears two shared state holders to null, whether or not an owner received the
 * list.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ListUpdateHandler implements Function1 {
    public final ItemListCallback owner;
    public final int index;
    public final MutableState selectedState;
    public final MutableState expandedState;

    public ListUpdateHandler(ItemListCallback owner, int index, MutableState selectedState, MutableState expandedState) {
        this.owner = owner;
        this.index = index;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument arrives untyped and is cast to List; any other type fails here with a
        // ClassCastException before the owner is reached.
        List list = (List) value;
        NullChecks.requireParameter("updated", list);
        ItemListCallback owner = this.owner;
        if (owner != null) {
            owner.update(index, list);
        }
        // Both holders are reset after every call, including the case where owner is null and
        // nothing was forwarded.
        selectedState.setValue(null);
        expandedState.setValue(null);
        return Unit.INSTANCE;
    }
}
