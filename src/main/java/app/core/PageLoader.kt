package app.core

/**
 * Loads one page of a chapter for PagePreloader, which runs one call per index at once and keeps
 * the results in index order. GUESS: written from PagePreloader's call (named arguments, a result of
 * any type); the first commit has no body for it and no implementation.
 */
interface PageLoader {
    suspend fun loadPage(
        store: AppContext,
        name: String,
        index: Int,
        options: ChapterRef,
        locale: String,
        pageSize: Int,
        pageCount: Int,
    ): Any?
}
