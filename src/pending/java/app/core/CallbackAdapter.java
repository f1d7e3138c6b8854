package app.core;

import app.core.h8;
import app.core.jb0;

public final class CallbackAdapter implements IndexedCallback {
    public final h8 action;

    public CallbackAdapter(h8 function1) {
        this.action = function1;
    }

    /**
     * Only jb reaches the action; text is ignored and startIndex is returned unchanged.
     */
    @Override
    public final Object accept(jb0 jb, CharSequence text, int startIndex) {
        this.action.invoke(jb);
        return Integer.valueOf(startIndex);
    }
}
