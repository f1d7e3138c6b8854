@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.fromToken
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified

/**
 * The app's theme colours: the material3 ColorScheme's slots as packed Color longs (Java and the lowered
 * code can't take a Color), under the slot names and under the role names the app's code reads.
 * `(composer.consume(ColorLocals.localColors) as AppColors).primary`, ThemeAccess.colors(composer).primary
 * and `((FontSettings) composer.consume(FontSettingsKey.LOCAL)).accentColor` all read the current
 * MaterialTheme scheme. Palette, AppColorScheme and FontSettings are this class under the other names
 * the code casts to (each extends the one before), so one object answers every cast.
 */
open class AppColors(scheme: ColorScheme) {
    /** The material3 scheme these values come from (MaterialTheme's colorScheme). */
    @JvmField val colorScheme: ColorScheme = scheme

    @JvmField val primary: Long = scheme.primary.value.toLong()
    @JvmField val onPrimary: Long = scheme.onPrimary.value.toLong()
    @JvmField val primaryContainer: Long = scheme.primaryContainer.value.toLong()
    @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val surface: Long = scheme.surface.value.toLong()
    @JvmField val surfaceVariant: Long = scheme.surfaceVariant.value.toLong()
    @JvmField val surfaceContainerHigh: Long = scheme.surfaceContainerHigh.value.toLong()
    @JvmField val outline: Long = scheme.outline.value.toLong()
    @JvmField val outlineVariant: Long = scheme.outlineVariant.value.toLong()
    @JvmField val onPrimaryContainer: Long = scheme.onPrimaryContainer.value.toLong()
    @JvmField val background: Long = scheme.background.value.toLong()
    @JvmField val error: Long = scheme.error.value.toLong()
    @JvmField val surfaceTint: Long = scheme.surfaceTint.value.toLong()

    // Roles under the names StudyScreenKt.SettingRow reads (GUESS: the slots are the usual material3
    // ones for these roles; the code does not name them).
    /** The settings row's icon box. */
    @JvmField val iconBackground: Long = primaryContainer
    /** The text on the icon box. */
    @JvmField val iconText: Long = onPrimaryContainer
    /** A row's label. */
    @JvmField val labelText: Long = onSurface
    /** Secondary text (a row's value, its chevron). */
    @JvmField val secondaryText: Long = onSurfaceVariant

    // The role names the rest of the app reads (FontSettings, AppColorScheme, Palette, Theme.colors),
    // each mapped to the slot its use shows (main text, secondary text, accent, error, backgrounds).
    /** Accent: selected items, links, emphasised labels, text buttons (primary). */
    @JvmField val accent: Long = primary
    @JvmField val accentColor: Long = primary
    @JvmField val emphasisColor: Long = primary
    @JvmField val highlightColor: Long = primary
    @JvmField val linkColor: Long = primary
    /** ChapterComposablesKt's text-button and chip colour (primary). */
    @JvmField val value: Long = primary
    /** Behind a selected item (primaryContainer). */
    @JvmField val accentContainer: Long = primaryContainer
    /** Main text (onSurface). */
    @JvmField val bodyColor: Long = onSurface
    @JvmField val contentColor: Long = onSurface
    @JvmField val primaryTextColor: Long = onSurface
    @JvmField val textPrimary: Long = onSurface
    @JvmField val textColor: Long = onSurface
    /** Secondary, muted and hint text (onSurfaceVariant). */
    @JvmField val secondaryColor: Long = onSurfaceVariant
    @JvmField val secondaryTextColor: Long = onSurfaceVariant
    @JvmField val textSecondary: Long = onSurfaceVariant
    @JvmField val muted: Long = onSurfaceVariant
    @JvmField val mutedColor: Long = onSurfaceVariant
    @JvmField val mutedTextColor: Long = onSurfaceVariant
    @JvmField val hintColor: Long = onSurfaceVariant
    @JvmField val labelColor: Long = onSurfaceVariant
    /** Faintest text (outline); read as getTextTertiary(). */
    val textTertiary: Long get() = outline
    /** Warnings, errors and destructive text buttons (error). */
    @JvmField val alertColor: Long = error
    @JvmField val danger: Long = error
    /** LabeledButtonContent's "删除" / "取消排队" text-button colour (error). */
    @JvmField val scale: Long = error
    /** Backgrounds. */
    @JvmField val backgroundColor: Long = background
    @JvmField val surfaceColor: Long = surface
    /** Chips, progress tracks and input fields (surfaceVariant). */
    @JvmField val chipColor: Long = surfaceVariant
    @JvmField val trackColor: Long = surfaceVariant
    @JvmField val fieldBackground: Long = surfaceVariant
    /** Borders. */
    @JvmField val outlineColor: Long = outline
    @JvmField val borderColor: Long = outlineVariant
    /** The tonal-elevation tint (surfaceTint). */
    @JvmField val tintColor: Long = surfaceTint
    /** An enabled app button / toggle: surface container, onSurface content. */
    @JvmField val container: Long = surface
    @JvmField val content: Long = onSurface
    /** Disabled buttons, as material3's ButtonDefaults: onSurface at 12% (fill, edge) and 38% (content). */
    @JvmField val disabledContainer: Long = ColorValue.withAlpha(0.12f, onSurface)
    @JvmField val disabledContent: Long = ColorValue.withAlpha(0.38f, onSurface)
    @JvmField val disabledOutline: Long = ColorValue.withAlpha(0.12f, onSurface)

    companion object {
        // App colour constants read statically (values chosen here: the code does not hold them).
        @JvmField val correct: Long = ColorTokens.correctText
        @JvmField val CORRECT_ANSWER: Long = ColorTokens.correctText
        @JvmField val wrong: Long = ColorTokens.wrongText
        @JvmField val WRONG_ANSWER: Long = ColorTokens.wrongText
        @JvmField val ACCENT: Long = BaseColors.primary
        @JvmField val buttonColor: Long = BaseColors.primary
        @JvmField val ON_ACCENT: Long = ColorValue.white
        /** ComposeCardLambda kind 1's note under the key-point count. GUESS: Compose's plain grey. */
        @JvmField val hint: Long = Color.Gray.value.toLong()

        /**
         * material3 lightColorScheme(...) called the lowered way: [values] go, in order, to the slots
         * whose bit is clear in [mask] (bit n = n-th parameter: primary, onPrimary, ... surfaceDim); the
         * other slots take lightColorScheme's defaults.
         */
        @JvmStatic
        fun lightScheme(values: LongArray, mask: Long): ColorScheme {
            val given = placeValues(values, mask)
            val base = lightColorScheme(primary = given[0]?.let { Color(it.toULong()) } ?: lightColorScheme().primary)
            return withSlots(base, given)
        }

        /** ColorScheme.copy(...) called the lowered way: as [lightScheme], over [base]'s slots. */
        @JvmStatic
        fun copyScheme(base: ColorScheme, values: LongArray, mask: Long): ColorScheme =
            withSlots(base, placeValues(values, mask))

        /**
         * ColorScheme.fromToken for the token ordinal the app's code passes. The app was built against a
         * material3 whose ColorSchemeKeyTokens has one more entry before OnSurface (18 = OnSurface,
         * 19 = OnSurfaceVariant, 26 = Primary, as RadioButton's defaults show), so it is one higher here.
         */
        @JvmStatic
        fun fromToken(scheme: ColorScheme, ordinal: Int): Long =
            scheme.fromToken(ColorSchemeKeyTokens.entries[ordinal - 1]).value.toLong()

        /** material3 contentColorFor(color): the scheme's matching content colour, else LocalContentColor. */
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun contentColorFor(color: Long, composer: Composer): Long {
            val c = composer.consume(LocalColorScheme).contentColorFor(Color(color.toULong()))
            return (if (c.isSpecified) c else composer.consume(LocalContentColor)).value.toLong()
        }

        private fun placeValues(values: LongArray, mask: Long): Array<Long?> {
            val slots = arrayOfNulls<Long>(36)
            var next = 0
            for (i in 0 until 36) {
                if ((mask shr i) and 1L == 0L && next < values.size) slots[i] = values[next++]
            }
            return slots
        }

        private fun withSlots(b: ColorScheme, s: Array<Long?>): ColorScheme {
            fun c(i: Int, d: Color): Color = s[i]?.let { Color(it.toULong()) } ?: d
            return b.copy(
                primary = c(0, b.primary), onPrimary = c(1, b.onPrimary),
                primaryContainer = c(2, b.primaryContainer), onPrimaryContainer = c(3, b.onPrimaryContainer),
                inversePrimary = c(4, b.inversePrimary), secondary = c(5, b.secondary), onSecondary = c(6, b.onSecondary),
                secondaryContainer = c(7, b.secondaryContainer), onSecondaryContainer = c(8, b.onSecondaryContainer),
                tertiary = c(9, b.tertiary), onTertiary = c(10, b.onTertiary),
                tertiaryContainer = c(11, b.tertiaryContainer), onTertiaryContainer = c(12, b.onTertiaryContainer),
                background = c(13, b.background), onBackground = c(14, b.onBackground),
                surface = c(15, b.surface), onSurface = c(16, b.onSurface),
                surfaceVariant = c(17, b.surfaceVariant), onSurfaceVariant = c(18, b.onSurfaceVariant),
                surfaceTint = c(19, b.surfaceTint), inverseSurface = c(20, b.inverseSurface),
                inverseOnSurface = c(21, b.inverseOnSurface), error = c(22, b.error), onError = c(23, b.onError),
                errorContainer = c(24, b.errorContainer), onErrorContainer = c(25, b.onErrorContainer),
                outline = c(26, b.outline), outlineVariant = c(27, b.outlineVariant), scrim = c(28, b.scrim),
                surfaceBright = c(29, b.surfaceBright), surfaceContainer = c(30, b.surfaceContainer),
                surfaceContainerHigh = c(31, b.surfaceContainerHigh),
                surfaceContainerHighest = c(32, b.surfaceContainerHighest),
                surfaceContainerLow = c(33, b.surfaceContainerLow),
                surfaceContainerLowest = c(34, b.surfaceContainerLowest), surfaceDim = c(35, b.surfaceDim),
            )
        }
    }
}
