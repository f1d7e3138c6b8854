package app.core;

import java.util.Locale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A daily study time slot a plan can use, stored by name() in the plan's "slots". A plan's daily
 * minutes are the summed slot hours times 60; slots are listed in declaration order.
 */
public enum TimeSlot {
    MORNING("早晨", "06:30-08:00", 1.5f),
    NOON("午间", "12:30-13:15", 0.75f),
    AFTERNOON("下午", "16:00-17:30", 1.5f),
    EVENING("晚上", "19:00-21:00", 2.0f),
    BEDTIME("睡前", "22:00-22:45", 0.75f);

    public static final EnumEntries<TimeSlot> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<TimeSlot> entries = ENTRIES;

    public final String title;
    public final String range;
    public final float hours;

    TimeSlot(String title, String range, float hours) {
        this.title = title;
        this.range = range;
        this.hours = hours;
    }

    public float hours() {
        return hours;
    }

    public float durationHours() {
        return hours;
    }

    public String timeRange() {
        return range;
    }

    /** Hours without trailing zeros: 1.5, 0.75, 2. */
    public String hoursText() {
        String text = String.format(Locale.ROOT, "%.2f", hours);
        while (text.endsWith("0")) text = text.substring(0, text.length() - 1);
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }
}
