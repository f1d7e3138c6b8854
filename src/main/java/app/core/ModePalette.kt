package app.core

import androidx.compose.ui.graphics.Color

/**
 * The mode's colours for ChipStyles.ModeColorPanel. The app's values are not in the code: STUDY uses the
 * base palette's roles (indigo / teal / orange, see PaletteColors); TOOLBOX (CHOSEN) swaps primary and
 * secondary, so the toolbox reads teal.
 */
object ModePalette {
    private val white = Color(0xFFFFFFFF).value.toLong()
    private val indigo = Color(0xFF3F51B5).value.toLong()
    private val indigoContainer = Color(0xFFDDE1FF).value.toLong()
    private val onIndigoContainer = Color(0xFF00105C).value.toLong()
    private val teal = Color(0xFF00796B).value.toLong()
    private val tealContainer = Color(0xFFB2DFDB).value.toLong()
    private val onTealContainer = Color(0xFF00201C).value.toLong()
    private val orange = Color(0xFFE65100).value.toLong()
    private val orangeContainer = Color(0xFFFFE0B2).value.toLong()
    private val onOrangeContainer = Color(0xFF3E1400).value.toLong()

    private val study = ModeColors(
        indigo, white, indigoContainer, onIndigoContainer,
        teal, white, tealContainer, onTealContainer,
        orange, white, orangeContainer, onOrangeContainer,
    )
    private val toolbox = ModeColors(
        teal, white, tealContainer, onTealContainer,
        indigo, white, indigoContainer, onIndigoContainer,
        orange, white, orangeContainer, onOrangeContainer,
    )

    @JvmStatic
    fun colorsFor(scope: Scope): ModeColors = if (scope == Scope.TOOLBOX) toolbox else study
}
