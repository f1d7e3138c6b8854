package app.core

import androidx.compose.ui.graphics.Color

/**
 * The app's base colour scheme constants (packed), passed to FontSettingsKey.build (lightColorScheme)
 * for ChipStyles.palette. The field names were given by position, as if the 27 arguments filled
 * lightColorScheme's first 27 slots; the call's default mask places them elsewhere, so each comment says
 * the slot(s) the value really fills. The app's values are not in the code: these are plain light-theme
 * choices (indigo primary, teal secondary, orange tertiary, white surfaces, grey variants, red error).
 */
object PaletteColors {
    /** primary */
    @JvmField val primary: Long = Color(0xFF3F51B5).value.toLong()
    /** onPrimary, onSecondary, onTertiary, onError */
    @JvmField val onPrimary: Long = Color(0xFFFFFFFF).value.toLong()
    /** primaryContainer */
    @JvmField val primaryContainer: Long = Color(0xFFDDE1FF).value.toLong()
    /** onPrimaryContainer */
    @JvmField val onPrimaryContainer: Long = Color(0xFF00105C).value.toLong()
    /** secondary, onSecondaryContainer */
    @JvmField val inversePrimary: Long = Color(0xFF00796B).value.toLong()
    /** secondaryContainer */
    @JvmField val onSecondary: Long = Color(0xFFB2DFDB).value.toLong()
    /** tertiary, onTertiaryContainer */
    @JvmField val onSecondaryContainer: Long = Color(0xFFE65100).value.toLong()
    /** tertiaryContainer */
    @JvmField val onTertiary: Long = Color(0xFFFFE0B2).value.toLong()
    /** background */
    @JvmField val onTertiaryContainer: Long = Color(0xFFF7F8FC).value.toLong()
    /** onBackground */
    @JvmField val background: Long = Color(0xFF1B1C20).value.toLong()
    /** surface, surfaceContainerLowest */
    @JvmField val onBackground: Long = Color(0xFFFFFFFF).value.toLong()
    /** onSurface */
    @JvmField val surface: Long = Color(0xFF1B1C20).value.toLong()
    /** surfaceVariant, surfaceContainerLow */
    @JvmField val onSurface: Long = Color(0xFFECEEF4).value.toLong()
    /** onSurfaceVariant */
    @JvmField val surfaceVariant: Long = Color(0xFF5F6270).value.toLong()
    /** error, onErrorContainer */
    @JvmField val onSurfaceVariant: Long = Color(0xFFC62828).value.toLong()
    /** errorContainer */
    @JvmField val inverseSurface: Long = Color(0xFFFFDAD6).value.toLong()
    /** outline */
    @JvmField val error: Long = Color(0xFFB0B3C0).value.toLong()
    /** outlineVariant */
    @JvmField val onError: Long = Color(0xFFDCDFE8).value.toLong()
    /** surfaceContainer */
    @JvmField val errorContainer: Long = Color(0xFFF2F3F8).value.toLong()
}
