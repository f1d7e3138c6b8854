package app.core

import androidx.compose.ui.unit.IntOffset

/** Compose calls Java can't make (inline-class values), for ModeCallbackLambda. */
object ModeCallbackJoins {
    /** The packed x (high 32 bits) / y (low 32 bits) of a boxed IntOffset; GraphicsLayerBlockJoins.intOffset boxes it again. */
    @JvmStatic
    fun packedIntOffset(offset: Any?): Long {
        val o = offset as IntOffset
        return (o.x.toLong() shl 32) or (o.y.toLong() and 0xFFFFFFFFL)
    }
}
