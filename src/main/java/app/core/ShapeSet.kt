/*
 * Builds a four-corner rounded CornerBasedShape whose outline, equality, hash and text all come
 * from a private RoundedCornerShape with the same corners, so it draws and compares like one.
 */
package app.core

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection

/**
 * A shape with four rounded corners (ShapeTokens' shapes): foundation's RoundedCornerShape, which is
 * final, so this CornerBasedShape outlines itself through one.
 */
class ShapeSet(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart), ShapeType, ShapeSpec, CornerShape {
    /**
     * Built once from the constructor corners; CornerBasedShape resolves the corner sizes to
     * pixels before calling createOutline.
     */
    private val rounded = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    /**
     * Returns a new ShapeSet so shapes copied through CornerBasedShape.copy keep this type.
     */
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): CornerBasedShape =
        ShapeSet(topStart, topEnd, bottomEnd, bottomStart)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection,
    ): Outline = rounded.createOutline(size, topStart, topEnd, bottomEnd, bottomStart, layoutDirection)

    /**
     * Equal only to another ShapeSet whose delegate has the same four corners.
     */
    override fun equals(other: Any?): Boolean = other is ShapeSet && rounded == other.rounded

    override fun hashCode(): Int = rounded.hashCode()

    override fun toString(): String = rounded.toString()
}
