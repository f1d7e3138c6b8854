package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement under its minified name, with the members callers use; Java passes Dp as a float. */
object ki {
    /** Arrangement.Start. */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top. */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.End (the book form's button row). GUESS: the row's arrangement is not shown by the code. */
    @JvmField val b: Arrangement.Horizontal = Arrangement.End

    /** Arrangement.Center (the book list's centred "+" row). GUESS, as b. */
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
