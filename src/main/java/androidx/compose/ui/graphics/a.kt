package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** The app's minified name for GraphicsLayerModifierKt. */
object a {
    @JvmStatic fun a(modifier: Modifier, block: Function1<GraphicsLayerScope, Unit>): Modifier = modifier.graphicsLayer(block)

    /**
     * graphicsLayer with shadowElevation (bit 5 of mask), shape (bit 11) and clip (bit 12); every
     * caller leaves the other parameters, among them first and third, at their defaults.
     */
    @JvmStatic fun b(modifier: Modifier, first: Float, shadowElevation: Float, third: Float, shape: Shape?, clip: Boolean, mask: Int): Modifier =
        modifier.graphicsLayer(
            shadowElevation = if (mask and 32 != 0) 0f else shadowElevation,
            shape = if (mask and 2048 != 0 || shape == null) RectangleShape else shape,
            clip = if (mask and 4096 != 0) false else clip
        )
}
