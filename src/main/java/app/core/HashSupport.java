package app.core;

/** HashChain's data-class hash step under the name TodayKnowledgeWindow calls. */
public final class HashSupport {
    private HashSupport() {
    }

    public static int combine(Object value, int acc, int factor) {
        return HashChain.combine(value, acc, factor);
    }
}
