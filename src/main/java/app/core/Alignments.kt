package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/**
 * The Compose alignments under the names the app reads (several names for one value). Each is
 * typed as the real BiasAlignment class so that it can be stored as Alignment, Alignment.Horizontal
 * or Alignment.Vertical.
 */
object Alignments {
    @JvmField val topStart = Alignment.TopStart as BiasAlignment
    @JvmField val TOP_START = topStart
    @JvmField val alignTopStart = topStart
    @JvmField val boxAlignment = topStart
    @JvmField val topCenter = Alignment.TopCenter as BiasAlignment
    @JvmField val alignTopCenter = topCenter
    @JvmField val topEnd = Alignment.TopEnd as BiasAlignment
    @JvmField val center = Alignment.Center as BiasAlignment
    @JvmField val CENTER = center
    @JvmField val alignCenter = center
    @JvmField val boxContent = center
    @JvmField val bottomCenter = Alignment.BottomCenter as BiasAlignment

    @JvmField val start = Alignment.Start as BiasAlignment.Horizontal
    @JvmField val START = start
    @JvmField val horizontalStart = start
    @JvmField val biasMinusOne = start
    @JvmField val columnAlignment = start
    @JvmField val centerHorizontally = Alignment.CenterHorizontally as BiasAlignment.Horizontal
    @JvmField val biasZero = centerHorizontally

    @JvmField val top = Alignment.Top as BiasAlignment.Vertical
    @JvmField val TOP = top
    @JvmField val centerVertically = Alignment.CenterVertically as BiasAlignment.Vertical
    @JvmField val CENTER_VERTICALLY = centerVertically
    @JvmField val CENTER_VERTICAL = centerVertically
    @JvmField val fractionZero = centerVertically
    @JvmField val rowVertical = centerVertically
}
