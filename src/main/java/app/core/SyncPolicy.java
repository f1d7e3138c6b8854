package app.core;

/** Whether the start-up pull may push local data: the same check as CloudSync.sync's push (Points.isEnabled). */
public final class SyncPolicy {
    private SyncPolicy() {
    }

    public static boolean canPush(AppContext context) {
        return Points.isEnabled(context);
    }
}
