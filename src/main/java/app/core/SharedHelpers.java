package app.core;

import androidx.compose.runtime.MutableState;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Small helpers the planner and a few lambdas call: stdlib list builders and throws, day counting. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** listOf(value). */
    public static List listOfOne(Object value) {
        return CollectionsKt.listOf(value);
    }

    /** listOf(values...). */
    public static List listOfAll(Object[] values) {
        return CollectionsKt.listOf(values);
    }

    /** The stdlib's count-overflow throw. */
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** The stdlib's index-overflow throw. */
    public static void throwIndexOverflow() {
        CollectionHelpers.throwIndexOverflow();
    }

    /** Calendar days (local time) from the day of startMillis to the day of endMillis; negative when end is before start. */
    public static int daysBetween(long startMillis, long endMillis) {
        ZoneId zone = ZoneId.systemDefault();
        long startDay = Instant.ofEpochMilli(startMillis).atZone(zone).toLocalDate().toEpochDay();
        long endDay = Instant.ofEpochMilli(endMillis).atZone(zone).toLocalDate().toEpochDay();
        return (int) (endDay - startDay);
    }

    /** The AI's review page counts by day for the plan (days past the list count as 0 where read). */
    public static List reviewPagesFor(StudyPlan plan, int days) {
        return plan.aiReviewPages;
    }

    /** True while the busy flag held by state is set. */
    public static boolean isActive(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
