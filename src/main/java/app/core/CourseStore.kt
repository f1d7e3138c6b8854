/*
 * Every member forwards straight to ChapterStore and adds no state or logic, so reads and writes
 * here reach the same data as ChapterStore's own calls. Context comes first in most members, but
 * last in setCourseLabel, chapterPages and chapterPageCount; each member passes its arguments on
 * in the order ChapterStore expects.
 */
package app.core

/**
 * ChapterStore under the names ChapterSplitter uses (a course is a book). Each member is the
 * ChapterStore call of the same arguments; courseLabel / setCourseLabel are the course's current
 * chapter id.
 */
object CourseStore {
    /**
     * The result is nullable, so callers must handle the case where no current course is stored.
     */
    fun currentCourseId(context: AppContext): String? = ChapterStore.getCurrentBookId(context)

    fun selectCourse(context: AppContext, courseId: String) = ChapterStore.saveCurrentBook(context, courseId)

    fun courseLabel(context: AppContext, courseId: String): String =
        ChapterStore.getCurrentChapterId(context, courseId)

    fun setCourseLabel(courseId: String, chapterId: String, context: AppContext) =
        ChapterStore.saveCurrentChapter(courseId, chapterId, context)

    fun mainChapter(context: AppContext, courseId: String): Chapter = ChapterStore.ensureFirstChapter(context, courseId)

    fun chapters(context: AppContext, courseId: String): List<Chapter> = ChapterStore.getChapters(context, courseId)

    fun renameChapter(context: AppContext, courseId: String, chapterId: String, title: String) =
        ChapterStore.renameChapter(context, courseId, chapterId, title)

    /**
     * makeCurrent and lastInCourse pass through unchanged, in the same positions, as
     * ChapterStore's two flags.
     */
    fun createChapter(context: AppContext, courseId: String, title: String, makeCurrent: Boolean, lastInCourse: Boolean): Chapter =
        ChapterStore.addChapter(context, courseId, title, makeCurrent, lastInCourse)

    fun registerNewChapters(context: AppContext, courseId: String, chapterIds: List<String>) =
        ChapterStore.insertChapters(context, courseId, chapterIds)

    fun chapterPages(courseId: String, chapterId: String, context: AppContext): List<String> =
        ChapterStore.getImages(courseId, chapterId, context)

    fun setChapterPages(context: AppContext, courseId: String, chapterId: String, pages: List<String>) =
        ChapterStore.saveImages(context, courseId, chapterId, pages)

    /**
     * This count is read from its own stored value through getAnalyzedCount. It is not taken from
     * the size of chapterPages, so setChapterPages and setChapterPageCount are separate writes.
     */
    fun chapterPageCount(courseId: String, chapterId: String, context: AppContext): Int =
        ChapterStore.getAnalyzedCount(courseId, chapterId, context)

    fun setChapterPageCount(context: AppContext, courseId: String, chapterId: String, count: Int) =
        ChapterStore.saveAnalyzedCount(context, courseId, chapterId, count)
}
