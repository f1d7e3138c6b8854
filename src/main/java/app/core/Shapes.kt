package app.core

import androidx.compose.ui.graphics.Shape

/** The app's theme shapes under NoteUtils' names: ShapeTokens' small and medium shapes. */
object Shapes {
    @JvmField val small: Shape = ShapeTokens.smallShape
    @JvmField val medium: Shape = ShapeTokens.mediumShape

    /** CircleShape: FileIo.backButton's round clip. */
    @JvmField val ROUNDED: Shape = androidx.compose.foundation.shape.CircleShape

    /** The large rounded card shape (QuizCardContent's finish button): ShapeTokens.large. GUESS. */
    @JvmField val ROUNDED_LARGE: Shape = ShapeTokens.large
}
