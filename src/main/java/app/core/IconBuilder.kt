package app.core

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.dp

/**
 * material-icons' materialIcon(name, autoMirror) under the caller's name: Compose's
 * ImageVector.Builder at 24dp x 24dp on a 24 x 24 viewport; build() is the real build().
 * VectorBuilder is the same thing under another name.
 */
open class IconBuilder(name: String, autoMirror: Boolean) {
    @JvmField
    val builder = ImageVector.Builder(
        name = name, defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f, autoMirror = autoMirror
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** material-icons' materialPath: the real addPath with the icon defaults and the given fill. */
        @JvmStatic
        fun addPath(iconBuilder: IconBuilder, pathData: List<PathNode>, fill: SolidBrush) {
            iconBuilder.builder.addPath(
                pathData = pathData, pathFillType = DefaultFillType, name = "", fill = fill.brush,
                fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f
            )
        }
    }
}

/** The icon fill under the caller's name: holds Compose's SolidColor of the packed colour. */
open class SolidBrush(color: Long) {
    @JvmField
    val brush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))
}
