/*
 * Adapts a one-argument function to IndexedCallback: accept hands only its first argument to the
 * function, ignores the text, and returns the start index boxed and unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements IndexedCallback {
    public final Function1 action;

    public CallbackAdapter(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object accept(Object jb, CharSequence text, int startIndex) {
        this.action.invoke(jb);
        return Integer.valueOf(startIndex);
    }
}
