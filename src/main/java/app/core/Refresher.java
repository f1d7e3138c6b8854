package app.core;

/** StudyPlanCache.getOrLoad under the name StudyPlanSummaryBuilder calls: a cached store value, loaded by loader on a miss. */
public final class Refresher {
    private Refresher() {
    }

    public static Object load(AppContext context, String store, String key, PlanSelector loader) {
        return StudyPlanCache.INSTANCE.getOrLoad(context, store, key, loader);
    }
}
