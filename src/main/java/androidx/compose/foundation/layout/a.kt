/*
 * Java entry points for the padding, offset and aspect-ratio modifiers. Dp values come in as plain
 * floats and are converted with .dp, and the masked variants put 0 dp in place of any parameter
 * whose bit is set.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * The app's minified name for PaddingKt, OffsetKt and AspectRatioKt. A set bit n of mask means
 * the n-th value parameter takes its default (0 dp).
 */
object a {
    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical; for example, mask 2 with (8, 4) gives 8
     * dp sides and 0 dp top and bottom.
     */
    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic fun d(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /**
     * The lambda's offset is read at placement with the Density, and it is in pixels, not dp.
     */
    @JvmStatic fun i(modifier: Modifier, offset: Function1<Density, IntOffset>): Modifier = modifier.offset(offset)

    @JvmStatic fun k(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    @JvmStatic fun l(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /**
     * Bits 1, 2, 4 and 8 map to start, top, end and bottom in that order, so mask 5 zeroes start
     * and end and keeps only top and bottom.
     */
    @JvmStatic fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.dp,
            if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp,
            if (mask and 8 != 0) 0.dp else bottom.dp
        )

    /** n with the vertical dp passed as an Int. */
    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Int, mask: Int): Modifier =
        n(modifier, horizontal, vertical.toFloat(), mask)
}
