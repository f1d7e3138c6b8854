/*
 * Compose font weights as static Java fields; regular and normal hold the same Normal weight.
 */
package app.core

import androidx.compose.ui.text.font.FontWeight

/** FontWeight constants. */
object FontWeights {
    @JvmField val light = FontWeight.Light
    @JvmField val normal = FontWeight.Normal
    @JvmField val medium = FontWeight.Medium
    @JvmField val semiBold = FontWeight.SemiBold
    @JvmField val bold = FontWeight.Bold
    @JvmField val regular = FontWeight.Normal
}
