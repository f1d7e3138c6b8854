package app.core

/*
 * The study-task calls ChapterSplitter makes on StudyApi's companion, each the StudyApi call that
 * does that work (the upload/task calls are instance methods that don't depend on the kind).
 */

/** POST /api/study/task/create: a TaskCreated (status "uploading" when new) or a TaskCreateFailed. */
suspend fun StudyApi.Companion.beginUpload(context: AppContext, taskId: String, totalPages: Int): Any =
    HOOK_0.createTask(context, taskId, totalPages)

/** Uploads one batch's request JSON. */
suspend fun StudyApi.Companion.uploadBatch(context: AppContext, taskId: String, batchIndex: Int, payloadJson: String) =
    HOOK_0.uploadBatch(context, taskId, batchIndex, payloadJson)

/** Submits the uploaded batches; null when accepted, else the message. */
suspend fun StudyApi.Companion.submitTask(context: AppContext, taskId: String, totalBatches: Int): String? =
    HOOK_0.finishUpload(context, taskId, totalBatches)

/** GET /api/study/task/{id}. */
fun StudyApi.Companion.fetchTaskStatus(context: AppContext, taskId: String): TaskProgress? =
    fetchTaskProgress(context, taskId)

/**
 * The chapter has new pages to study: it leaves the done set (study_plan_done_chapters) and the
 * cached "done|<id>" reads false, as when a chapter is removed (ChapterComposablesKt).
 */
fun StudyApi.Companion.markChapterPending(context: AppContext, chapterId: String) {
    if (chapterId.isBlank()) return
    val prefs = UserDataStore.userPrefs(context, "study_plan")
    val done = prefs.getStringSet("study_plan_done_chapters") ?: emptySet<String>()
    prefs.edit().putStringSet("study_plan_done_chapters", LinkedHashSet(done - chapterId)).apply()
    PrefsCache.putCachedValue(context, "study_plan", "done|$chapterId", false)
}
