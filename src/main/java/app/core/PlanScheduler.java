package app.core;

/**
 * The plan schedule StudyApi.todayTask reads today's task from.
 */
public abstract class PlanScheduler {
    /**
     * The schedule entry of the plan day now falls on, with the days laid out over the workload's
     * chapter weights as PagePlanner lays out a plan; null once the plan's days are over.
     */
    public static PagePlanEntry schedule(StudyPlan plan, ChapterWorkload workload, long now) {
        return PagePlanner.todayEntry(plan, workload.weights, now);
    }

    /**
     * After a merge gave the target chapter knowledge points: the home-screen widgets and the
     * lock-screen card, which show the current chapter's points, are redrawn
     * (QuizWidgetState.refreshWidgets). GUESS: the first commit names only the call.
     */
    public static void refresh(AppContext context, String bookId) {
        QuizWidgetState.refreshWidgets();
    }
}
