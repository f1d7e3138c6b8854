@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.text.input.KeyboardType

/** Compose's KeyboardType.toString for a raw keyboard-type int (ImeOptions.toString). */
object KeyboardTypeNames {
    @JvmStatic
    fun describe(value: Int): String = KeyboardType(value).toString()
}
