/*
 * Bundles an overscroll glow color and draw padding into one value that is compared, hashed and
 * printed by both fields.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

class OverscrollConfig(
    val glowColor: Color = Color(0xFF666666),
    val drawPadding: PaddingValues = PaddingValues()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so null or a subclass instance never equals a plain
        // OverscrollConfig.
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfig
        return glowColor == other.glowColor && drawPadding == other.drawPadding
    }

    override fun hashCode(): Int = 31 * glowColor.hashCode() + drawPadding.hashCode()

    override fun toString(): String =
        "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
}
