package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A setter callback of the search dialog (ScreenLambda case 2). Kind 6: the scope tab row's
 * onSelect, which passes the tab index: state = SearchScope.ENTRIES[index]. Kind 7: the query
 * field's onValueChange: state = the new text.
 */
public final class ValueSetterLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public ValueSetterLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 6) {
            this.state.setValue(SearchScope.ENTRIES.get(((Number) value).intValue()));
        } else {
            this.state.setValue((String) value);
        }
        return Unit.INSTANCE;
    }
}
