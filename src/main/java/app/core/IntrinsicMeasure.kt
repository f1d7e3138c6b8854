package app.core

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's WindowInsets under the name Java insets implement (UnionIntrinsicMeasure): left, top,
 * right and bottom are minIntrinsicWidth, minIntrinsicHeight, maxIntrinsicWidth and
 * maxIntrinsicHeight over the app's DensityConverter.
 */
interface IntrinsicMeasure : WindowInsets {
    fun minIntrinsicWidth(density: DensityConverter, direction: LayoutDirection): Int

    fun minIntrinsicHeight(density: DensityConverter): Int

    fun maxIntrinsicWidth(density: DensityConverter, direction: LayoutDirection): Int

    fun maxIntrinsicHeight(density: DensityConverter): Int

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        minIntrinsicWidth(density.toDensityConverter(), layoutDirection)

    override fun getTop(density: Density): Int = minIntrinsicHeight(density.toDensityConverter())

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        maxIntrinsicWidth(density.toDensityConverter(), layoutDirection)

    override fun getBottom(density: Density): Int = maxIntrinsicHeight(density.toDensityConverter())
}
