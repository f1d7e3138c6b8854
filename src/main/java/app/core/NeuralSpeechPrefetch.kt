/*
 * Looks up a chapter's cached speech audio on the caller's dispatcher. It then passes the result,
 * possibly null, to the neural audio player on the main thread, together with the segment range.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.SpeechSessionSettings as ChapterList

/**
 * 读取本章节已缓存的合成结果（先按当前音色查找，找不到时退回该章节的其他缓存），
 * 再回到主线程处理 [fromIndex]..[toIndex] 段。读取失败时按无结果处理。
 */
internal class NeuralSpeechPrefetch(
    private val context: AppContext,
    private val request: ChapterRef,
    private val fromIndex: Int,
    private val toIndex: Int
) {
    suspend operator fun invoke() {
        val readBookId = request.bookId
        // runCatching turns an exception from either lookup into null, so prepare still runs, just
        // with no audio.
        val segList = runCatching {
            SharedHelper.findCachedAudio(
                context, readBookId, request.chapterId,
                ChapterList.gender,
                ChapterList.rate,
                ChapterList.voice.engine
            ) ?: SharedHelper.findAnyCachedAudio(readBookId, request.chapterId, context)
        }.getOrNull()
        withContext(Dispatchers.Main) {
            NeuralAudioPlayer.prepare(fromIndex, segList, toIndex)
        }
    }
}
