package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
    @Suppress("UNCHECKED_CAST")
    DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss() }, modifier = modifier,
        content = content as (@Composable ColumnScope.() -> Unit))
}

/** The question-type menu's items: one per (type or null, label) pair; a pick sets the type and closes the menu. */
fun questionTypeMenu(options: List<*>, selected: MutableState<Any?>, expanded: MutableState<Any?>):
    @Composable ColumnScope.() -> Unit = {
    for (option in options) {
        val pair = option as ChunkPair
        DropdownMenuItem(text = { Text(pair.second as String) }, onClick = {
            selected.value = pair.first
            expanded.value = false
        })
    }
}

/** questionTypeMenu as the Function3 the lowered dropdown call wraps (ContentLambda(options, selected, expanded) there). */
@Suppress("UNCHECKED_CAST")
class QuestionTypeMenuItems(options: List<*>, selected: MutableState<Any?>, expanded: MutableState<Any?>) :
    Function3<ColumnScope, Composer, Int, Unit> by
    (questionTypeMenu(options, selected, expanded) as Function3<ColumnScope, Composer, Int, Unit>)
