@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** MaterialTheme's color scheme local (material3 LocalColorScheme), read as AppColors. */
object ColorLocals {
    private val made = ThemeCache(::AppColorScheme)

    @JvmField
    val localColors: ProvidableCompositionLocal<AppColors> =
        compositionLocalWithComputedDefaultOf { made.get(LocalColorScheme.currentValue) }

    /** The same local (LambdaWrapper reads it as a Palette). */
    @JvmField
    val LOCAL: ProvidableCompositionLocal<AppColors> = localColors

    /** The same local under the name AnalysisConfirmContent reads. */
    @JvmField
    val LOCAL_COLORS: ProvidableCompositionLocal<AppColors> = localColors
}
