package app.core;

import kotlin.jvm.functions.Function1;

/** KeyLambda under the name some callers use: name -> QuizStore.buildKey(bookId, chapterId, name). */
public final class KeyBuilder implements Function1 {
    public final KeyLambda keys;

    public KeyBuilder(String bookId, String chapterId, int kind) {
        this.keys = new KeyLambda(bookId, chapterId, kind);
    }

    @Override
    public final Object invoke(Object name) {
        return keys.invoke(name);
    }
}
