@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.text.input.ImeAction

/** Compose's ImeAction.toString for a raw IME-action int (ImeOptions.toString). */
object ImeActionNames {
    @JvmStatic
    fun describe(value: Int): String = ImeAction(value).toString()
}
