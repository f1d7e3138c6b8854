@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** A Box's measure policy under the minified type name BookScreensKt declares; as [BoxPolicy]. */
class g02(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is g02 && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}

/** A Row's measure policy under the minified type name BookScreensKt declares; as [ColumnPolicy]. */
class w33(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is w33 && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}

/** A Column's measure policy under the minified type name BookScreensKt declares; as [ColumnPolicy]. */
class t40(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is t40 && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}

/** BoxKt under its minified name. */
object uq {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints), the lowered Box's policy. */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): g02 =
        g02(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))

    /** Box(modifier): an empty box. */
    @JvmStatic @Composable fun a(modifier: Modifier) = Box(modifier)
}

/** RowKt under its minified name: rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
object v33 {
    @JvmStatic @Composable fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical): w33 =
        w33(rowMeasurePolicy(horizontalArrangement, verticalAlignment))
}

/** ColumnKt under its minified name: columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object r40 {
    @JvmStatic @Composable fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal): t40 =
        t40(columnMeasurePolicy(verticalArrangement, horizontalAlignment))
}

/**
 * Alignment.Companion under its minified name, the members whose value the lowered calls show:
 * F CenterVertically (a Row's explicit alignment), E Top and H Start (the Row / Column defaults),
 * u TopStart (the Box default).
 */
object ja4 {
    @JvmField val F: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val E: Alignment.Vertical = Alignment.Top
    @JvmField val H: Alignment.Horizontal = Alignment.Start
    @JvmField val u: Alignment = Alignment.TopStart
    // Box contentAlignments of the book screens, not shown by the code: GUESS z and y Center (the
    // centred labels of the delete/reset/add boxes and the header icon box), A CenterEnd (the swipe
    // background, revealed at the right edge).
    @JvmField val z: Alignment = Alignment.Center
    @JvmField val y: Alignment = Alignment.Center
    @JvmField val A: Alignment = Alignment.CenterEnd
}
