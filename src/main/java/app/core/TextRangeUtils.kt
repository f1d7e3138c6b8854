@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.ui.text.TextRange

/** Compose TextRange members on the packed range (Java can't call the inline class's members). */
object TextRangeUtils {
    /** TextRange.Zero. */
    @JvmField val ZERO: Long = TextRange.Zero.packedValue

    @JvmStatic fun start(range: Long): Int = TextRange(range).start

    @JvmStatic fun end(range: Long): Int = TextRange(range).end

    @JvmStatic fun min(range: Long): Int = TextRange(range).min

    @JvmStatic fun isCollapsed(range: Long): Boolean = TextRange(range).collapsed

    @JvmStatic fun isReversed(range: Long): Boolean = TextRange(range).reversed

    /** TextRange equality. */
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = TextRange(a) == TextRange(b)
}
