package app.core;

/** Tags a request id with its points category (PointsStore.putPointsCategory) under the name QuestionGenerator calls. */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static void track(AppContext context, String requestId, String category, String group) {
        PointsStore.putPointsCategory(context, requestId, category, group);
    }
}
