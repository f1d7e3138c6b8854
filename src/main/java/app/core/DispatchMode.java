package app.core;

import kotlin.jvm.functions.Function1;

/**
 * GUESS: the element transform ListJoiner.joinToString uses unless bit 0x20 of its mask is set;
 * it turns an element into the text appended (String.valueOf).
 */
public final class DispatchMode implements Function1 {
    public static final DispatchMode DEFAULT = new DispatchMode();

    @Override
    public Object invoke(Object element) {
        return String.valueOf(element);
    }
}
