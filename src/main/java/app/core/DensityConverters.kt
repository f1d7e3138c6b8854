package app.core

import androidx.compose.ui.unit.Density

/** The app's DensityConverter view of a Compose Density (reads density and fontScale on each call). */
fun Density.toDensityConverter(): DensityConverter {
    val density = this
    return object : DensityConverter {
        override fun getDensity(): Float = density.density

        override fun getFontScale(): Float = density.fontScale
    }
}
