package app.core;

import java.util.List;

/** ShareComparator under the name QuestionParser.generatePlan uses. */
public final class IndexComparator extends ShareComparator {
    public IndexComparator(int kind, List shares) {
        super(kind, shares);
    }
}
