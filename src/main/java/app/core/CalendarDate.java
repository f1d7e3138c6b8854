/*
 * Immutable date value holding year, month, day of month and a UTC millisecond instant; ordering
 * uses only the instant, while equality and hashing use all four fields.
 */
package app.core;

public final class CalendarDate implements Comparable {
    public final int dayOfMonth;
    public final int month;
    public final int year;
    public final long utcTimeMillis;

    public CalendarDate(int year, int month, int dayOfMonth, long utcTimeMillis) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.utcTimeMillis = utcTimeMillis;
    }

    /**
     * Orders by utcTimeMillis alone, so two dates with equal instants but different fields compare
     * as 0 yet are not equal. An argument that is not a CalendarDate fails the cast.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        long thisMillis = this.utcTimeMillis;
        long otherMillis = ((CalendarDate) obj).utcTimeMillis;
        // Explicit comparisons avoid subtracting the longs, whose difference would not fit an int.
        if (thisMillis < otherMillis) {
            return -1;
        }
        return thisMillis == otherMillis ? 0 : 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarDate)) {
            return false;
        }
        CalendarDate calendarDate = (CalendarDate) obj;
        return this.year == calendarDate.year && this.month == calendarDate.month && this.dayOfMonth == calendarDate.dayOfMonth && this.utcTimeMillis == calendarDate.utcTimeMillis;
    }

    public final int hashCode() {
        return Long.hashCode(this.utcTimeMillis) + JsonBuilders.mixInt(this.dayOfMonth, JsonBuilders.mixInt(this.month, Integer.hashCode(this.year) * 31, 31), 31);
    }

    public final String toString() {
        return "CalendarDate(year=" + this.year + ", month=" + this.month + ", dayOfMonth=" + this.dayOfMonth + ", utcTimeMillis=" + this.utcTimeMillis + ")";
    }
}
