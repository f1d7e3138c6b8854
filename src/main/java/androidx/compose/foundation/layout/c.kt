@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's minified name for SizeKt: Java callers pass Dp values as plain floats. */
object c {
    /** FillWholeMaxHeight, i.e. Modifier.fillMaxHeight(). */
    @JvmField val b: FillElement = Modifier.fillMaxHeight() as FillElement

    /** FillWholeMaxSize, i.e. Modifier.fillMaxSize(). */
    @JvmField val c: FillElement = Modifier.fillMaxSize() as FillElement

    /** Modifier.fillMaxSize(). */
    @JvmStatic fun d(): Modifier = Modifier.fillMaxSize()

    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun f(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun h(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(size.dp)

    @JvmStatic fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** sizeIn as the menu items use it: min width, the 48 dp item height as min height, max width. */
    @JvmStatic fun r(modifier: Modifier, minWidth: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(minWidth = minWidth.dp, minHeight = 48.dp, maxWidth = maxWidth.dp)

    @JvmStatic fun s(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** widthIn(max = width). */
    @JvmStatic fun t(modifier: Modifier, width: Float): Modifier = modifier.widthIn(max = width.dp)

    /** wrapContentSize() with its defaults. */
    @JvmStatic fun v(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()

    /** size(size) for a caller passing the dp as an Int. */
    @JvmStatic fun o(modifier: Modifier, size: Int): Modifier = o(modifier, size.toFloat())

    /** width(width) for a caller passing the dp as an Int. */
    @JvmStatic fun s(modifier: Modifier, width: Int): Modifier = s(modifier, width.toFloat())
}
