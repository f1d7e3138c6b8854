package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A button's content lambda (receiver, composer, changed) called with x33.INSTANCE, the app's
 * RowScope, in place of the receiver the real Button passes (both are the Row's scope).
 */
public final class ButtonContentAdapter implements Function3<Object, Object, Object, Object> {
    public final Function3 content;

    public ButtonContentAdapter(Function3 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return this.content.invoke(x33.INSTANCE, composer, changed);
    }
}
