package app.core

import androidx.compose.ui.graphics.Shape

/** The chapter chip's round shape (ChapterComposablesKt.ChipButton). GUESS: the full 50% shape, ShapeTokens.fullShape. */
object ShapeDefaults {
    @JvmField val ROUNDED: CornerShape = object : CornerShape, Shape by ShapeTokens.fullShape {}

    /** CircleShape (the search field's clear button). */
    @JvmField val circle: Shape = androidx.compose.foundation.shape.CircleShape
}
