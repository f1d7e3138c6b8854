package app.core

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** DpSize(width.dp, height.dp) for Java callers (DrawParams2's 48 x 48 touch-target size), as the packed long. */
object SizePacker {
    @JvmStatic @JvmName("pack") fun pack(width: Float, height: Float): DpSize = DpSize(width.dp, height.dp)
}
