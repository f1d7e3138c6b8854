/*
 * Rebuilds Compose values from their saved forms and runs small text-editing and input callbacks.
 * All of this sits behind one enum whose constants are all single-argument functions. Each call to
 * invoke branches on the constant and casts the untyped argument to the shape that branch expects:
 * a positional list, a boxed number or string, an editing selection, or an input object.
 * List-based branches pass each slot through the restore helper with the matching Compose saver,
 * so a stored false becomes null. The companion exposes one constant as a field so callers can use
 * it as a restore function.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
package app.core

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
// The lambdas' own names, joined to the real Compose types: ui-text Savers / Savers_android restore
// lambdas (PlatformParagraphStyleSaver, TextMotionSaver), foundation's delete key commands on a
// TextFieldPreparedSelection and TextFieldScrollerPosition.Saver; IntItem is foundation's ScrollState
// (ScrollState.Saver restores ScrollState(value): constant 14; ScrollState2 copies it).
// GUESS: TextMarker/TextLabel taken in Savers.kt order (VerbatimTtsAnnotation, UrlAnnotation),
// IntValue = FontWeight (FontWeightSaver), ModeHolder = InputModeManager, and the argument types of
// the no-op entries (Event, Change, Notice).
import androidx.compose.foundation.text.TextFieldScrollerPosition as ScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection as EditSelection
import androidx.compose.ui.input.InputModeManager as ModeHolder
import androidx.compose.ui.input.pointer.PointerEvent as Event
import androidx.compose.ui.input.pointer.PointerInputChange as Change
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsTarget
import androidx.compose.ui.text.EmojiSupportMatch as PlatformOptionMode
import androidx.compose.ui.text.PlatformParagraphStyle as PlatformOptions
import androidx.compose.ui.text.TextLayoutResult as Notice
import androidx.compose.ui.text.UrlAnnotation as TextLabel
import androidx.compose.ui.text.VerbatimTtsAnnotation as TextMarker
import androidx.compose.ui.text.font.FontWeight as IntValue
import androidx.compose.ui.text.style.TextMotion as MotionStyle
import androidx.compose.ui.text.style.TextMotion.Linearity as MotionLinearity
import androidx.compose.foundation.ScrollState as IntItem

/**
 * Restores a saved value with [saver]; a saved `false` stands for no value unless the saver
 * handles non-null value classes.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <Original, Saveable : Any> restore(value: Any?, saver: Saver<Original, Saveable>): Original? =
    if ((value == false && !isNonNullValueClassSaver(saver)) || value == null) null
    else saver.restore(value as Saveable)

/**
 * Every constant has the same type, so any of them can be passed wherever an (Any?) -> Any?
 * function is needed. The constant that is picked decides what the argument must be.
 */
enum class ArgumentFactory : Function1<Any?, Any?> {
    Animatable_TwoWayConverter_0,
    AnimationVector2D_1,
    AnimationVector4D_2,
    Color_Companion_ColorSaver_3,
    Dp_VectorConverter_4,
    DpSize_VectorConverter_5,
    FillElement_6,
    Instant_Companion_Saver_7,
    RendererDispatcher_2806_2831_8,
    TimePickerType_Companion_Saver_9,
    QuizAnsweredStoreToJson_10,
    RendererUpdate_3718_3757_11,
    PersistentCollection_Builder_12,
    PersistentCollection_Builder_13,
    PersistentCollection_Builder_14,
    TimePickerSelection_KeyboardInput_15,
    Offset_Companion_Saver_16,
    Offset_Companion_Saver_17,
    DefaultMonochromeProperties_18,
    DefaultRipple_19,
    PersistentList_Builder_20,
    StableRef_21,
    TextUnit_Companion_VectorConverter_22,
    TextUnit_Companion_VectorConverter_23,
    VectorConverter_24,
    animateIntValueAsState_25,
    animateIntValueAsState_4244_4251_26,
    animateIntValueAsState_4244_4251_27,
    lambda_3026976872_28,
    lambda_3085874072_29;

    // Only the ordinal-14 constant is exposed here; the other constants are reached through the
    // enum itself.
    companion object {
        /** ScrollState2.DEFAULT_SAVER's restore: the constant of ordinal 14 (restores a ScrollState from its index). */
        @JvmField
        val factory14: ArgumentFactory = PersistentCollection_Builder_14
    }

    // An argument of the wrong shape fails at the cast with ClassCastException. A missing list
    // slot throws IndexOutOfBoundsException. A null where `!!` is applied throws
    // NullPointerException.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (this) {
        // Reads slots 0–13 in order but ignores slot 5, so the rebuilt style never carries a font
        // family. Color, font size, letter spacing and background are forced non-null, so their
        // saved slots must restore to a value.
        Animatable_TwoWayConverter_0 -> {
            val list = p1 as List<Any?>
            SpanStyle(
                color = restore(list[0], Color.Saver)!!,
                fontSize = restore(list[1], TextUnit.Saver)!!,
                fontWeight = restore(list[2], FontWeight.Saver),
                fontStyle = list[3] as FontStyle?,
                fontSynthesis = list[4] as FontSynthesis?,
                fontFamily = null,
                fontFeatureSettings = list[6] as String?,
                letterSpacing = restore(list[7], TextUnit.Saver)!!,
                baselineShift = restore(list[8], BaselineShift.Saver),
                textGeometricTransform = restore(list[9], TextGeometricTransform.Saver),
                localeList = restore(list[10], LocaleList.Saver),
                background = restore(list[11], Color.Saver)!!,
                textDecoration = restore(list[12], TextDecoration.Saver),
                shadow = restore(list[13], Shadow.Saver)
            )
        }
        AnimationVector2D_1 -> {
            // The saved Int is passed straight to the TextDecoration constructor as its mask.
            TextDecoration(p1 as Int)
        }
        AnimationVector4D_2 -> {
            // Slot 0 is the horizontal scale and slot 1 the skew, so [1.5f, 0.25f] gives
            // TextGeometricTransform(1.5f, 0.25f).
            val list = p1 as List<Float>
            TextGeometricTransform(list[0], list[1])
        }
        Color_Companion_ColorSaver_3 -> {
            // Both indents are required; a slot saved as false for "no value" would hit `!!` here
            // unless the TextUnit saver handles it.
            val list = p1 as List<Any>
            TextIndent(
                firstLine = restore(list[0], TextUnit.Saver)!!,
                restLine = restore(list[1], TextUnit.Saver)!!
            )
        }
        Dp_VectorConverter_4 -> {
            // Each of the four link states is optional, so any slot saved as false comes back as a
            // null style.
            val list = p1 as List<Any?>
            TextLinkStyles(
                style = restore(list[0], SpanStyleSaver),
                focusedStyle = restore(list[1], SpanStyleSaver),
                hoveredStyle = restore(list[2], SpanStyleSaver),
                pressedStyle = restore(list[3], SpanStyleSaver)
            )
        }
        DpSize_VectorConverter_5 -> {
            val list = p1 as List<Any>
            // Slots are start then end, so [2, 5] restores TextRange(2, 5).
            TextRange((list[0] as Int?)!!, (list[1] as Int?)!!)
        }
        FillElement_6 -> {
            // A bare false marks an unspecified unit. Otherwise the list is [value, type], so
            // [14f, TextUnitType.Sp] restores 14 sp.
            if (p1 == false) {
                TextUnit.Unspecified
            } else {
                val list = p1 as List<Any>
                TextUnit((list[0] as Float?)!!, (list[1] as TextUnitType?)!!)
            }
        }
        Instant_Companion_Saver_7 -> {
            // The saved string becomes the annotation's only constructor argument, and a null
            // string throws.
            TextMarker((p1 as String?)!!)
        }
        RendererDispatcher_2806_2831_8 -> {
            TextLabel((p1 as String?)!!)
        }
        TimePickerType_Companion_Saver_9 -> {
            // The saved Int is the weight itself, so 700 restores IntValue(700).
            IntValue(p1 as Int)
        }
        QuizAnsweredStoreToJson_10 -> {
            // The order is flag first, then mode, which is the reverse of the constructor's
            // parameter order; the named arguments keep the two from being swapped.
            val list = p1 as List<Any>
            val enabled = (list[0] as Boolean?)!!
            val mode = (list[1] as PlatformOptionMode?)!!
            PlatformOptions(emojiSupportMatch = mode, includeFontPadding = enabled)
        }
        RendererUpdate_3718_3757_11 -> {
            // Slot 0 is the linearity and slot 1 the flag, both required.
            val list = p1 as List<Any>
            val linearity = (list[0] as MotionLinearity?)!!
            val flag = (list[1] as Boolean?)!!
            MotionStyle(linearity, flag)
        }
        PersistentCollection_Builder_12 -> {
            (p1 as ValueEntry).value
        }
        PersistentCollection_Builder_13 -> {
            (p1 as ValueEntry).source.read()
        }
        PersistentCollection_Builder_14 -> {
            // Any Number is accepted and narrowed with toInt, so a saved 12.7 would restore
            // position 12.
            IntItem((p1 as Number).toInt())
        }
        TimePickerSelection_KeyboardInput_15 -> {
            (p1 as ModeHolder).mode != 2
        }
        Offset_Companion_Saver_16 -> {
            // Unspecified offsets cannot be split into x and y, so they map to the shared
            // UnspecifiedVector2D instead.
            val offset = p1 as Offset
            if (offset.isSpecified) {
                AnimationVector2D(offset.x, offset.y)
            } else {
                UnspecifiedVector2D
            }
        }
        Offset_Companion_Saver_17 -> {
            // This is the inverse of constant 16 for specified offsets: v1 becomes x and v2
            // becomes y.
            val vector = p1 as AnimationVector2D
            Offset(vector.v1, vector.v2)
        }
        DefaultMonochromeProperties_18 -> {
            // Only the type check runs; the event is otherwise ignored and Unit is returned.
            p1 as Event
            Unit
        }
        DefaultRipple_19 -> {
            p1 as Change
            Unit
        }
        PersistentList_Builder_20 -> {
            // Marks the semantics receiver by setting the flag to true; nothing is read back.
            val receiver = p1 as SemanticsTarget
            SemanticsFlags.flag.set(receiver, true)
            Unit
        }
        StableRef_21 -> {
            p1 as Notice
            Unit
        }
        TextUnit_Companion_VectorConverter_22 -> {
            (p1 as Number).toFloat()
            Unit
        }
        TextUnit_Companion_VectorConverter_23 -> {
            // Deletes backwards from the selection end to the preceding break. With end 10 and a
            // break at 7, the result is DeleteSurroundingTextCommand(3, 0).
            val edit = p1 as EditSelection
            val end = edit.selection.end
            DeleteSurroundingTextCommand(end - TextBreaks.precedingBreak(end, edit.text.text), 0)
        }
        VectorConverter_24 -> {
            val edit = p1 as EditSelection
            val text = edit.text.text
            // -1 means there is no later break, so no command is produced. With end 4 and next 6,
            // the result deletes 2 characters after the cursor.
            val next = TextBreaks.followingBreak(edit.selection.end, text)
            if (next != -1) {
                DeleteSurroundingTextCommand(0, next - edit.selection.end)
            } else {
                null
            }
        }
        animateIntValueAsState_25 -> {
            val edit = p1 as EditSelection
            // A null word offset gives a null command instead of an empty deletion.
            edit.previousWordOffset()?.let { offset ->
                DeleteSurroundingTextCommand(edit.selection.end - offset, 0)
            }
        }
        animateIntValueAsState_4244_4251_26 -> {
            val edit = p1 as EditSelection
            // Deletes forward from the selection end up to the next word offset, or yields null
            // when there is none.
            edit.nextWordOffset()?.let { offset ->
                DeleteSurroundingTextCommand(0, offset - edit.selection.end)
            }
        }
        animateIntValueAsState_4244_4251_27 -> {
            val edit = p1 as EditSelection
            // Deletes backwards to the start of the line; the length is end minus the offset.
            edit.lineStartOffset()?.let { offset ->
                DeleteSurroundingTextCommand(edit.selection.end - offset, 0)
            }
        }
        lambda_3026976872_28 -> {
            val edit = p1 as EditSelection
            // Deletes forward to the end of the line; the length is the offset minus end.
            edit.lineEndOffset()?.let { offset ->
                DeleteSurroundingTextCommand(0, offset - edit.selection.end)
            }
        }
        lambda_3085874072_29 -> {
            // Slot 0 is the scroll offset and slot 1 says whether scrolling is vertical, so [30f,
            // true] gives a vertical position at 30f.
            val list = p1 as List<*>
            val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
            ScrollerPosition(orientation, list[0] as Float)
        }
    }
}
