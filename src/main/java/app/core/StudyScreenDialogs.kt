@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * material3 AlertDialog without an icon, as the lowered dialogs call it (kk1.b): title and text
 * come in the icon's absence, colors as packed Longs, the tonal elevation as a float of dp;
 * changed and defaults keep AlertDialog's parameter positions.
 */
fun DrawSurface(
    onDismissRequest: Function0<*>, confirmButton: Function2<*, *, *>?, modifier: Modifier?,
    dismissButton: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?,
    containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
    tonalElevation: Float, properties: DialogProperties?, composer: Composer, changed: Int, defaults: Int,
) = kk1.b(
    onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, defaults,
)
