@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package app.core

import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * material3 AlertDialog as the quiz sheet calls it (QuizComposables.OptionList and the points
 * dialog): onDismissRequest, confirmButton, modifier, dismissButton, title, text (the icon is pruned),
 * shape, the four colours as packed longs, the tonal elevation in dp, properties; then R8's changed
 * and defaults words. A defaults bit (original positions: 2 modifier, 3 dismissButton, 7 shape, 8-11
 * colours, 12 elevation, 13 properties) takes the AlertDialog default. See alertDialog in AlertDialogs.kt.
 */
fun alertDialog(
    onDismissRequest: Action, confirmButton: Function2<Composer, Int, Any?>, modifier: Modifier?,
    dismissButton: Function2<Composer, Int, Any?>?, title: Function2<Composer, Int, Any?>?, text: Function2<Composer, Int, Any?>?,
    shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
    tonalElevation: Float, properties: DialogProperties?, composer: Composer, changed: Int, defaults: Int,
) {
    val block: @Composable () -> Unit = {
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        alertDialog(
            { onDismissRequest.invoke() },
            { ComposableBlock(confirmButton) },
            modifier ?: Modifier,
            dismissButton?.let { d -> @Composable { ComposableBlock(d) } },
            null,
            title?.let { t -> @Composable { ComposableBlock(t) } },
            text?.let { t -> @Composable { ComposableBlock(t) } },
            if (isDefault(7) || shape == null) AlertDialogDefaults.shape else shape,
            if (isDefault(8)) AlertDialogDefaults.containerColor.value.toLong() else containerColor,
            if (isDefault(9)) AlertDialogDefaults.iconContentColor.value.toLong() else iconContentColor,
            if (isDefault(10)) AlertDialogDefaults.titleContentColor.value.toLong() else titleContentColor,
            if (isDefault(11)) AlertDialogDefaults.textContentColor.value.toLong() else textContentColor,
            if (isDefault(12)) AlertDialogDefaults.TonalElevation.value else tonalElevation,
            properties ?: DialogProperties()
        )
    }
    (block as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

/** Runs a Java-made composable block (a Function2 of composer and flags) inside composition. */
@Composable
private fun ComposableBlock(block: Function2<Composer, Int, Any?>) {
    block.invoke(androidx.compose.runtime.currentComposer, 0)
}
