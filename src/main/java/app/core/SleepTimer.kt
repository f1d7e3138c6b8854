package app.core

import kotlinx.coroutines.delay
import app.core.SleepTimerState as SessionManager

/**
 * The read-aloud sleep timer's run (CoroutineTask4 kind 14, moved here whole): waits [input]
 * minutes, then clears the timer, reports the state and pauses playback (SleepTimerState).
 */
suspend fun runSleepTimer(input: Any?): Unit {
    return run {
                ((input as Int) * 60_000L).let { delayMillis ->
                    delay(delayMillis)
                    SessionManager.timerJob = null
                    SessionManager.timerEndAt = 0L
                    SessionManager.timerActive = false
                    // Bumping the generation lets holders of an older value tell that this timer has
                    // ended.
                    SessionManager.timerGeneration++
                    SessionManager.notifyTimerChanged()
                    SessionManager.onTimerFinished()
                }
                Unit
    }
}
