package app.core;

/**
 * Immutable holder for one ValueSource reference, fixed at construction.
 */
public final class ValueHolder {
    public final ValueSource value;

    public ValueHolder(ValueSource valueSource) {
        this.value = valueSource;
    }
}
