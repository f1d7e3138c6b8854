package app.core;

/**
 * kotlin.Pair under another of the app's names: the same pair as LabelPair (public first / second),
 * handed to library code as a kotlin.Pair through toPair().
 */
public class ChunkPair extends LabelPair {
    public ChunkPair(Object first, Object second) {
        super(first, second);
    }
}
