/*
 * Writes an HTTP response body to a file and reports each chunk's size to onProgress. A 206
 * response appends to the existing file, while a 200 response first truncates it. The final byte
 * count must equal expectedLength.
 */
package app.core

import java.io.File
import java.io.FileOutputStream
import io.ktor.client.statement.HttpResponse as FetchScope
import io.ktor.http.HttpStatusCode as HttpStatus
import app.core.KtorCalls as AppUiHelpers
import app.core.KtorCalls as CoroutineSupport

class DownloadToFileJob(
    val file: FilePath,
    val onProgress: (Int) -> Unit,
    val expectedLength: Long,
) {
    suspend fun run(scope: FetchScope) {
        var cursorPos = 0L
        val status = scope.status
        val isPartial = (status == HttpStatus.PARTIAL)
        if (status != HttpStatus.OK && !isPartial) {
            throw IllegalStateException("下载失败（HTTP ${status.value}）")
        }

        // A partial response continues the existing file; a full one starts it over.
        if (isPartial) cursorPos = file.length()
        // Every chunk is appended below, so this empty write is what keeps a full download from
        // landing after stale bytes.
        if (!isPartial) file.write(ByteArray(0))

        val channel = AppUiHelpers.openByteChannel(scope)

        val bufferSize = 256 * 1024L
        while (!channel.isClosedForRead) {
            val buffer = CoroutineSupport.readRemaining(channel, bufferSize)
            while (!buffer.exhausted()) {
                val totalHint = -1
                val readBytes = buffer.readBuffer(totalHint)
                val path = file.path
                if (readBytes.isNotEmpty()) {
                    val target = File(path)
                    target.parentFile?.mkdirs()
                    // The file and its parent directories are reopened for each non-empty chunk.
                    FileOutputStream(target, true).use { it.write(readBytes) }
                }
                cursorPos += readBytes.size
                onProgress(readBytes.size)
            }
        }
        // For a resumed download cursorPos starts at the bytes already on disk, so expectedLength
        // is the whole file size: 400 on disk plus 600 received passes only when it is 1000.
        if (cursorPos != expectedLength) {
            throw IllegalStateException("文件大小不符（$cursorPos / $expectedLength）")
        }
    }
}
