@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.ui.graphics.TransformOrigin

/**
 * b is Compose's TransformOrigin.Center as its packed long (the value tm1.i starts at).
 * c: GUESS, 0; tm1 reads it into an unused local.
 */
object jt3 {
    @JvmField
    val b: Long = TransformOrigin.Center.packedValue

    @JvmField
    val c: Int = 0
}
