package app.core

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's theme text styles: the material3 Typography's slots, under the slot names and the role names
 * the app's code reads (ThemeAccess.typography, TypographyLocals.localTypography, and the Typography /
 * TextStyles / TypeScale / ix3 casts of LocalStringResources: those classes extend this one, so one object
 * answers every cast).
 */
open class AppTypography(typography: Typography) {
    /** material3's default Typography(). */
    constructor() : this(Typography())

    /** The material3 Typography these styles come from (MaterialTheme's typography). */
    @JvmField val material: Typography = typography

    @JvmField val displayLarge: TextStyle = typography.displayLarge
    @JvmField val displayMedium: TextStyle = typography.displayMedium
    @JvmField val displaySmall: TextStyle = typography.displaySmall
    @JvmField val headlineLarge: TextStyle = typography.headlineLarge
    @JvmField val headlineMedium: TextStyle = typography.headlineMedium
    @JvmField val headlineSmall: TextStyle = typography.headlineSmall
    @JvmField val titleLarge: TextStyle = typography.titleLarge
    @JvmField val titleMedium: TextStyle = typography.titleMedium
    @JvmField val titleSmall: TextStyle = typography.titleSmall
    @JvmField val bodyLarge: TextStyle = typography.bodyLarge
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall
    @JvmField val labelLarge: TextStyle = typography.labelLarge
    @JvmField val labelMedium: TextStyle = typography.labelMedium
    @JvmField val labelSmall: TextStyle = typography.labelSmall

    // Styles under the names StudyScreenKt.SettingRow reads (GUESS: the code does not name them).
    /** A settings row's label (also QuizComposables' option label). */
    @JvmField val labelStyle: TextStyle = bodyLarge
    /** A settings row's value. */
    @JvmField val valueStyle: TextStyle = bodyMedium
    /** A settings row's chevron. */
    @JvmField val chevronStyle: TextStyle = titleMedium

    // The role names the rest of the app reads, each mapped to the slot its use shows.
    /** Titles and headings (titleMedium). */
    @JvmField val titleStyle: TextStyle = titleMedium
    @JvmField val headingStyle: TextStyle = titleMedium
    @JvmField val heading: TextStyle = titleMedium
    /** An emphasised line (titleSmall). */
    @JvmField val emphasis: TextStyle = titleSmall
    /** Body text (bodyMedium). */
    @JvmField val bodyStyle: TextStyle = bodyMedium
    @JvmField val bodyText: TextStyle = bodyMedium
    @JvmField val body: TextStyle = bodyMedium
    /** Small body text, hints and notes (bodySmall). */
    @JvmField val smallBodyStyle: TextStyle = bodySmall
    @JvmField val smallStyle: TextStyle = bodySmall
    @JvmField val smallText: TextStyle = bodySmall
    /** Captions and small labels (labelSmall). */
    @JvmField val captionStyle: TextStyle = labelSmall
    /** Button and strong labels (labelLarge). */
    @JvmField val strongLabelStyle: TextStyle = labelLarge
    @JvmField val label: TextStyle = labelLarge

    companion object {
        /** material3's default Typography(), the typography ChipStyles' theme passes. */
        @JvmField val DEFAULT: AppTypography = AppTypography()
    }
}
