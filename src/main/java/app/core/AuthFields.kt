package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The sign-in / sign-up card's fields (AuthFormContent): inputField(label, value, onValueChange,
 * placeholder, enabled, option, visualTransformation, trailing) and the spacer between fields.
 * GUESS: the field is a single-line OutlinedTextField filling the card's width, the spacer 12 dp;
 * option (position 5) is defaulted by every caller and its meaning is not in the code.
 */
object NotePanel {
    @JvmStatic
    @Composable
    fun inputField(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        enabled: Boolean,
        option: Int = 0,
        visualTransformation: VisualTransformation? = null,
        trailing: @Composable () -> Any?,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            trailingIcon = { trailing() },
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            singleLine = true,
        )
    }

    /** The gap between two fields (called as spacer(changed, composer)): Spacer(height 12 dp). */
    @JvmStatic
    fun spacer(changed: Int, composer: androidx.compose.runtime.Composer) {
        kk1.D(composer, androidx.compose.foundation.layout.c.g(Modifier, 12f))
    }
}

/**
 * A field's check mark (AuthFieldMark kinds 1 and 2, PasswordMatchLambda): nothing while [show] is
 * false, else a tick in the primary colour when [valid], a cross in the error colour when not.
 * GUESS: the marks and colours are not in the code.
 */
@Composable
fun FieldCheckMark(show: Boolean, valid: Boolean) {
    if (show) {
        if (valid) {
            Text("\u2713", color = MaterialTheme.colorScheme.primary)
        } else {
            Text("\u2715", color = MaterialTheme.colorScheme.error)
        }
    }
}
