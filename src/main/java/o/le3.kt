package o

import androidx.compose.ui.geometry.Size

/** Compose geometry Size read from its packed Long: c = width. */
object le3 {
    @JvmStatic
    fun c(size: Long): Float = Size(size).width
}
