@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** MaterialTheme's typography local (material3 LocalTypography), read as AppTypography. */
object TypographyLocals {
    private val made = ThemeCache<androidx.compose.material3.Typography, AppTypography> { TypeScale(it) }

    @JvmField
    val localTypography: ProvidableCompositionLocal<AppTypography> =
        compositionLocalWithComputedDefaultOf { made.get(LocalTypography.currentValue) }

    /** The same local (LambdaWrapper reads it as a TypeScale). */
    @JvmField
    val LOCAL: ProvidableCompositionLocal<AppTypography> = localTypography
}
