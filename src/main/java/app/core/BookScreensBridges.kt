package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Library pieces BookScreensKt calls under their minified names. The shape sizes and a few
 * defaults are not shown by the code; each such value is marked GUESS.
 */

/** A Shape under the minified name the book screens declare (delegates to the real shape). */
class l33(@JvmField val shape: Shape) : Shape by shape {
    override fun equals(other: Any?): Boolean = other is l33 && other.shape == shape
    override fun hashCode(): Int = shape.hashCode()
}

/** CircleShape. */
object m33 {
    @JvmField val a: l33 = l33(CircleShape)
}

/** TextStyle.copy with only fontWeight given (the calls' mask leaves every other field default). */
object gr3 {
    @JvmStatic fun b(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
        letterSpacing: Long, lineHeight: Long, other: Any?, mask: Int,
    ): TextStyle = style.copy(fontWeight = fontWeight)
}

/** Backgrounds in a color at an alpha: R(alpha, color, modifier, shape), S(modifier, shape, color, alpha, ...). */
object c5 {
    @JvmStatic fun R(alpha: Float, color: Long, modifier: Modifier, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()).copy(alpha = alpha), shape)

    @JvmStatic fun S(modifier: Modifier, shape: Shape, color: Long, alpha: Float, unused1: Float, unused2: Float, mask: Int): Modifier =
        modifier.background(Color(color.toULong()).copy(alpha = alpha), shape)
}

/** Modifier.pointerInput(key, handler). */
object nm3 {
    @JvmStatic fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key, handler)
}

/** Modifier.windowInsetsPadding(insets). */
object i64 {
    @JvmStatic fun a(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}

/** The sheet's tap-swallowing pointer handler: taps on the backdrop do nothing. */
object wp {
    @JvmField val b: PointerInputEventHandler = PointerInputEventHandler { detectTapGestures { } }
}

/** TextAlign boxed, for the Text calls that pass textAlign as an object: a(3) = TextAlign.Center. */
object fo3 {
    @JvmStatic fun a(value: Int): Any = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}

/** A float Animatable (the swipe offset); d() is its current value. */
class SwipeOffset(initial: Float) {
    @JvmField val anim: Animatable<Float, AnimationVector1D> = Animatable(initial)

    fun d(): Float = anim.value
}

/** Composables the book screens call through Java facades (each with $changed only). */
object BookScreensBridges {
    /** Modifier.border(width.dp, color, shape). */
    @JvmStatic fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.horizontalScroll(state, reverseScrolling). */
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState, reverse: Boolean): Modifier =
        modifier.horizontalScroll(state, reverseScrolling = reverse)

    /** material3 Button with its default colors, elevation, border and padding. */
    @Composable @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape, content: Any) {
        @Suppress("UNCHECKED_CAST")
        Button(
            onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled, shape = shape,
            content = ButtonScope.content(asFunction3<Any?>(content)) as @Composable RowScope.() -> Unit,
        )
    }

    /** material3 RadioButton(selected, onClick) with the other parameters at their defaults. */
    @Composable @JvmStatic
    fun radio(selected: Boolean, onClick: () -> Unit) {
        RadioButton(selected = selected, onClick = onClick)
    }

    /** material3 OutlinedTextField with label, placeholder, singleLine and shape given. */
    @Composable @JvmStatic
    fun outlinedField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, label: Any?,
                      placeholder: Any?, singleLine: Boolean, shape: Shape) {
        @Suppress("UNCHECKED_CAST")
        val labelBody = label as Function2<Composer, Int, Any?>?
        @Suppress("UNCHECKED_CAST")
        val placeholderBody = placeholder as Function2<Composer, Int, Any?>?
        OutlinedTextField(
            value = value, onValueChange = onValueChange, modifier = modifier,
            label = labelBody?.let { l -> { l.invoke(currentComposer, 0) } },
            placeholder = placeholderBody?.let { p -> { p.invoke(currentComposer, 0) } },
            singleLine = singleLine, shape = shape,
        )
    }

    /** material3 TextButton(onClick) { content } with its other parameters at their defaults. */
    @Composable @JvmStatic
    fun textButton(onClick: () -> Unit, content: Any) {
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = onClick, content = ButtonScope.content(asFunction3<Any?>(content)) as @Composable RowScope.() -> Unit)
    }

    /** The sheet header's back control: a 48dp tappable "‹" (GUESS: the glyph and size). */
    @Composable @JvmStatic
    fun backButton(onClick: () -> Unit) {
        Box(Modifier.size(48.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
            Text("‹", fontSize = 28.sp)
        }
    }
}

/** LocalDensity under its minified name (h). */
object d80 {
    @JvmField val h: CompositionLocal<Density> = LocalDensity
}

/** The fixed texts of the book sheet's fields, buttons and dialogs (pa4's lambdas). GUESS: every text. */
object BookScreenLabels {
    @JvmField val sourceLabel: Any = label { Text("第一章名称（选填）") }
    @JvmField val sourcePlaceholder: Any = label { Text("不填则为「第一章」") }
    @JvmField val cancel: Any = buttonLabel { Text("取消") }
    @JvmField val create: Any = buttonLabel { Text("创建") }
    @JvmField val newChapterTitle: Any = label { Text("新建章节") }
    @JvmField val deleteBookText: Any = label { Text("书中的章节和笔记都会被删除，且无法恢复。") }
    @JvmField val chapterName: Any = label { Text("章节名称") }
    @JvmField val chapterNamePlaceholder: Any = label { Text("不填则为「第 N 章」") }

    private fun label(body: @Composable () -> Unit): Any = body
    private fun buttonLabel(body: @Composable RowScope.() -> Unit): Any = body
}
