/*
 * Emits one press-interaction event, picked by an integer code, into the owner's events flow, and
 * returns early when that flow is null.
 */
package app.core

import androidx.compose.foundation.interaction.PressInteraction.Press as PressEvent
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancelled
import androidx.compose.foundation.interaction.PressInteraction.Release as PressReleased

/** 把按压事件（或其取消/释放事件）发送到事件通道；通道为空时不做任何事。 */
internal class ChapterSuspendTask(
    private val readBookId: PressOwner,
    private val chapterId: PressEvent,
    private val source: Int,
) {
    suspend fun run() {
        val events = readBookId.events ?: return
        // Code 0 emits a Cancel wrapping the press, 1 emits the press itself, and any other value,
        // such as 2 or -1, emits a Release.
        when (source) {
            0 -> events.emit(PressCancelled(chapterId))
            1 -> events.emit(chapterId)
            else -> events.emit(PressReleased(chapterId))
        }
    }
}
