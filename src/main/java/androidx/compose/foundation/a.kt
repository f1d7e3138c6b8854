/*
 * Adapts Compose foundation's background and click modifiers to Java-friendly signatures. Colors
 * arrive as packed Long values and become Color again through an unsigned reinterpretation. The
 * clickable variants take a mask whose set bits swap a parameter for its default (enabled true,
 * label or long-click null) before forwarding to the real modifier. onClick is never masked, and f
 * wraps its Any?-returning callback in a lambda that returns Unit.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The app's minified name for BackgroundKt and ClickableKt. A set bit n of mask means the n-th
 * value parameter of the real function takes its default.
 */
object a {
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /**
     * The Long holds the Color's packed bits, and toULong keeps them unchanged, so a negative Long
     * with high bits set still gives a valid color rather than a range error.
     */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * Same as b with the shape fixed to RectangleShape.
     */
    @JvmStatic fun c(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)

    /** clickable(interactionSource, indication, enabled, onClickLabel, onClick). */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int
    ): Modifier = modifier.clickable(
        interactionSource, indication,
        enabled = if (mask and 4 != 0) true else enabled,
        onClickLabel = if (mask and 8 != 0) null else onClickLabel,
        onClick = onClick
    )

    /** clickable(enabled, onClickLabel, onClick). */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = { onClick() }
        )

    /** combinedClickable(enabled, onLongClick, onClick). */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun h(modifier: Modifier, enabled: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.combinedClickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onLongClick = if (mask and 16 != 0) null else onLongClick,
            onClick = onClick
        )
}
