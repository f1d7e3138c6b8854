/*
 * Runs one of four scroll actions on owner.scrollLogic, selected by caseIndex: a fling, a
 * user-input scroll step, a no-op, or a semantics scroll by a packed offset.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.semanticsScrollBy

class DelayedActionLambda(
    private val caseIndex: Int,
    private val owner: ScrollableOwner,
    private val delayMillis: Long,
) {
    /**
     * caseIndex 3 with no delay reaches the else branch, the semantics scroll.
     */
    constructor(owner: ScrollableOwner) : this(3, owner, 0L)

    suspend fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val viewModel = owner.scrollLogic
                // Keep only the velocity along the scroll orientation
                val velocity = copyVelocity(
                    delayMillis,
                    0.0f,
                    0.0f,
                    if (viewModel.orientation == Orientation.Horizontal) 1 else 2,
                )
                val performFling = FlingLambda(viewModel, null)
                val overscroll = viewModel.overscroll
                // Overscroll receives the fling only when it is present and the state can still
                // move in some direction; otherwise performFling runs directly.
                if (overscroll != null &&
                    (viewModel.scrollState.canScrollForward() || viewModel.scrollState.canScrollBackward())
                ) {
                    overscroll.applyToFling(velocity, performFling)
                } else {
                    performFling.invoke(velocity)
                }
                return Unit
            }

            1 -> {
                val viewModel = owner.scrollLogic
                viewModel.scroll(MutatePriority.UserInput, ScrollStep(delayMillis, null))
                return Unit
            }

            2 -> {
                val viewModel = owner.scrollLogic
                return Unit
            }

            else -> {
                // argument must be a PackedOffset or the cast throws ClassCastException; this
                // branch returns the scroll result rather than Unit.
                val offset = (argument as PackedOffset).value
                val viewModel = owner.scrollLogic
                return viewModel.semanticsScrollBy(offset)
            }
        }
    }
}
