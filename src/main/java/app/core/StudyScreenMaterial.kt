@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE"
)
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.core

// The library pieces StudyScreenQuizHelpers.kt's first-commit copies of material3 AlertDialog and Button,
// foundation FlowRow and its item measuring, and kotlin's lazy(mode) call, under the names those
// copies use. Each delegates to the real library member it names.

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.material3.internal.animateElevation
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.material3.tokens.FilledButtonTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

// ---- AlertDialog ----

/** The theme shape of a material3 shape token (ShapeKeyTokens.value). */
@Composable
fun shapeFor(token: ShapeKeyTokens): Shape = token.value

/** The theme color of a material3 color token (ColorSchemeKeyTokens.value). */
@Composable
fun colorFor(token: ColorSchemeKeyTokens): Color = token.value

/** The theme color of the material3 color token of that ordinal (38 = SurfaceContainerHigh, the dialog's container). */
@Composable
fun colorFor(ordinal: Int): Color = ColorSchemeKeyTokens.entries[ordinal].value

/** material3 DialogTokens, the AlertDialog defaults' source. */
object DialogStyleTokens {
    @JvmField val containerShape: ShapeKeyTokens = DialogTokens.ContainerShape
    @JvmField val iconColor: ColorSchemeKeyTokens = DialogTokens.IconColor
    @JvmField val headlineColor: ColorSchemeKeyTokens = DialogTokens.HeadlineColor
    @JvmField val supportingTextColor: ColorSchemeKeyTokens = DialogTokens.SupportingTextColor
}

/** AlertDialogDefaults' dimensions. */
object DialogMetrics {
    val tonalElevation: Dp = AlertDialogDefaults.TonalElevation
}

/** Dialog window properties. */
typealias DialogOptions = DialogProperties

/** DialogProperties() with every parameter at its default (the copy passes mask 7: all three of them). */
fun DialogOptions(@Suppress("UNUSED_PARAMETER") mask: Int): DialogProperties = DialogProperties()

/** material3 AlertDialog with no icon (the copy's parameter list leaves it out). */
@Composable
fun AlertDialogLayout(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier,
    dismissButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape,
    containerColor: Color,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color,
    tonalElevation: Dp,
    properties: DialogProperties,
) = AlertDialog(
    onDismissRequest, confirmButton, modifier, dismissButton, null, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
)

// ---- Button ----

/** material3 FilledButtonTokens, the Button defaults' source. */
object ButtonStyleTokens {
    @JvmField val containerShape: ShapeKeyTokens = FilledButtonTokens.ContainerShape
    val defaultElevation: Dp = FilledButtonTokens.ContainerElevation
    val pressedElevation: Dp = FilledButtonTokens.PressedContainerElevation
    val focusedElevation: Dp = FilledButtonTokens.FocusContainerElevation
    val hoveredElevation: Dp = FilledButtonTokens.HoverContainerElevation
    val disabledElevation: Dp = FilledButtonTokens.DisabledContainerElevation
}

/** ButtonDefaults' colors and padding. */
object ButtonStyles {
    /** ButtonDefaults.buttonColors() of the given color scheme. */
    fun defaultColors(scheme: ColorScheme): ButtonColors = with(ButtonDefaults) { scheme.defaultButtonColors }

    /** ButtonDefaults.ContentPadding. */
    @JvmField val contentPadding: PaddingValues = ButtonDefaults.ContentPadding
}

/**
 * The button's shadow elevations per state (material3 ButtonElevation, whose values are private to
 * it), each read as its dp value.
 */
class ButtonShadow(
    defaultElevation: Dp, pressedElevation: Dp, focusedElevation: Dp, hoveredElevation: Dp, disabledElevation: Dp,
) {
    val defaultElevation: Float = defaultElevation.value
    val pressedElevation: Float = pressedElevation.value
    val focusedElevation: Float = focusedElevation.value
    val hoveredElevation: Float = hoveredElevation.value
    val disabledElevation: Float = disabledElevation.value
}

/** The interactions currently in effect on a button, as material3 ButtonElevation keeps them. */
typealias InteractionList = SnapshotStateList<Interaction>

/**
 * ButtonElevation's interaction tracking: adds each hover / focus / press as it starts and removes
 * it when it ends, for as long as the source emits.
 */
suspend fun collectInteractions(source: InteractionSource, interactions: SnapshotStateList<Interaction>) {
    source.interactions.collect { interaction ->
        when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is PressInteraction.Press -> interactions.add(interaction)
            is PressInteraction.Release -> interactions.remove(interaction.press)
            is PressInteraction.Cancel -> interactions.remove(interaction.press)
        }
    }
}

/** Dp's vector converter. */
object UnitConverters {
    val dpConverter: TwoWayConverter<Dp, AnimationVector1D> = Dp.VectorConverter
}

/**
 * ButtonElevation's elevation effect: once the target changes, a disabled button snaps to it and
 * an enabled one animates to it with the spec for the interaction now in effect (material3
 * animateElevation; the copy keeps no previous interaction, so a return to rest snaps).
 */
suspend fun animateShadow(
    animatable: Animatable<Dp, AnimationVector1D>, target: Float, enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") elevation: ButtonShadow, interaction: Interaction?,
) {
    if (animatable.targetValue != Dp(target)) {
        if (!enabled) {
            animatable.snapTo(Dp(target))
        } else {
            animatable.animateElevation(Dp(target), null, interaction)
        }
    }
}

/** The animated value as a State (Animatable.asState()). */
val Animatable<Dp, AnimationVector1D>.state: State<Dp>
    get() = asState()

/** The state itself, read for its current value. */
val State<Dp>.current: State<Dp>
    get() = this

/** Modifier.semantics(mergeDescendants, properties). */
fun withSemantics(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    modifier.semantics(mergeDescendants, properties)

/** Semantics blocks. */
object SemanticBlocks {
    /** role = Role.Button. */
    @JvmField val buttonRole: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }
}

/** material3's clickable Surface (no tonal elevation, the shadow elevation in dp). */
@Composable
fun ClickableSurface(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, color: Color, contentColor: Color,
    shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit,
) = Surface(
    onClick, modifier, enabled, shape, color, contentColor, 0.dp, shadowElevation.dp, border, interactionSource, content,
)

/**
 * material3 Button's content: the content color and labelLarge text style provided to a Row of the
 * button's minimum size and padding, its items centred.
 */
@Composable
fun ButtonContentRow(contentColor: Color, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
    ProvideContentColorTextStyle(contentColor, MaterialTheme.typography.labelLarge) {
        Row(
            Modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight).padding(contentPadding),
            Arrangement.Center, Alignment.CenterVertically, content,
        )
    }
}

// ---- FlowRow ----

/** FlowRow's defaults. */
object SharedConstants {
    /** FlowRow's default itemVerticalAlignment. */
    @JvmField val defaultItemAlignment: Alignment.Vertical = Alignment.Top
}

/** FlowRow's overflow choices. */
object RowOverflow {
    val clip: FlowRowOverflow = FlowRowOverflow.Clip
}

/** foundation FlowRow with the arguments the copy passes. */
@Composable
fun FlowRowLayout(
    modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
    itemVerticalAlignment: Alignment.Vertical, maxItemsInEachRow: Int, maxLines: Int,
    overflow: FlowRowOverflow, content: ComposableLambda,
) {
    @Suppress("UNCHECKED_CAST")
    FlowRow(
        modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, overflow,
        content = content as @Composable FlowRowScope.() -> Unit,
    )
}

/**
 * A Row/Column child's parent data (rowColumnParentData), typed Any? so that callers in other files
 * never name the library-internal type.
 */
fun parentDataOf(measurable: IntrinsicMeasurable): Any? = measurable.rowColumnParentData

/** A Row/Column child's weight, 0 without parent data. */
fun weightOf(parentData: Any?): Float = (parentData as RowColumnParentData?)?.weight ?: 0f

/** Measurable.measure(constraints) with the constraints as their packed Long. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** minIntrinsicWidth(height). */
fun IntrinsicMeasurable.intrinsicWidth(height: Int): Int = minIntrinsicWidth(height)

/** minIntrinsicHeight(width). */
fun IntrinsicMeasurable.intrinsicHeight(width: Int): Int = minIntrinsicHeight(width)

/** Two ints packed as androidx.collection's IntIntPair (first in the high half). */
fun packSize(first: Int, second: Int): Long = androidx.collection.IntIntPair(first, second).packedValue

// ---- lazy ----

/** A kotlin Lazy of any value. */
typealias LazyValue = kotlin.Lazy<Any?>

/** Kotlin's marker for a lazy value not computed yet. */
object Marker {
    @JvmField val uninitialized: Any = UNINITIALIZED_VALUE
}

/** NoWhenBranchMatchedException (the copy passes the default mask). */
fun NoBranchException(@Suppress("UNUSED_PARAMETER") mask: Int): NoWhenBranchMatchedException = NoWhenBranchMatchedException()

/**
 * A Lazy whose initializer and value are filled in after construction, as createAnimationSpec does:
 * the value is computed by kotlin's lazy(mode, initializer) on first read; writing the
 * uninitialized marker sets it back to not computed, any other value sets it.
 */
open class SettableLazy internal constructor(private val mode: LazyThreadSafetyMode) : kotlin.Lazy<Any?> {
    @Volatile var initializer: (() -> Any?)? = null

    @Volatile private var delegate: kotlin.Lazy<Any?>? = null

    override var value: Any?
        get() {
            val current = delegate ?: synchronized(this) {
                delegate ?: lazy(mode, initializer!!).also { delegate = it }
            }
            return current.value
        }
        set(value) {
            delegate = if (value === UNINITIALIZED_VALUE) null else lazyOf(value)
        }

    override fun isInitialized(): Boolean = delegate?.isInitialized() ?: false
}

/** lazy(PUBLICATION), filled in after construction. */
class PublishedLazy : SettableLazy(LazyThreadSafetyMode.PUBLICATION)

/** lazy(NONE), filled in after construction (the copy passes the default mask). */
class SimpleLazy(@Suppress("UNUSED_PARAMETER") mask: Int) : SettableLazy(LazyThreadSafetyMode.NONE)
