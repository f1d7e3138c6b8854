/*
 * Fetches a fixed set of pages concurrently: each index gets its own async load in the caller's
 * scope, every load shares the constructor arguments, and the results are gathered together.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PagePreloader(
    private val indexes: List<Int>,
    private val loader: PageLoader,
    private val store: AppContext,
    private val name: String,
    private val options: ChapterRef,
    private val locale: String,
    private val pageSize: Int,
    private val pageCount: Int,
) {
    // Starts one child job per index in the given scope and waits for all of them.
    suspend fun preload(scope: CoroutineScope): List<Any?> =
        indexes.map { index ->
            scope.async {
                // Only the index varies per call. Results keep the order of indexes, an empty list
                // yields an empty result, and awaitAll rethrows the first failure.
                loader.loadPage(
                    store = store,
                    name = name,
                    index = index,
                    options = options,
                    locale = locale,
                    pageSize = pageSize,
                    pageCount = pageCount,
                )
            }
        }.awaitAll()
}
