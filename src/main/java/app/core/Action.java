package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback (the minified q21): a Kotlin Function0 whose body is a(), so it can be handed
 * to Compose and Kotlin code as a plain () -> Any?.
 */
public interface Action extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }

    /** The same call under the name some implementors give their body. */
    default Object execute() {
        return a();
    }

    /** The same call under another name some implementors give their body. */
    default Object run() {
        return a();
    }
}
