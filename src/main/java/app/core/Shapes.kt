package app.core

import androidx.compose.ui.graphics.Shape

/** The app's theme shapes under NoteUtils' names: ShapeTokens' small and medium shapes. */
object Shapes {
    @JvmField val small: Shape = ShapeTokens.smallShape
    @JvmField val medium: Shape = ShapeTokens.mediumShape
}
