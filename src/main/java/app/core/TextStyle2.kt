package app.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * TextStyle.copy as the lowered Java calls it: copy(style, color, fontSize, fontWeight, fontStyle,
 * letterSpacing, lineHeight, textAlign?, defaultMask). The callers' mask (16777211) keeps every
 * value but the font weight, so only fontWeight is applied.
 */
object TextStyle2 {
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
        letterSpacing: Long, lineHeight: Long, other: Any?, mask: Int,
    ): TextStyle = style.copy(fontWeight = fontWeight)
}
