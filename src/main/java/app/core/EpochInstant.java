/*
 * Converts a java.time.Instant once to kotlinx.datetime and reads it back as epoch milliseconds.
 */
package app.core;

import kotlinx.datetime.ConvertersKt;

/** kotlinx.datetime.Instant made from a java.time.Instant; toEpochMillis = toEpochMilliseconds. */
public final class EpochInstant {
    public final kotlinx.datetime.Instant instant;

    public EpochInstant(java.time.Instant value) {
        this.instant = ConvertersKt.toKotlinInstant(value);
    }

    /**
     * Any precision finer than a millisecond is dropped.
     */
    public final long toEpochMillis() {
        return this.instant.toEpochMilliseconds();
    }
}
