package app.core

import androidx.compose.material3.ColorScheme

/** The theme colours (AppColors) under the name FileIo's buttons cast FontSettingsKey.LOCAL to. */
open class AppColorScheme(scheme: ColorScheme) : Palette(scheme) {
    /** The icon button's default colours, made once per scheme (material3 ColorScheme.defaultIconButtonColorsCached). */
    @JvmField var iconColors: IconColors? = null
}
