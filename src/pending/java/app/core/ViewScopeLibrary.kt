package app.core

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Moved unchanged from ViewScope (a member of class ViewScope): a copy of Compose
// AndroidPlatformTextInputSession.startInputMethod (internal SessionMutex); nothing calls it.
    /**
     * Returns Nothing: it never completes normally and ends only by exception or cancellation.
     */
    suspend fun runLatestJob(request: SessionRequest): Nothing {
        val createSession = { request.createSession(this@ViewScope) }
        coroutineScope {
            SessionRunner.runLatest(createSession, pendingJob) {
                SessionRunner.awaitClose(this@ViewScope)
            }
        }
    }
