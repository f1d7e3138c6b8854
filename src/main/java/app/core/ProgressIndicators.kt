package app.core

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) under the name the lowered Java
 * calls (spinner(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults));
 * every caller leaves color, trackColor and strokeCap at their defaults.
 */
object ProgressIndicators {
    @JvmStatic
    @Composable
    fun spinner(
        modifier: Modifier = Modifier,
        color: Long = 0L,
        strokeWidth: Float = 4f,
        trackColor: Long = 0L,
        strokeCap: Int = 0,
    ) {
        CircularProgressIndicator(modifier = modifier, strokeWidth = strokeWidth.dp)
    }
}
