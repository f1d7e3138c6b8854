/*
 * A Compose pointer-input node that mirrors pointer phases 4 and 5 on the main pass as hover
 * Enter/Exit interactions on a MutableInteractionSource. Each event launches an OrderQueryTask in
 * the node scope, which leads to startSession or stopSession. The session field holds the open
 * Enter, so an Exit always carries the Enter it closes. Detach and pointer cancellation release
 * the session without suspending.
 */
package app.core

import androidx.compose.ui.Modifier.Node as BaseItem
import androidx.compose.ui.node.PointerInputModifierNode as DismissibleScreen
import androidx.compose.foundation.interaction.MutableInteractionSource as SuspendSink
import androidx.compose.foundation.interaction.HoverInteraction.Enter as Session
import androidx.compose.foundation.interaction.HoverInteraction.Exit as SessionRelease
import androidx.compose.ui.input.pointer.PointerEvent as PointerState
import androidx.compose.ui.input.pointer.PointerEventPass as Dispatcher2
import androidx.compose.ui.unit.IntSize

class SessionSyncService : BaseItem(), DismissibleScreen {

    /**
     * Must be assigned before any pointer event or release; reading it earlier throws.
     */
    lateinit var sink: SuspendSink
    var session: Session? = null

    companion object {
        /**
         * A repeated start while a session is open emits nothing. The session is recorded only
         * after emit returns.
         */
        suspend fun startSession(d: SessionSyncService) {
            if (d.session == null) {
                val w = Session()
                d.sink.emit(w)
                d.session = w
            }
        }

        suspend fun stopSession(d: SessionSyncService) {
            val w = d.session
            if (w != null) {
                val q = SessionRelease(w)
                d.sink.emit(q)
                d.session = null
            }
        }
    }

    override fun onDetach() {
        releaseSession()
    }

    /**
     * Uses tryEmit because the detach and cancel callbacks cannot suspend. The session is cleared
     * even if the emit was rejected, so a later start opens a fresh Enter.
     */
    fun releaseSession() {
        val w = session
        if (w != null) {
            val q = SessionRelease(w)
            sink.tryEmit(q)
            session = null
        }
    }

    override fun onPointerEvent(gp: PointerState, hp: Dispatcher2, elapsed: IntSize) {
        if (hp == Dispatcher2.Main) {
            when (gp.phase) {
                4 -> Toaster2.launch(nodeScope(), null, OrderQueryTask(this, null, 0), 3)
                5 -> Toaster2.launch(nodeScope(), null, OrderQueryTask(this, null, 1), 3)
            }
        }
    }

    override fun onCancelPointerInput() {
        releaseSession()
    }

    /** HoverableNode.emitEnter (OrderQueryTask variant 0). */
    suspend fun runPrimaryQuery() = startSession(this)

    /** HoverableNode.emitExit (OrderQueryTask variant 1). */
    suspend fun runSecondaryQuery() = stopSession(this)
}
