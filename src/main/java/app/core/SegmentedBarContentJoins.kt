package app.core

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose calls Java can't make (inline-class values), for SegmentedBarContent. */
object SegmentedBarContentJoins {
    /** Modifier.offset(x, y) with the Dps as floats; a set bit n of mask means the n-th takes its default (0 dp). */
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
        modifier.offset(if (mask and 1 != 0) 0.dp else x.dp, if (mask and 2 != 0) 0.dp else y.dp)
}
