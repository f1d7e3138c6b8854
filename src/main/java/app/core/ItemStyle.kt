@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextForegroundStyle

/**
 * Compose text's TextForegroundStyle under the name Java styles implement (BrushStyle): getColor is
 * the packed color value, getShader the brush.
 */
interface ItemStyle : TextForegroundStyle {
    fun getColor(): Long

    fun getShader(): Brush?

    override val color: Color
        get() = Color(getColor().toULong())

    override val brush: Brush?
        get() = getShader()
}
