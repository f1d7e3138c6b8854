@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as LayoutArrangement

/**
 * Compose's Arrangement under the app's name for the Java callers (Java can't pass a Dp): the
 * constants they read and the placement steps of the first-commit arrangement copies.
 */
object Arrangement {
    /** Arrangement.Start. */
    @JvmField val Start: LayoutArrangement.Horizontal = LayoutArrangement.Start
    @JvmField val start: LayoutArrangement.Horizontal = Start
    @JvmField val START: LayoutArrangement.Horizontal = Start
    @JvmField val a: LayoutArrangement.Horizontal = Start

    /** Arrangement.Top (the Column's leading edge). */
    @JvmField val Top: LayoutArrangement.Vertical = LayoutArrangement.Top
    @JvmField val Leading: LayoutArrangement.Vertical = Top
    /** The cloud-sync column's arrangement (DispatchContent kind 3): GUESSED as Top. */
    @JvmField val spacing: LayoutArrangement.Vertical = Top

    /** Arrangement.Center. */
    @JvmField val Center: LayoutArrangement.HorizontalOrVertical = LayoutArrangement.Center
    @JvmField val CENTER: LayoutArrangement.HorizontalOrVertical = Center

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun spacedBy(space: Float): LayoutArrangement.HorizontalOrVertical = LayoutArrangement.spacedBy(space.dp)

    /** Places the sizes one after another from 0 (Arrangement.placeLeftOrTop). */
    @JvmStatic
    fun b(size: IntArray, outPosition: IntArray, reverseInput: Boolean) =
        LayoutArrangement.placeLeftOrTop(size, outPosition, reverseInput)

    /** Places the sizes so the last ends at totalSize (Arrangement.placeRightOrBottom). */
    @JvmStatic
    fun c(totalSize: Int, size: IntArray, outPosition: IntArray, reverseInput: Boolean) =
        LayoutArrangement.placeRightOrBottom(totalSize, size, outPosition, reverseInput)
}
