package app.core

import androidx.compose.ui.layout.ContentScale

/** ContentScale constants. */
object ContentScales {
    @JvmField val fit: ContentScale = ContentScale.Fit
    @JvmField val crop: ContentScale = ContentScale.Crop
}
