package app.core

// The plan and chapter names StudyApi.todayTask and isStudyPlanComplete read.

/** Today's new-page tasks (the entry's newTasks), in reading order. */
@Suppress("UNCHECKED_CAST")
val PagePlanEntry.steps: List<PlanTask>
    get() = newTasks as List<PlanTask>

/** The day's review page count (reviewPageCount), which todayTask hands on as TodayFocus.reviewPages. */
fun PagePlanEntry.totalDays(): Int = reviewPageCount()

/** The task's 1-based chapter number (chapterIndex). */
val PlanTask.chapterNumber: Int
    get() = chapterIndex

/** The task's first page (fromPage). */
val PlanTask.startPage: Int
    get() = fromPage

/** The task's last page (toPage). */
val PlanTask.endPage: Int
    get() = toPage

/** Whether the chapter carries the "last" flag (the book's last chapter so far). */
val Chapter.reached: Boolean
    get() = last
