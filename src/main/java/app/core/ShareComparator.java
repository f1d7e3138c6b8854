package app.core;

import java.util.Comparator;
import java.util.List;

/**
 * Orders day indices for handing out the pages that rounding down each day's share dropped
 * (StudyPlanSaver kind 0, QuestionParser.generatePlan as IndexComparator kind 1). GUESS: largest
 * fractional part of the share first, the earlier day on ties (largest-remainder rounding).
 */
public class ShareComparator implements Comparator {
    public final int kind;
    public final List shares;

    public ShareComparator(int kind, List shares) {
        this.kind = kind;
        this.shares = shares;
    }

    @Override
    public final int compare(Object a, Object b) {
        double shareA = ((Number) shares.get(((Number) a).intValue())).doubleValue();
        double shareB = ((Number) shares.get(((Number) b).intValue())).doubleValue();
        int byFraction = Double.compare(shareB - Math.floor(shareB), shareA - Math.floor(shareA));
        return byFraction != 0 ? byFraction : Integer.compare(((Number) a).intValue(), ((Number) b).intValue());
    }
}
