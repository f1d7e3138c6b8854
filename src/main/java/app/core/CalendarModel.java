/*
 * Supplies Material3 date-picker calendar data through java.time, turning instants into dates in
 * the shared static zone. The constructor works out the locale's first weekday and its weekday
 * names once. The getMonth overloads and plusMonths all build their CalendarMonth through toMonth.
 * getDayOfWeek and minusMonths are delegated to a CalendarModelImpl made for the same locale.
 */
package app.core;

import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModelImpl;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.material3.internal.DateInputFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;

public final class CalendarModel extends androidx.compose.material3.internal.CalendarModel {
    public static final ZoneId zone;

    public final int firstDayOfWeek;
    public final ArrayList<Pair<String, String>> dayNames;

    public CalendarModel(Locale locale) {
        super(locale);

        // ISO weekday number, from 1 for Monday to 7 for Sunday; a locale whose weeks start on
        // Sunday gives 7.
        this.firstDayOfWeek = WeekFields.of(locale).getFirstDayOfWeek().getValue();
        // DayOfWeek.values() runs from Monday to Sunday, so the seven name pairs keep that order
        // whatever firstDayOfWeek is.
        DayOfWeek[] days = DayOfWeek.values();
        ArrayList<Pair<String, String>> names = new ArrayList<>(days.length);

        for (DayOfWeek day : days) {
            String fullName = DateUtils.fullDayName(day, locale);
            String narrowName = DateUtils.narrowDayName(day, locale);
            names.add(new Pair<>(fullName, narrowName));
        }

        this.dayNames = names;
    }

    /** The real CalendarModel's formatter cache, under the name the copy's formatWithPattern passes. */
    private final Map<String, Object> formatCache = getFormatterCache$material3_release();

    /** The real CalendarModelImpl for this locale; the copy lacks getDayOfWeek and minusMonths. */
    private final CalendarModelImpl real = new CalendarModelImpl(getLocale());

    @Override
    public final int getDayOfWeek(CalendarDate date) {
        return this.real.getDayOfWeek(date);
    }

    @Override
    public final CalendarMonth minusMonths(CalendarMonth from, int subtractedMonthsCount) {
        return this.real.minusMonths(from, subtractedMonthsCount);
    }

    @Override
    public final String formatWithPattern(long millis, String pattern, Locale locale) {
        return CoroutineUtils.formatMillis(millis, pattern, locale, formatCache);
    }

    @Override
    public final CalendarDate getCanonicalDate(long millis) {
        // The date is read in zone, but the returned millis are that date's midnight read as UTC,
        // so they are always a whole multiple of one day.
        LocalDate date = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
        return new CalendarDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth(),
            1000 * date.atStartOfDay().toEpochSecond(ZoneOffset.UTC));
    }

    @Override
    public final DateInputFormat getDateInputFormat(Locale locale) {
        String pattern = DateUtils.localizedShortPattern(Chronology.ofLocale(locale), locale);
        return AppUiHelpers.parseDatePattern(pattern);
    }

    @Override
    public final int getFirstDayOfWeek() {
        return this.firstDayOfWeek;
    }

    @Override
    public final CalendarMonth getMonth(int year, int month) {
        return this.toMonth(DateUtils.firstDayOfMonth(year, month));
    }

    @Override
    public final CalendarMonth getMonth(long millis) {
        return this.toMonth(DateUtils.withFirstDayOfMonth(Instant.ofEpochMilli(millis).atZone(zone)).toLocalDate());
    }

    @Override
    public final CalendarMonth getMonth(CalendarDate date) {
        return this.toMonth(DateUtils.firstDayOfMonth(date.getYear(), date.getMonth()));
    }

    @Override
    public final CalendarDate getToday() {
        // LocalDate.now() reads the system default time zone, while the millis come from that
        // day's midnight in zone.
        LocalDate localDate = LocalDate.now();
        return new CalendarDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(),
            localDate.atTime(LocalTime.MIDNIGHT).atZone(zone).toInstant().toEpochMilli());
    }

    @Override
    public final List<Pair<String, String>> getWeekdayNames() {
        // Returns the field itself, so a caller that changes the list changes it for every later
        // call.
        return this.dayNames;
    }

    @Override
    public final CalendarDate parse(String dateString, String pattern) {
        // Built outside the try, so a malformed pattern throws IllegalArgumentException instead of
        // returning null.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);

        try {
            LocalDate parsed = LocalDate.parse(dateString, formatter);
            return new CalendarDate(parsed.getYear(), parsed.getMonth().getValue(), parsed.getDayOfMonth(),
                parsed.atTime(LocalTime.MIDNIGHT).atZone(zone).toInstant().toEpochMilli());
        } catch (DateTimeParseException dt) {
            // Text that does not match the pattern gives null instead of an exception.
            return null;
        }
    }

    @Override
    public final CalendarMonth plusMonths(CalendarMonth month, int months) {
        // A count of zero or less returns the same month, so this method never moves backwards.
        if (months <= 0) {
            return month;
        } else {
            // A month's start millis map back to its day 1, and plusMonths keeps day 1 in every
            // month, so toMonth still gets a first-of-month date.
            LocalDate d = Instant.ofEpochMilli(month.getStartUtcTimeMillis()).atZone(zone).toLocalDate();
            return this.toMonth(d.plusMonths((long)months));
        }
    }

    /**
     * Expects d to be day 1 of its month, because its weekday becomes the month's leading offset,
     * which runs from 0 to 6.
     */
    public final CalendarMonth toMonth(LocalDate d) {
        // column of the month's first day, counted from the first day of the week
        int firstColumn = d.getDayOfWeek().getValue() - this.firstDayOfWeek;
        // With a Sunday start (7) and a month that begins on a Wednesday (3), 3 - 7 = -4 wraps to
        // 3 empty cells before day 1.
        if (firstColumn < 0) {
            firstColumn += 7;
        }

        long startMillis = d.atTime(LocalTime.MIDNIGHT).atZone(zone).toInstant().toEpochMilli();
        return new CalendarMonth(d.getYear(), d.getMonthValue(), d.lengthOfMonth(), firstColumn, startMillis);
    }

    @Override
    public final String toString() {
        return "CalendarModel";
    }

    static  {
        zone = DateUtils.utcZone();
    }
}
