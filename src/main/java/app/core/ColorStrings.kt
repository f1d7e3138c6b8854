package app.core

import androidx.compose.ui.graphics.Color

/** Color.toString() of a packed Color (Java can't call the inline class's toString-impl). */
object ColorStrings {
    @JvmStatic
    fun of(color: Long): String = Color(color.toULong()).toString()
}
