@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.ui.geometry.toStringAsFixed

/** Path joining under the name FileUtils: the same as joinPath (File(parent, child).path). */
object FileUtils {
    /** ChapterActionLambda kind 8 restarts it, see ChapterActionLambdaJoins.RenderTitle. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderTitle(title: String) = ChapterActionLambdaJoins.RenderTitle(title)

    @JvmStatic
    fun join(parent: String, child: String): String = joinPath(parent, child)

    @JvmStatic
    fun joinPath(parent: String, child: String): String = app.core.joinPath(parent, child)

    /** The same join. */
    @JvmStatic
    fun resolvePath(parent: String, child: String): String = joinPath(parent, child)

    /** File(path).deleteRecursively(). */
    @JvmStatic
    fun deleteRecursively(path: String): Boolean = java.io.File(path).deleteRecursively()

    /** Compose geometry's Float.toStringAsFixed(1) (Rect.toString). */
    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun formatFloat(value: Float): String = value.toStringAsFixed(1)

    /** Compose runtime's currentThreadId() (the transparent snapshot's owning thread). */
    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun now(): Long = androidx.compose.runtime.internal.currentThreadId()

    /** A fresh SupervisorJob() for an app-wide scope (one failing child does not cancel the others). */
    @JvmStatic
    fun newJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

    /**
     * Material3's HorizontalDivider(modifier, thickness, color) under the name LayoutUpdater calls
     * (GUESS: Horizontal rather than Vertical; the signature fits both).
     */
    @JvmStatic
    @JvmName("updateSelectionHandles")
    @androidx.compose.runtime.Composable
    fun updateSelectionHandles(
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        thickness: androidx.compose.ui.unit.Dp = androidx.compose.material3.DividerDefaults.Thickness,
        color: androidx.compose.ui.graphics.Color = androidx.compose.material3.DividerDefaults.color,
    ) = androidx.compose.material3.HorizontalDivider(modifier, thickness, color)
}
