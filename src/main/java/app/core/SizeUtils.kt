package app.core

import androidx.compose.ui.geometry.Size

/** Size helpers for Java callers holding the packed long (DrawParams): Size equality and Size.toString(). */
object SizeUtils {
    @JvmStatic fun isSameSize(first: Long, second: Long): Boolean = Size(first) == Size(second)

    @JvmStatic fun describe(size: Long): String = Size(size).toString()
}
