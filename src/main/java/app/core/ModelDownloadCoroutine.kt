package app.core

import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.core.KtorCalls as UiHelpers

class ModelDownloadCoroutine(private val coroutineScope: ProgressHandler) {

    suspend fun invoke(scope: CoroutineScope) {
        val context = AppContext
        // Total number of bytes still missing across the model and the required files
        var downloadedBytes = 0L

        // Nothing to do when every file already has its expected size.
        if (ModelDownloader.areAllFilesValid()) return

        if (!ModelDownloader.isModelFileValid()) {
            val modelPath = ModelDownloader.getModelPath()
            val exist = runCatching { File(modelPath).length() }.getOrDefault(0L)
            // A partial model counts only its missing tail; 100,000,000 bytes on disk leaves
            // 70,429,550 to fetch. An oversized file counts at its full expected size.
            downloadedBytes = if (exist > 170429550L) 170429550L else 170429550L - exist
        }

        for ((name, size) in ModelDownloader.requiredFiles) {
            val path = ModelDownloader.resolvePath(context, name)
            val file = FilePath(path)
            if (!file.exists() || file.length() != size) {
                downloadedBytes += if (file.length() > size) size else (size - file.length()).coerceAtLeast(0L)
            }
        }

        // Returns before opening a client when nothing is missing.
        if (downloadedBytes <= 0L) return

        val missingRequiredFiles = ModelDownloader.requiredFiles.filter { (name, size) ->
            val path = ModelDownloader.resolvePath(context, name)
            val exists = File(path).exists()
            val actualSize = if (exists) runCatching { File(path).length() }.getOrDefault(0L) else 0L
            !exists || actualSize != size
        }

        val missingModelFile = listOf("model.onnx" to 170429550L).filter { (name, size) ->
            val path = ModelDownloader.resolvePath(context, name)
            val exists = File(path).exists()
            val actualSize = if (exists) runCatching { File(path).length() }.getOrDefault(0L) else 0L
            !exists || actualSize != size
        }

        // Required files download before the model.
        val filesToDownload = missingRequiredFiles + missingModelFile

        val speedTriple = HashState()

        val client = UiHelpers.createDefaultClient()
        try {
            for ((name, size) in filesToDownload) {
                val path = ModelDownloader.resolvePath(context, name)
                // Each file gets a new wrapper, but all share one HashState and the overall
                // missing total.
                val wrapper = LambdaWrapper(speedTriple, coroutineScope, downloadedBytes)
                ModelDownloader.downloadModel(client, path, name, size, wrapper)
            }
        } finally {
            // Closed even when a download throws.
            client.close()
        }

        // Checks again after downloading, so an incomplete transfer fails with
        // IllegalStateException.
        if (!ModelDownloader.areAllFilesValid()) {
            error("模型下载未完成，请检查网络后重试（支持断点续传）")
        }
    }

}

/** Where the model download reports progress: bytes downloaded so far, and the total missing. */
typealias ProgressHandler = (Long, Long) -> Unit

/** ModelDownloader's AppContext.resolvePath with the context passed first. */
fun ModelDownloader.resolvePath(context: AppContext, child: String): String = context.resolvePath(child)

// One file's progress callback: each chunk read is added to the count all files share, and that
// count is reported with the total missing.
private fun LambdaWrapper(downloaded: HashState, onProgress: ProgressHandler, total: Long): (Int) -> Unit = { bytes ->
    downloaded.value += bytes
    onProgress(downloaded.value, total)
}
