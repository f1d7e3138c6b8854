@file:JvmName("TextKt")

package app.core

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The app's Text(String): material3 Text with the parameters the app passes. Colors and text units
 * come as their packed Long values (Java can't pass Color or TextUnit), textAlign as a boxed
 * TextAlign or null, overflow as TextOverflow's Int value. Every other name of it (mq3.b,
 * Labels.text, Button.text, ...) calls this one.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontWeight: FontWeight? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Any? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle? = null
) {
    androidx.compose.material3.Text(
        text, modifier, Color(color.toULong()), textUnit(fontSize), fontWeight = fontWeight,
        letterSpacing = textUnit(letterSpacing), textDecoration = textDecoration, textAlign = if (textAlign is OnTextLayout) textAlign.align else textAlign as TextAlign?,
        lineHeight = textUnit(lineHeight), overflow = textOverflow(overflow), softWrap = softWrap,
        maxLines = maxLines, minLines = minLines,
        style = style ?: androidx.compose.material3.LocalTextStyle.current
    )
}

/** The TextUnit whose packed value is packed: type in bits 32-39 (1 sp, 2 em), value in the low 32 bits. */
internal fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** TextOverflow by its value: 1 Clip, 2 Ellipsis, 3 Visible. */
private fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * The app's Text(AnnotatedString) (mq3.c): material3 Text with the parameters the app passes, packed as in
 * Text(String) above.
 */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontWeight: FontWeight? = null,
    letterSpacing: Long = 0L,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle? = null
) {
    androidx.compose.material3.Text(
        text, modifier, Color(color.toULong()), textUnit(fontSize), fontWeight = fontWeight,
        letterSpacing = textUnit(letterSpacing), lineHeight = textUnit(lineHeight), overflow = textOverflow(overflow),
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, inlineContent = inlineContent,
        onTextLayout = onTextLayout, style = style ?: androidx.compose.material3.LocalTextStyle.current
    )
}
