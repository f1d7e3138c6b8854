package app.core;

/** StudyApi's plan reads under the names StudyPlanSummaryBuilder calls. */
public final class ContentTypes {
    /** ktor ByteArrayContent default: application/octet-stream. */
    public static final io.ktor.http.ContentType DEFAULT = io.ktor.http.ContentType.Application.INSTANCE.getOctetStream();

    private ContentTypes() {
    }

    public static boolean isStudyPlanComplete(AppContext context, String bookId) {
        return StudyApi.isStudyPlanComplete(context, bookId);
    }

    public static TodayFocus buildReviewSummary(AppContext context, StudyPlan plan, long now) {
        return StudyApi.buildReviewSummary(context, plan, now);
    }
}
