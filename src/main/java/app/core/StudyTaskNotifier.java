package app.core;

/**
 * Called by StudyTaskCoroutine after the saved study task reference ("study_task_ref" / "ref") was
 * cleared. Its body is not in the first commit; this does nothing.
 */
public final class StudyTaskNotifier {
    private StudyTaskNotifier() {
    }

    public static void update(AppContext context) {
    }
}
