package app.core

/**
 * Hands the cached audio of a read-aloud entry to the player (SessionManager). NeuralSpeechPrefetch
 * calls it on the main thread once the lookup for entry [listIndex] of session [sessionId] ends.
 */
object NeuralAudioPlayer {
    fun prepare(sessionId: Int, audio: ChapterAudioList?, listIndex: Int) {
        // A newer session or another entry has started meanwhile: the result is stale.
        if (sessionId != SessionManager.sessionCounter || listIndex != SessionManager.listIndex) return
        if (audio == null) {
            // No audio for this entry: the player's failure path moves on to the next entry.
            TaskDispatcher(29).invoke()
            return
        }
        val parts = audio.items.filterIsInstance<AudioPart>()
        val session = SessionManager.session
        if (session != null) {
            SessionManager.session = TtsSession(
                session.bookId, session.bookName, session.chapterId, session.chapterName,
                session.gender, session.level, parts.map { SessionSegment(it.name) }, session.effect,
            )
        }
        // One item per audio file; the item's id is the index of the part it belongs to.
        val items = ArrayList<LabelPair>()
        parts.forEachIndexed { index, part ->
            for (file in part.files) {
                items.add(LabelPair(index, file as FilePath))
            }
        }
        SessionManager.items = items
        SessionManager.currentIndex = 0
        SessionManager.startPlayer()
    }
}

/** The read-aloud session's voice settings under the names NeuralSpeechPrefetch reads. */
object SpeechSessionSettings {
    val gender: String get() = SessionManager.gender
    val rate: Int get() = SessionManager.level
    val voice: AccountTier get() = SessionManager.sessionEffect
}
