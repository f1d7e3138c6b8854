package app.core;

import androidx.compose.runtime.State;

/** Compose State under the app name AnimatedValue; current() is getValue(). */
public interface AnimatedValue extends State<Object> {
    default Object current() {
        return getValue();
    }
}
