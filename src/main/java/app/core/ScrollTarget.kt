package app.core

import androidx.compose.ui.semantics.SemanticsNode

/** The node SpeedSampler scrolls through its ScrollByOffset semantics action. */
interface ScrollTarget {
    val semanticsNode: SemanticsNode
}
