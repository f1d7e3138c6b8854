/*
 * Renders a chapter's text segments one at a time into WAV files in the neural cache directory and
 * reports progress after each one. It then returns the chapter's audio as read back from the
 * cache. A failed or timed-out segment throws at once, so later segments are not rendered.
 */
package app.core

import kotlinx.coroutines.withTimeoutOrNull
import app.core.StoreType as TtsEngine
import java.util.concurrent.CancellationException

/**
 * 神经网络 TTS 合成：先清理当前章节旧的 tts_neural 文件，再逐段串行合成（每段最长等待 120s），
 * 全部成功后从缓存读取本章节的合成结果。
 */
internal class NeuralSpeechSynthesis(
    private val context: AppContext,
    private val request: ChapterRef,
    private val segments: List<String>,
    private val gender: String,
    private val rate: Int,
    private val onProgress: (completed: Int, total: Int) -> Unit,
    private val state: SynthesisState
) {

    suspend operator fun invoke(): ChapterAudioList {
        val readBookId = request.bookId
        val chapterId = request.chapterId

        // 清理当前章节旧的 neural 文件（bookId+chapterId 前缀过滤，和其他章节的文件共存于同一目录）
        val ttsDir = StoredFile(AppContext.get(), "tts_neural")
        // mkdirs runs first so listFiles has a directory to scan. The trailing underscore in the
        // prefix keeps book 1 chapter 2 ("1_2_") from matching chapter 21 files ("1_21_").
        ttsDir.mkdirs()
        ttsDir.listFiles()
            .filter { !it.isDirectory() && it.fileName().startsWith("${readBookId}_${chapterId}_") }
            .forEach { it.delete() }

        val isCancelled: (() -> Boolean)? = null
        for ((index, segment) in segments.withIndex()) {
            if (isCancelled != null && isCancelled()) {
                throw CancellationException("已取消合成")
            }

            // 文件名：{前缀}{三位段序号}_00.wav
            val dir = SharedHelper.cacheDir(context, TtsEngine.NEURAL)
            // The index is zero-padded to three digits, so segment 7 ends in "007_00.wav".
            val wavName = SharedHelper.fileNamePrefix(rate, readBookId, chapterId, gender) +
                index.toString().padStart(3, '0') + "_00.wav"
            val wavPath = FileUtils.join(dir.path, wavName)

            var errorMessage = ""
            // A null from withTimeoutOrNull is treated as a timeout, and only that path increments
            // timeoutCount. A false returned by synthesize goes straight to the failure check.
            val succeeded = withTimeoutOrNull(120_000L) {
                state.synthesize(segment, rate, gender, wavPath) { errorMessage = it }
            } ?: run {
                state.timeoutCount.incrementAndGet()
                errorMessage = "等待神经网络合成超时（120s）"
                false
            }
            if (!succeeded) {
                // A blank error message falls back to the generic retry text.
                val message = errorMessage.takeIf { !it.isBlank() }
                throw IllegalStateException(message?.let { "合成失败 · $it" } ?: "语音合成失败，请重试")
            }
            // Progress is 1-based: after the first of 5 segments it reports (1, 5).
            onProgress(index + 1, segments.size)
        }

        // 所有段落均成功合成后，从缓存读取本章节结果。
        return SharedHelper.findCachedAudio(context, readBookId, chapterId, gender, rate, TtsEngine.NEURAL)
            ?: throw IllegalStateException("语音合成失败（渲染完成但缓存校验未通过），请重试")
    }

}
