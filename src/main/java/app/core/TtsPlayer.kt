package app.core

import kotlinx.coroutines.launch

/**
 * The read-aloud player under the names the player sheet (TtsPlayer) and the speech job
 * (ReadAloudPlayer) use. It is SessionManager: every member reads or steps SessionManager's state.
 */
object TtsPlayer {
    val currentItem: SessionData? get() = SessionManager.session

    // Reported as "playing" the way SessionManager.buildState does.
    val isPlaying: Boolean get() = SessionManager.isLoading

    val speed: Float get() = SessionManager.playbackSpeed

    // 0 when no sleep timer is set.
    val sleepEndAt: Long get() = SessionManager.elapsedMillis

    fun currentIndex(): Int = SessionManager.currentId()

    fun itemCount(): Int = SessionManager.getEntryCount()

    @Suppress("UNCHECKED_CAST")
    fun addStateListener(listener: (TtsPlayState) -> Unit) {
        (SessionManager.queue as ArrayList<Any>).add(listener)
    }

    fun removeStateListener(listener: (TtsPlayState) -> Unit) {
        SessionManager.queue.remove(listener)
    }

    /** Sends the current state to the listeners. */
    fun prepare() {
        SessionManager.refreshQueue()
    }

    /** Switches the mode and rebuilds the entries around the chapter being read. */
    fun setMode(mode: PlayMode) {
        if (SessionManager.mode == mode) return
        val active = SessionManager.entries.getOrNull(SessionManager.listIndex) as ChapterRef?
        SessionManager.mode = mode
        SessionManager.updateEntries(active)
        SessionManager.refreshQueue()
    }

    fun previous() {
        PlaybackAction(0).invoke()
    }

    fun togglePlayPause() {
        PlaybackAction(1).invoke()
    }

    fun next() {
        PlaybackAction(2).invoke()
    }

    /** Stores the speed and hands it to the running player (a new player gets it in startPlayer). */
    fun setSpeed(value: Float) {
        SessionManager.playbackSpeed = value
        val player = SessionManager.player ?: return
        try {
            player.speed = value
            player.handler.post(SpeedApplier(player, value))
        } catch (e: Throwable) {
            createFailure(e)
        }
    }

    /** Starts (or with null, stops) the sleep timer; when it runs out playback is paused. */
    fun setSleepTimer(minutes: Int?) {
        SessionManager.timer?.cancel(null)
        SessionManager.timer = null
        SessionManager.pendingId = minutes
        if (minutes == null) {
            SessionManager.elapsedMillis = 0L
        } else {
            val millis = minutes * 60_000L
            SessionManager.elapsedMillis = System.currentTimeMillis() + millis
            SessionManager.timer = PlaybackTimer(SessionManager.scope.launch { runSleepTimer(minutes) })
        }
        SessionManager.refreshQueue()
    }

    /** Starts reading [entries] from [start] (SessionManager.start). */
    fun play(entries: List<*>, start: ChapterRef, gender: String, level: Int, tier: AccountTier) {
        SessionManager.start(entries, start, gender, level, tier)
    }
}

/** The player under the name the speech job uses. */
typealias ReadAloudPlayer = TtsPlayer

/** TtsPlayState's fields under the names the player sheet reads. */
val TtsPlayState.item: SessionData? get() = session
val TtsPlayState.isPlaying: Boolean get() = playing
val TtsPlayState.itemCount: Int get() = itemTotal
val TtsPlayState.mode: PlayMode get() = loopMode

/**
 * SessionManager's sleep-timer state under the names the timer's run (runSleepTimer, CoroutineTask4
 * kind 14) uses: the timer job, its end time, whether one is set (the minutes in the state), and
 * what happens when it runs out (the state is reported, playback paused).
 */
object SleepTimerState {
    var timerJob: PlaybackTimer?
        get() = SessionManager.timer
        set(value) {
            SessionManager.timer = value
        }

    var timerEndAt: Long
        get() = SessionManager.elapsedMillis
        set(value) {
            SessionManager.elapsedMillis = value
        }

    var timerActive: Boolean
        get() = SessionManager.pendingId != null
        set(value) {
            if (!value) SessionManager.pendingId = null
        }

    /** GUESS: counts the timers that ran out; nothing else in the first commit reads it. */
    var timerGeneration: Int = 0

    fun notifyTimerChanged() {
        SessionManager.refreshQueue()
    }

    fun onTimerFinished() {
        if (SessionManager.isLoading) TtsPlayer.togglePlayPause()
    }
}
