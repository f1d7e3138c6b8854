@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.text.input.KeyboardCapitalization

/** Compose's KeyboardCapitalization.toString for a raw capitalization int (ImeOptions.toString). */
fun describeGranularity(value: Int): String = KeyboardCapitalization(value).toString()
