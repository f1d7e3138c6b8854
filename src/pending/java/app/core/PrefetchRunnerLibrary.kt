/*
 * PrefetchRunner.kt, moved here unchanged (not compiled): nothing calls runPrefetch, and
 * ConfigHolder2.prefetch and SourceReader exist nowhere in the first commit.
 */
package app.core

suspend fun runPrefetch(
    entry: ConfigHolder2,
    startQuestion: SourceReader,
    initBlocks: SourceReader
) {
    // All prefetch work happens in ConfigHolder2.prefetch.
    ConfigHolder2.prefetch(entry, startQuestion, initBlocks)
}
