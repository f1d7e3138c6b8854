package app.core;

import java.util.Comparator;

/**
 * Comparator lambdas selected by id. Id 25 (QuestionLoadCoroutine id 0) orders chapter starts by
 * their page, so the per-page chapter list comes out in page order.
 */
public final class CompareLambda implements Comparator {
    public final int kind;

    public CompareLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(((PageStart) a).page, ((PageStart) b).page);
    }
}
