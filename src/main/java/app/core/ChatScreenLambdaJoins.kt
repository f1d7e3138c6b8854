/*
 * Java-callable bridges to Compose text inputs for the keyword panel: a colour set for outlined
 * fields, a BasicTextField wrapper that turns null arguments into defaults, and a FlowRow body
 * that draws the keyword list as chips. Each composable body runs through runComposable with the
 * caller's Composer. Colours arrive as raw Long values and are turned into Color here.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.InputChip
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

// Joins for ChatScreenLambda (the keyword panel): Compose calls under the names it uses.

/** KeyboardOptions(imeAction) as ChatScreenLambda builds it, see KeyboardOptionsHolder. */
class KeyboardConfig(first: Int, imeAction: Int, mask: Int) : KeyboardOptionsHolder(first, imeAction, mask)

/** OutlinedTextFieldDefaults.colors under the name ChatScreenLambda reads. */
object FieldDefaults {
    /**
     * OutlinedTextFieldDefaults.colors(focusedContainerColor, unfocusedContainerColor, cursorColor,
     * focusedBorderColor, unfocusedBorderColor); the last colour and the flags are unused. GUESS: slot order.
     */
    @JvmStatic
    fun colors(
        focusedContainer: Long, unfocusedContainer: Long, cursor: Long, focusedBorder: Long, unfocusedBorder: Long,
        unused: Long, composer: Composer, changed: Int,
    ): TextFieldColors {
        // The colours are built inside runComposable's block, so they are captured in this local
        // and read after it returns; if the block did not run, the !! would throw
        // NullPointerException.
        var colors: TextFieldColors? = null
        runComposable(composer) {
            // Each Long is reinterpreted bit for bit as a ULong, which is Color's packed value, so
            // callers must pass packed Color values, not ARGB ints; unused and changed are never
            // read.
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color(focusedContainer.toULong()), unfocusedContainerColor = Color(unfocusedContainer.toULong()),
                cursorColor = Color(cursor.toULong()), focusedBorderColor = Color(focusedBorder.toULong()),
                unfocusedBorderColor = Color(unfocusedBorder.toULong()),
            )
        }
        return colors!!
    }
}

/**
 * BasicTextField(TextFieldValue) for Java; a null argument takes the parameter's default, and bit 3
 * of defaults leaves enabled at its default (true).
 */
object TextFields {
    /**
     * JvmStatic lets Java call TextFields.basicField directly rather than through the object's
     * INSTANCE.
     */
    @JvmStatic
    fun basicField(
        value: TextFieldValue, onValueChange: Function1<TextFieldValue, Unit>, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?,
        onTextLayout: Function1<TextLayoutResult, Unit>?, interactionSource: MutableInteractionSource?, cursorBrush: Brush?,
        decorationBox: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer) {
        // With singleLine, maxLines is forced to 1; otherwise a non-positive value means unlimited
        // (0 gives Int.MAX_VALUE, 3 stays 3), and minLines below 1 becomes 1. A null decorationBox
        // draws the inner field directly; otherwise the caller's box gets it with the current
        // composer. changed, changed1 and every defaults bit but 8 go unused.
        BasicTextField(
            value, onValueChange, modifier ?: Modifier, enabled = (defaults and 8) != 0 || enabled, readOnly = readOnly,
            textStyle = textStyle ?: TextStyle.Default, keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine,
            maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE, minLines = if (minLines > 0) minLines else 1,
            visualTransformation = visualTransformation ?: VisualTransformation.None, onTextLayout = onTextLayout ?: {},
            interactionSource = interactionSource, cursorBrush = cursorBrush ?: SolidColor(Color.Black),
            decorationBox = { inner ->
                if (decorationBox == null) inner() else decorationBox.invoke(inner as Function2<Composer, Int, Unit>, currentComposer, 0)
            },
        )
    }
}

/**
 * GUESS (not in the first commit; written from ChatScreenLambda, which hands it to a FlowRow): the
 * keyword list as chips; clicking a chip removes its keyword.
 */
class KeywordChips(private val state: MutableState<Any?>) : Function3<FlowRowScope, Composer, Int, Unit> {
    /**
     * The list is read on each composition, so replacing state.value redraws the chips.
     */
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = runComposable(composer) {
        // The cast throws if the state holds anything but a List.
        val keywords = state.value as List<*>
        for (keyword in keywords) {
            // A click stores a list built from the one read at this composition, minus only the
            // first element equal to the keyword; the chip itself is never marked selected.
            InputChip(
                selected = false, onClick = { state.value = keywords - keyword },
                label = { Text(keyword.toString()) }, trailingIcon = { Text("×") },
            )
        }
    }
}
