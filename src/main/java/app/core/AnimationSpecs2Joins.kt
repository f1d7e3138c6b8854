package app.core

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/** Compose calls AnimationSpecs2 makes that Java can not name (IntOffset is an inline class). */
object AnimationSpecs2Joins {
    /**
     * spring(stiffness = stiffness, visibilityThreshold = IntOffset(x, y)) with the default damping
     * ratio; the threshold comes packed as x in the high and y in the low 32 bits.
     */
    @JvmStatic
    fun springIntOffset(stiffness: Float, packedThreshold: Long): SpringSpec<IntOffset> =
        spring(stiffness = stiffness, visibilityThreshold = IntOffset((packedThreshold shr 32).toInt(), packedThreshold.toInt()))
}
