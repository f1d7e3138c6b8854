package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The study card's rounded shape (summary clip and submit button, StudyCardScreen). GUESS: the 14 step, ShapeTokens.mediumShape. */
object px2 {
    // b is an l33 (a Shape) because the book screens and StudyCardScreen declare it so.
    @JvmField val b: l33 = l33(ShapeTokens.mediumShape)

    // The book screens' shapes. GUESS: the corner sizes (c cards 16dp, a tags 6dp, a() fields and
    // buttons 12dp).
    @JvmField val c: l33 = l33(RoundedCornerShape(16.dp))
    @JvmField val a: l33 = l33(RoundedCornerShape(6.dp))
    private val field: l33 = l33(RoundedCornerShape(12.dp))

    @JvmStatic fun a(): l33 = field
}
