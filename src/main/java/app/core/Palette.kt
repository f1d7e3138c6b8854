package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The theme colours (AppColors) under the name LambdaWrapper casts ColorLocals.LOCAL to. */
open class Palette(scheme: ColorScheme) : AppColors(scheme) {
    companion object {
        /** A correct answer's text (ColorTokens.correctText). */
        @JvmField val success: Long = ColorTokens.correctText
        /** DispatchContent's status text while its flag is set (GUESS: the failure colour, ColorTokens.wrongText). */
        @JvmField val highlight: Long = ColorTokens.wrongText
        /** Color.Blue: the layout-bounds debug stroke of BoundsLayoutNode (Compose's modifier bounds paint). */
        @JvmField val BOUNDS_COLOR: Long = Color.Blue.value.toLong()
        /** The R8 class-init read left before it (Color's $stable). */
        @JvmField val ID: Int = 0
    }
}
