@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.findPrecedingBreak
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.AnnotatedString

// Names ArgumentFactory's lambdas call, each handed to the real Compose API it stands for.

/**
 * Whether [saver] is one of ui-text's value-class savers (Color, TextUnit, Offset), the real
 * private interface androidx.compose.ui.text.NonNullValueClassSaver; checked through its Class
 * since the interface cannot be named from this package at run time.
 */
fun isNonNullValueClassSaver(saver: Saver<*, *>): Boolean =
    Class.forName("androidx.compose.ui.text.NonNullValueClassSaver").isInstance(saver)

/** The vector foundation's UnspecifiedSafeOffsetVectorConverter gives an unspecified Offset (NaN, NaN). */
val UnspecifiedVector2D: AnimationVector2D
    get() = UnspecifiedSafeOffsetVectorConverter.convertToVector(Offset.Unspecified)

/** foundation's text break helpers (StringHelpers findPrecedingBreak / findFollowingBreak). */
object TextBreaks {
    fun precedingBreak(index: Int, text: String): Int = text.findPrecedingBreak(index)

    fun followingBreak(index: Int, text: String): Int = text.findFollowingBreak(index)
}

/** The selection's whole text (BaseTextPreparedSelection.annotatedString). */
internal val TextFieldPreparedSelection.text: AnnotatedString
    get() = annotatedString

internal fun TextFieldPreparedSelection.previousWordOffset(): Int? = getPreviousWordOffset()

internal fun TextFieldPreparedSelection.nextWordOffset(): Int? = getNextWordOffset()

internal fun TextFieldPreparedSelection.lineStartOffset(): Int? = getLineStartByOffset()

internal fun TextFieldPreparedSelection.lineEndOffset(): Int? = getLineEndByOffset()

/** The InputMode as its int (Touch 1, Keyboard 2: the real InputMode values). */
val InputModeManager.mode: Int
    get() = if (inputMode == InputMode.Keyboard) 2 else 1

/**
 * GUESS: the boolean semantics flag ArgumentFactory's PersistentList_Builder_20 sets to true;
 * taken as isTraversalGroup (SemanticsPropertiesKt.setTraversalGroup).
 */
object SemanticsFlags {
    val flag: BooleanFlag = BooleanFlag { receiver, value -> receiver.isTraversalGroup = value }

    fun interface BooleanFlag {
        fun set(receiver: SemanticsPropertyReceiver, value: Boolean)
    }
}
