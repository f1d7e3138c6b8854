package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Compose calls Java can't make (inline-class values), for FlowRowPlacement. */
object FlowRowPlacementJoins {
    /** Density.roundToPx of a Dp given as a float (the mangled roundToPx-0680j_4). */
    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}
