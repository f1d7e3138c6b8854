package app.core;

import kotlinx.serialization.SerializationException;

/** kotlinx.serialization.SerializationException with a message (the int argument is unused). */
public final class rh0 extends SerializationException {
    public rh0(String message, int unused) {
        super(message);
    }
}
