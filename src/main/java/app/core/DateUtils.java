/*
 * Static helpers over java.time: localized weekday names in full and narrow form, a locale's short
 * date pattern, the first day of a month, a UTC zone, and moving a zoned date to day 1.
 */
package app.core;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class DateUtils {
    public static String fullDayName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.FULL, locale);
    }

    public static String narrowDayName(DayOfWeek dayOfWeek, Locale locale) {
        return dayOfWeek.getDisplayName(TextStyle.NARROW, locale);
    }

    public static String localizedShortPattern(Chronology chronology, Locale locale) {
        // A null time style yields a date-only pattern, which varies with both the chronology and
        // the locale.
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, chronology, locale);
    }

    public static LocalDate firstDayOfMonth(int i, int i2) {
        // The first argument is the year and the second the month; a month outside 1 to 12 makes
        // LocalDate.of throw DateTimeException.
        return LocalDate.of(i, i2, 1);
    }

    public static ZoneId utcZone() {
        return ZoneId.of("UTC");
    }

    public static ZonedDateTime withFirstDayOfMonth(ZonedDateTime zonedDateTime) {
        return zonedDateTime.withDayOfMonth(1);
    }
}
