/*
 * An unchecked Android runtime exception that carries only a message string.
 */
package app.core;

import android.util.AndroidRuntimeException;

public final class LayoutRuntimeException
        extends AndroidRuntimeException {


    public LayoutRuntimeException(String message) {
        super(message);
    }
}
