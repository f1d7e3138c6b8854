package app.core

import androidx.compose.ui.graphics.Color

/**
 * The quiz's answer colours (packed). The app's values are not in the code: these are plain readable
 * choices (green for right, red for wrong, grey for muted text).
 */
object ColorTokens {
    @JvmField val correctText: Long = Color(0xFF2E7D32).value.toLong()
    @JvmField val correctBackground: Long = Color(0xFFE8F5E9).value.toLong()
    @JvmField val wrongText: Long = Color(0xFFC62828).value.toLong()
    @JvmField val wrongBackground: Long = Color(0xFFFFEBEE).value.toLong()
    @JvmField val muted: Long = Color(0xFF757575).value.toLong()
}
