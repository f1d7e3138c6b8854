package app.core

/**
 * A finished organize run (ChapterSplitter.runOrganize's OrganizeResult) under the field names
 * StudyTaskCoroutine (kind 0) reads: chapters, pages, knowledge points (shown as keywords),
 * questions and failed batches.
 */
class ProgressInfo(result: OrganizeResult) {
    @JvmField val chapterCount: Int = result.chapters
    @JvmField val pageCount: Int = result.pages
    @JvmField val keywordCount: Int = result.added
    @JvmField val questionCount: Int = result.updated
    @JvmField val failedBatchCount: Int = result.failed
}
