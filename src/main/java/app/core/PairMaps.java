package app.core;

import java.util.Map;

/** mapOf(pairs) over the app's pairs, see Lists.ofPairs. */
public final class PairMaps {
    private PairMaps() {
    }

    public static Map toMap(LabelPair... pairs) {
        return Lists.ofPairs(pairs);
    }
}
