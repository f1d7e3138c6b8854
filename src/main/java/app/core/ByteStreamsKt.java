package app.core;

import kotlin.ranges.RangesKt;

/** kotlin.ranges coerceIn under the name QuizPageContent calls. */
public final class ByteStreamsKt {
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    private ByteStreamsKt() {
    }
}
