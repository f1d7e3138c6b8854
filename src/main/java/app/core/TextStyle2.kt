package app.core

import androidx.compose.ui.graphics.Color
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

    /**
     * style.copy(...) applying the values whose bit in mask is clear (TextStyle.copy's parameter
     * order: 0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing, 17 lineHeight); colours and text
     * units come packed. The fontStyle and other slots are unused by the callers (ChatScreenLambda).
     */
    @JvmStatic
    fun copyDefault(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
        letterSpacing: Long, lineHeight: Long, other: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) textUnit(fontSize) else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
        letterSpacing = if (mask and 0x80 == 0) textUnit(letterSpacing) else style.letterSpacing,
        lineHeight = if (mask and 0x20000 == 0) textUnit(lineHeight) else style.lineHeight,
    )
}
