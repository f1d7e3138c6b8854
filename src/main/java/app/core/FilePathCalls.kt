package app.core

import io.ktor.client.statement.HttpResponse

// FilePath members under the other names the Kotlin code calls them by; each delegates.

/** = writeBytes. */
fun FilePath.write(bytes: ByteArray) = writeBytes(bytes)

/** = length(): the file's size, 0 when it can't be read. */
fun FilePath.length2(): Long = length()

/** = ensureDirectory(). */
fun FilePath.createDirectories(): Boolean = ensureDirectory()

/**
 * The response handler ModelDownloader.downloadFile runs on its prepared GET: it writes the body to
 * the file (DownloadToFileJob). completion is the compiled lambda's leftover constructor argument.
 */
class ResponseToFile(
    private val file: FilePath,
    private val onProgress: (Int) -> Unit,
    private val expectedLength: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        DownloadToFileJob(file, onProgress, expectedLength).run(response)
    }
}
