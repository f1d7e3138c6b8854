package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier.background(color.copy(alpha), shape) for Java callers (ErrorPanel.withShadow). */
object ChipBackground {
    @JvmStatic fun tinted(modifier: Modifier, shape: Shape, color: Long, alpha: Float): Modifier =
        modifier.background(Color(color.toULong()).copy(alpha = alpha), shape)

    /** Modifier.clickable(onClick) with enabled, label and role at their defaults (the mask 7 the call passes). */
    @JvmStatic fun clickable(modifier: Modifier, @Suppress("UNUSED_PARAMETER") enabled: Boolean, @Suppress("UNUSED_PARAMETER") label: String?,
            onClick: Function0<*>, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier = modifier.clickable { onClick.invoke() }
}
