package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.ranges.IntRange;

/** Splits a book's pages into day ranges (StudyPlanSaver, when the model gave no per-day counts). */
public final class BookItemsHelper {
    private BookItemsHelper() {
    }

    /**
     * parts consecutive 1-based page ranges over pages whose word counts are wordCounts, one per
     * day. GUESS: each day takes pages up to an even share of the words still left (at least one
     * page while pages remain, and leaving one page for each later day when there are enough); the
     * last day takes the rest. Days with no page left get the empty range.
     */
    public static List splitIntoRanges(List wordCounts, int parts) {
        int pages = wordCounts.size();
        long wordsLeft = 0;
        for (Object count : wordCounts) {
            wordsLeft += ((Number) count).intValue();
        }
        ArrayList ranges = new ArrayList(parts);
        int start = 0;
        for (int day = 0; day < parts; day++) {
            int daysLeft = parts - day;
            if (start >= pages) {
                ranges.add(IntRange.Companion.getEMPTY());
                continue;
            }
            int end = pages;
            if (daysLeft > 1) {
                double share = (double) wordsLeft / daysLeft;
                long words = ((Number) wordCounts.get(start)).intValue();
                end = start + 1;
                while (end < pages && pages - end > daysLeft - 1 && words + ((Number) wordCounts.get(end)).intValue() <= share) {
                    words += ((Number) wordCounts.get(end)).intValue();
                    end++;
                }
            }
            for (int i = start; i < end; i++) {
                wordsLeft -= ((Number) wordCounts.get(i)).intValue();
            }
            ranges.add(new IntRange(start + 1, end));
            start = end;
        }
        return ranges;
    }
}
