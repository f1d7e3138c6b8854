package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset

/** Compose calls Java can't make (inline-class values), for GraphicsLayerBlock. */
object GraphicsLayerBlockJoins {
    /** GraphicsLayerScope.transformOrigin = the TransformOrigin packed as two floats (x high, y low). */
    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, packed: Long) {
        scope.transformOrigin = TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }

    /** The boxed IntOffset of a packed x (high 32 bits) / y (low 32 bits), as Modifier.offset's block returns it. */
    @JvmStatic
    fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}
