package app.core;

import androidx.compose.ui.unit.TextUnitKt;

public final class pa4 {
    /** value.sp (TextUnitKt.getSp(double)), packed. */
    public static long L(double value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp (TextUnitKt.getSp(int)), packed. */
    public static long M(int value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnit's checkArithmetic: an Unspecified text unit (type bits 0) can't take part in arithmetic. */
    public static void s(long textUnit) {
        if ((textUnit & 0xFF00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** TextUnitKt.pack(unitType, value): the packed TextUnit of value in the unit type bits unitType. */
    public static long U(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Calendar days from the day of start to the day of end (SharedHelpers.daysBetween; StudyPlanSaver's plan length). */
    public static int w(long startMillis, long endMillis) {
        return SharedHelpers.daysBetween(startMillis, endMillis);
    }

    /**
     * One stored page range, as StudyPlanSaver writes it: "" is the empty range, otherwise
     * "first-last". A part that is not a number gives the empty range (GUESS).
     */
    public static kotlin.ranges.IntRange V(String text) {
        int dash = text.indexOf('-', 1);
        if (dash < 0) {
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        try {
            return new kotlin.ranges.IntRange(Integer.parseInt(text.substring(0, dash).trim()), Integer.parseInt(text.substring(dash + 1).trim()));
        } catch (NumberFormatException e) {
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
    }

    /** One day's stored ranges: the comma-joined "first-last" parts, each read by V; "" is no range. */
    public static java.util.List<kotlin.ranges.IntRange> W(String text) {
        java.util.ArrayList<kotlin.ranges.IntRange> ranges = new java.util.ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                ranges.add(V(part.trim()));
            }
        }
        return ranges;
    }

    // The book sheet's fixed texts as composable lambdas (see BookScreenLabels): h the source field's
    // label, i its placeholder, j "取消", k "创建", e the create-chapter title, n the delete dialog's text.
    public static final i60 h = new i60(-1048411001, BookScreenLabels.sourceLabel, false);
    public static final i60 i = new i60(-1048411002, BookScreenLabels.sourcePlaceholder, false);
    public static final i60 j = new i60(-1048411003, BookScreenLabels.cancel, false);
    public static final i60 k = new i60(-1048411004, BookScreenLabels.create, false);
    public static final i60 e = new i60(-1048411005, BookScreenLabels.newChapterTitle, false);
    public static final i60 n = new i60(-1048411006, BookScreenLabels.deleteBookText, false);
}
