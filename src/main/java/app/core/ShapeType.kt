package app.core

import androidx.compose.ui.graphics.Shape

/** The type of ShapeTokens' shapes as the quiz composables declare them (every ShapeSet is one). */
interface ShapeType : Shape
