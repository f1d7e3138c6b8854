@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

/*
 * Scrolls the target's semantics node vertically by delta through its ScrollByOffset action and
 * returns how much of the vertical scroll was consumed.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

class SpeedSampler(val target: ScrollTarget) : suspend (Float) -> Float {

    override suspend fun invoke(delta: Float): Float {
        val config = target.semanticsNode.unmergedConfig
        // Throws IllegalStateException when the node has no ScrollByOffset action.
        val scrollBy = checkNotNull(config.getOrNull(SemanticsActions.ScrollByOffset))
        // Throws when the node has no vertical scroll range
        target.semanticsNode.unmergedConfig[SemanticsProperties.VerticalScrollAxisRange]
        val consumed = scrollBy(Offset(0f, delta))
        return consumed.y
    }
}
