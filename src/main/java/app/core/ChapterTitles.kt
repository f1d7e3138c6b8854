package app.core

/** TitleUtils' chapter-title helpers under the names ChapterSplitter uses. */
object ChapterTitles {
    /** 0-based: 0 gives 第一章. */
    fun defaultTitle(index: Int): String = TitleUtils.chapterTitle(index)

    /** Drops repeated chapter starts (TitleUtils.groupByChapterPattern). */
    @Suppress("UNCHECKED_CAST")
    fun normalize(starts: List<*>): List<ChapterStart> = TitleUtils.groupByChapterPattern(starts) as List<ChapterStart>

    /** Rewrites each title as "第<n><unit> <text>", same size and order (TitleUtils.parseChapterTitles). */
    @Suppress("UNCHECKED_CAST")
    fun cleanTitles(titles: List<String>): List<String> = TitleUtils.parseChapterTitles(ArrayList(titles)) as List<String>
}
