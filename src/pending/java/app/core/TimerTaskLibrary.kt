package app.core

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

// Moved unchanged from TimerTask (a member of class TimerTask): kind 2 is a copy of Compose
// TextFieldSelectionManager.copy (TextSelectionState's members wait in TextSelectionStateLibrary.java); nothing calls it.
    suspend fun run() {
        when (kind) {
            0 -> {
                // 超时后结束加载状态
                if (enabled) {
                    // Loading is cleared after 30s only when enabled.
                    delay(30000)
                    (target as BookAnalysisViewModel).loading.value = false
                }
            }

            1 -> {
                val seconds = target as MutableState<Int>
                // The counter restarts at 0 and ticks every second until the coroutine is
                // cancelled.
                if (!enabled) return
                seconds.value = 0
                while (true) {
                    delay(1000)
                    seconds.value = seconds.value + 1
                }
            }

            else -> {
                val state = target as TextSelectionState
                // A collapsed selection copies nothing and leaves the selection unchanged.
                if (TextRangeUtils.isCollapsed(state.getSelectionState().selection)) return
                state.textToolbar?.setClip(Ids.clipContent(TextValues.selectedText(state.getSelectionState())))
                // When enabled, the selection is also cleared after copying; otherwise it stays.
                if (enabled) {
                    // 取消选择：光标移到选区末尾
                    val end = TextRangeUtils.end(state.getSelectionState().selection)
                    val newValue = TextSelectionState.createSelection(
                        state.getSelectionState().text,
                        SelectionRange.of(end, end)
                    )
                    state.onValueChange(newValue)
                    state.setPointerMode(HandleMode.None)
                }
            }
        }
    }
