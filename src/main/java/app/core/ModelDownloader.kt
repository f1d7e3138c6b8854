/*
 * Locates, checks and fetches the speech model files under the app's files directory. A file is
 * valid only when its byte size matches the expected size exactly. Downloads try each base URL
 * with two attempts apiece, resume partial files with an HTTP Range request and stream the
 * response through ResponseToFile.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import java.io.File

object ModelDownloader {

    val baseUrls = listOf("https://modelscope.cn/models/example-user/vits-melo-tts-zh-en/resolve/master")

    // Tamaños esperados de los archivos auxiliares del modelo
    val requiredFiles = listOf(
        "lexicon.txt" to 6837671L,
        "tokens.txt" to 655L,
        "date.fst" to 59154L,
        "number.fst" to 64482L,
        "phone.fst" to 88630L,
        "new_heteronym.fst" to 21974L
    )

    /**
     * Creates files/tts_models/melo on every call, so getModelPath and resolvePath also create the
     * directory as a side effect.
     */
    fun modelDir(context: AppContext): FilePath {
        val modelsDir = FilePath(context.filesDir(), "tts_models")
        val dir = FilePath(modelsDir, "melo")
        dir.createDirectories()
        return dir
    }

    fun isModelFileValid(): Boolean {
        val modelPath = getModelPath()
        if (File(modelPath).exists()) {
            // A failed length read becomes 0, which never matches the expected size, so the file
            // counts as invalid.
            val size = runCatching { File(modelPath).length() }.getOrDefault(0L)
            // Tamaño esperado de model.onnx
            if (size == 170_429_550L) return true
        }
        return false
    }

    fun areAllFilesValid(): Boolean {
        val ctx = AppContext
        // all stops at the first file that is missing or has the wrong size.
        return isModelFileValid() && requiredFiles.all { (name, expectedSize) ->
            val path = ctx.resolvePath(name)
            File(path).exists() && runCatching { File(path).length() }.getOrDefault(0L) == expectedSize
        }
    }

    fun getModelPath(): String {
        return joinPath(modelDir(AppContext).path, "model.onnx")
    }

    @JvmStatic
    fun AppContext.resolvePath(child: String): String {
        return joinPath(modelDir(this).path, child)
    }

    suspend fun downloadModel(
        httpClient: HttpClient,
        destinationPath: String,
        fileName: String,
        expectedSize: Long,
        onProgress: (Int) -> Unit
    ) {
        val destFile = FilePath(destinationPath)
        var lastError: Exception? = null

        for (baseUrl in baseUrls) {
            // Dos intentos por servidor; el progreso se reinicia tras el primer fallo
            for (attempt in 0 until 2) {
                try {
                    val url = "$baseUrl/$fileName"
                    downloadFile(httpClient, destFile, url, expectedSize, onProgress)
                    return
                } catch (e: Exception) {
                    lastError = e
                    if (attempt == 0) {
                        onProgress(0)
                    }
                }
            }
        }

        // The fallback exception is used only when no attempt ran, that is, when baseUrls is
        // empty.
        throw lastError ?: IllegalStateException("下载 $fileName 失败")
    }

    suspend fun downloadFile(
        httpClient: HttpClient,
        file: FilePath,
        url: String,
        expectedSize: Long,
        onProgress: (Int) -> Unit
    ) {
        httpClient.prepareGet(url) {
            timeout {
                // With no overall request limit, large files can take as long as needed, while a
                // 15 second socket gap or a 60 second connect still fails the attempt.
                requestTimeoutMillis = null
                connectTimeoutMillis = 60000L
                socketTimeoutMillis = 15000L
            }
            // Reanuda una descarga parcial
            val existingSize = file.length2()
            // A partial file of 1000 bytes sends "bytes=1000-"; an empty file, or one already at
            // or above expectedSize, gets a plain full request.
            if (existingSize in 1..<expectedSize) {
                header("Range", "bytes=$existingSize-")
            }
        }.execute(ResponseToFile(file, onProgress, expectedSize, null))
    }
}
