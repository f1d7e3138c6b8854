package app.core;

import java.time.Instant;
import java.time.ZoneId;

/** Day keys: the local calendar day of a time, as days since 1970-01-01. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long toDayKey(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }
}
