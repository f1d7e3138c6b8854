package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Form rows whose restart lambda (DeferredComposable cases 1 and 2) the first commit keeps but
 * whose bodies it lacks. Written from that caller only: what is passed in. GUESS: every layout
 * here. Toaster2.textOptionRow and FontUtils.dropdownSelector delegate here.
 */
object PlanFormJoins {
    /**
     * Toaster2.textOptionRow (case 1). GUESS: [label] beside [value]; with [editing] the value is a
     * text field reporting to [onChange], else a tap on it hands [onClick] no entry (null).
     */
    @JvmStatic
    @Composable
    fun TextOptionRow(label: String, value: String, editing: Boolean, onClick: ActionHandler, onChange: (String) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            if (editing) {
                OutlinedTextField(value = value, onValueChange = onChange, singleLine = true, modifier = Modifier.weight(2f))
            } else {
                TextButton(onClick = { onClick.handle(null) }) { Text(value) }
            }
        }
    }

    /**
     * FontUtils.dropdownSelector (case 2). GUESS: [label] over a button showing [selected]; when
     * [enabled] it opens a menu of [options], and the one picked goes to [onSelect].
     */
    @JvmStatic
    @Composable
    fun DropdownSelector(label: String, options: List<*>, selected: String, enabled: Boolean, onSelect: (Any?) -> Unit) {
        val expanded = remember { mutableStateOf(false) }
        Column(Modifier.padding(vertical = 4.dp)) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Box {
                TextButton(onClick = { expanded.value = true }, enabled = enabled) { Text(selected) }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    for (option in options) {
                        DropdownMenuItem(text = { Text(option.toString()) }, onClick = {
                            expanded.value = false
                            onSelect(option)
                        })
                    }
                }
            }
        }
    }
}
