package app.core

suspend fun runPrefetch(
    entry: ConfigHolder2,
    startQuestion: SourceReader,
    initBlocks: SourceReader
) {
    // All prefetch work happens in ConfigHolder2.prefetch.
    ConfigHolder2.prefetch(entry, startQuestion, initBlocks)
}
