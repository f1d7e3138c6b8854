package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The key builder QuizStore.saveChapter uses (kind 4): a field name maps to the quiz_store key of
 * that field for the book and chapter given here (QuizStore.buildKey).
 */
public final class KeyLambda implements Function1 {
    public final String bookId;
    public final String chapterId;
    public final int kind;

    public KeyLambda(String bookId, String chapterId, int kind) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name) {
        return QuizStore.buildKey(this.bookId, this.chapterId, (String) name);
    }
}
