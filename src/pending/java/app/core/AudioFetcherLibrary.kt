/*
 * AudioFetcher.kt, moved here unchanged (not compiled): nothing calls fetchAudio (the cloud audio
 * download the build uses is AppContext.fetchAudio in TtsCloudJobParts.kt), and it needs an audio
 * request (RangeUtils.requestAudio, with audio/message on its result) and ChapterRef.id/name that the
 * first commit does not have. AudioProvider is a kotlinx.coroutines.sync.Mutex (lock/unlock).
 */
package app.core

suspend fun fetchAudio(
    singleThreadDispatcher: AudioProvider,
    language: AppContext,
    text: String,
    pitch: Int,
    voice: ChapterRef,
    title: String,
    segmentIndex: Int,
    segmentOffset: Int
): Any? {
    // Released in finally, so a failed request or a cancellation still unlocks.
    singleThreadDispatcher.lock()
    try {
        val response = RangeUtils.requestAudio(pitch, text, language)
        val audioBytes = response.audio
            ?: throw IllegalStateException(response.message ?: "音频获取失败，请稍后重试")
        return SharedHelper.buildAudioItem(
            language,
            voice.id,
            voice.name,
            title,
            segmentIndex,
            segmentOffset + pitch,
            audioBytes
        )
    } finally {
        singleThreadDispatcher.unlock()
    }
}
