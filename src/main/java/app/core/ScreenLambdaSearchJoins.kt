package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

// Pieces the search dialog (ScreenLambda case 2) calls that the first commit names but does not hold.

/** BasicTextField with the given style and a solid cursor colour (packed). */
@Composable
fun searchTextField(value: String, onValueChange: (String) -> Any?, modifier: Modifier, textStyle: TextStyle,
    singleLine: Boolean, cursorColor: Long) {
    BasicTextField(value = value, onValueChange = { onValueChange(it) }, modifier = modifier, textStyle = textStyle,
        singleLine = singleLine, cursorBrush = SolidColor(Color(cursorColor.toULong())))
}

/** DropdownMenu(expanded, onDismissRequest, modifier) { content } */
@Composable
fun appDropdown(expanded: Boolean, onDismiss: () -> Any?, modifier: Modifier, content: Any?) {
    // The content comes as the app's composable lambda (i60); it is run in the menu's column.
    val body = content as androidx.compose.runtime.internal.ComposableLambda
    DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss() }, modifier = modifier) {
        body.invoke(this, currentComposer, 0)
    }
}

/** The question-type menu's items: each option (a ChunkPair of type and label) picks its type and closes the menu. */
@Composable
fun questionTypeMenuItems(scope: ColumnScope, options: List<*>, selected: MutableState<Any?>, expanded: MutableState<Any?>) {
    for (option in options) {
        val pair = option as ChunkPair
        DropdownMenuItem(text = { Text(pair.second as String) }, onClick = {
            selected.value = pair.first
            expanded.value = false
        })
    }
}
