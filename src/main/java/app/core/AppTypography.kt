package app.core

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The material3 Typography's styles the app reads (ThemeAccess.typography, TypographyLocals.localTypography). */
class AppTypography(typography: Typography) {
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall
    @JvmField val labelMedium: TextStyle = typography.labelMedium
    @JvmField val labelSmall: TextStyle = typography.labelSmall
}
