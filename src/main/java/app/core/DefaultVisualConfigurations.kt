package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * MaterialTheme(colorScheme, shapes, typography, content), as ChipStyles calls it lowered (shapes null
 * with default bit 1 set): the app's theme root, so material3 components and the app's theme locals
 * (FontSettingsKey, LocalStringResources, ColorLocals, TypographyLocals, all read from MaterialTheme's
 * locals) see the same scheme. SurfaceThemeKt.provideSurfaceTheme is the app's lowered copy of it.
 */
object DefaultVisualConfigurations {
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun theme(
        colors: AppColors,
        shapes: Shapes? = null,
        typography: AppTypography,
        content: Function2<*, *, *>,
    ) {
        val block = content as Function2<Composer, Int, Any?>
        MaterialTheme(
            colorScheme = colors.colorScheme,
            shapes = shapes ?: MaterialTheme.shapes,
            typography = typography.material,
        ) {
            block.invoke(currentComposer, 0)
        }
    }
}
