/*
 * Waits for the recomposer to shut down, then clears the view's composition-context tag, but only
 * if the tag still points at that recomposer.
 */
package app.core

import android.view.View
import androidx.compose.runtime.Recomposer as RecomposerHandle
import androidx.compose.ui.platform.compositionContext as compositionOf
import cn.juhua.android.R

internal class CompositionTagCleaner(
    private val recomposer: RecomposerHandle,
    private val view: View
) {
    suspend fun run() {
        try {
            // The finally block runs after join returns and also if this coroutine is cancelled.
            recomposer.join()
        } finally {
            // 仅在当前 View 关联的仍是该 recomposer 时才清除，
            // 避免清除可能已被新组合赋值的 Tag
            if (view.compositionOf === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
