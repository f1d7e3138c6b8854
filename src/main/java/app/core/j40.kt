@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3's LocalColorScheme under its minified name: reads the real local as an h40. */
object j40 {
    @JvmField
    val a: ProvidableCompositionLocal<h40> = compositionLocalWithComputedDefaultOf { h40(LocalColorScheme.currentValue) }
}
