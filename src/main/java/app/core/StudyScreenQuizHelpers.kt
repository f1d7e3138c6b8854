@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.Modifier as ComposeModifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.semantics.SemanticsNode as SemanticNode
import androidx.compose.ui.semantics.SemanticsProperties as NodeProperties
import okio.BufferedSource as BufferCursor
import androidx.compose.foundation.interaction.PressInteraction.Press as PressEvent
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEvent
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusEvent
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionTracker
import androidx.compose.animation.core.Animatable as ElevationAnimatable
import androidx.compose.material3.ButtonColors as ButtonPalette
import androidx.compose.material3.LocalColorScheme as LocalThemeColors
import androidx.compose.foundation.BorderStroke as BorderLine
import androidx.compose.foundation.layout.PaddingValues as ContentSpacing
import androidx.compose.foundation.layout.RowScope as RowItemScope
import androidx.compose.ui.layout.Measurable as MeasurableItem
import androidx.compose.foundation.layout.LayoutOrientation as AxisOrientation
import androidx.compose.ui.layout.Placeable as MeasuredItem
import androidx.compose.foundation.layout.Arrangement.Horizontal as HorizontalSpacing
import androidx.compose.foundation.layout.Arrangement.Vertical as VerticalSpacing
import androidx.compose.ui.Alignment.Vertical as ItemAlignment


fun unboxBoolean(state: MutableState<*>): Boolean {
return state.value as Boolean
}

fun shouldHideOverlay(node: SemanticNode): Boolean {
val coordinator = node.findBoundsCoordinator()
val config = node.config
// && binds tighter than ||, so transparency is checked only when a coordinator exists. Either
// hiding property alone is enough.
return coordinator != null && coordinator.isTransparent() || config.props.contains(NodeProperties.hideFromAccessibility) || config.props.contains(NodeProperties.invisibleToUser)
}

@Composable
fun StyledAlertDialog(
onDismissRequest: () -> Unit,
confirmButton: @Composable () -> Unit,
modifier: ComposeModifier = ComposeModifier,
dismissButton: (@Composable () -> Unit)? = null,
title: (@Composable () -> Unit)?,
text: (@Composable () -> Unit)?,
shape: Shape = shapeFor(DialogStyleTokens.containerShape),
containerColor: Color = colorFor(38),
iconContentColor: Color = colorFor(DialogStyleTokens.iconColor),
titleContentColor: Color = colorFor(DialogStyleTokens.headlineColor),
textContentColor: Color = colorFor(DialogStyleTokens.supportingTextColor),
tonalElevation: Dp = DialogMetrics.tonalElevation,
properties: DialogOptions = DialogOptions(7),
) {
AlertDialogLayout(
onDismissRequest,
confirmButton,
modifier,
dismissButton,
title,
text,
shape,
containerColor,
iconContentColor,
titleContentColor,
textContentColor,
tonalElevation,
properties
)
}

fun unboxInt(state: MutableState<*>): Int {
return (state.value as Number).toInt()
}

fun hasPendingChanges(node: SemanticNode): Boolean {
// Hidden nodes report false even when they merge descendants.
if (shouldHideOverlay(node)) return false
val config = node.config
if (config.isMergingDescendants) return true
val props = config.props
val keys = props.keys
val metadata = props.metadata
// The last metadata word is never scanned; groups run from 0 through size - 2.
val lastIndex = metadata.size - 2
// Walks the open-addressed property table group by group, looking at occupied slots only.
if (lastIndex >= 0) {
    var group = 0
    while (true) {
        var slot = metadata[group]
        // Each metadata byte below 128 marks a filled slot, so this test is true only when the
        // group of eight has at least one filled slot; groups with none are skipped.
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Gives 8 for every group before lastIndex and 7 for the group at lastIndex. With
            // lastIndex 3 and group 3, (0).inv() ushr 31 is 1, so only 7 slots are read.
            val count = 8 - ((group - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
                if ((slot and 0xffL) < 128L) {
                    // Slot j of group 2 maps to key index 16 + j.
                    val index = (group shl 3) + j
                    if ((keys[index] as PropertyKey).isImportant) {
                        return true
                    }
                }
                slot = slot shr 8
            }
            // Only the last group has a count other than 8, so this ends the scan once it has been
            // read.
            if (count != 8) {
                return false
            }
        }
        if (group == lastIndex) {
            return false
        }
        group++
    }
}
return false
}

@Composable
fun StyledButton(
onClick: () -> Unit,
modifier: ComposeModifier = ComposeModifier,
enabled: Boolean = true,
shape: Shape = shapeFor(ButtonStyleTokens.containerShape),
colors: ButtonPalette = ButtonStyles.defaultColors(LocalThemeColors.current),
elevation: ButtonShadow? = ButtonShadow(
    ButtonStyleTokens.defaultElevation,
    ButtonStyleTokens.pressedElevation,
    ButtonStyleTokens.focusedElevation,
    ButtonStyleTokens.hoveredElevation,
    ButtonStyleTokens.disabledElevation
),
border: BorderLine? = null,
contentPadding: ContentSpacing = ButtonStyles.contentPadding,
content: @Composable RowItemScope.() -> Unit,
) {
val interactionSource = remember { InteractionTracker() }
val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
// With no elevation, interactions are never collected and the shadow stays at 0.
val shadowState = if (elevation == null) {
    null
} else {
    val interactions = remember { InteractionList() }
    LaunchedEffect(interactionSource) {
        collectInteractions(interactionSource, interactions)
    }
    val interaction = interactions.lastOrNull()
    // Disabled buttons always use the disabled elevation; otherwise the latest interaction decides.
    val target = if (!enabled) {
        elevation.disabledElevation
    } else if (interaction is PressEvent) {
        elevation.pressedElevation
    } else if (interaction is HoverEvent) {
        elevation.hoveredElevation
    } else if (interaction is FocusEvent) {
        elevation.focusedElevation
    } else {
        elevation.defaultElevation
    }
    // The initial value comes from the first target only. Later targets reach the animatable
    // through the effect below, which restarts whenever the target changes.
    val animatable = remember { ElevationAnimatable(Dp(target), UnitConverters.dpConverter) }
    LaunchedEffect(Dp(target)) {
        animateShadow(animatable, target, enabled, elevation, interaction)
    }
    animatable.state
}
val shadowElevation = if (shadowState != null) (shadowState.current.value as Dp).value else 0f
val buttonModifier = withSemantics(modifier, false, SemanticBlocks.buttonRole)
ClickableSurface(
    onClick,
    buttonModifier,
    enabled,
    shape,
    containerColor,
    contentColor,
    shadowElevation,
    border,
    interactionSource
) {
    ButtonContentRow(contentColor, contentPadding, content)
}
}

fun readLayout(state: MutableState<*>): Book {
return state.value as Book
}

fun createAnimationSpec(mode: LazyThreadSafetyMode, initializer: () -> Any?): LazyValue {
val uninitialized = Marker.uninitialized
// Ordinals follow LazyThreadSafetyMode: 0 is SYNCHRONIZED, 1 is PUBLICATION and 2 is NONE. The
// value starts at the uninitialized marker, so the first read runs the initializer.
return when (mode.ordinal) {
0 -> SynchronizedLazy(
initializer
)
1 -> PublishedLazy().apply {
this.initializer = initializer
this.value = uninitialized
}
2 -> SimpleLazy(1).apply {
this.initializer = initializer
this.value = uninitialized
}
else -> throw NoBranchException(0)
}
}

@Composable
fun QuizDismissDialog(onDismiss: () -> Unit) {
val scope = rememberCoroutineScope()
val isSubmitting = remember { mutableStateOf(false) }
val answerText = remember { mutableStateOf("") }
val showResult = remember { mutableStateOf(false) }
val resultState = remember { mutableStateOf(AnswerDefaults.initialValue()) }
// Dismissal is ignored while a submission is running.
val dismissRequest = remember { { if (!isSubmitting.value) onDismiss() } }
StyledAlertDialog(
onDismissRequest = dismissRequest,
confirmButton = QuizDialogSlots.confirmButton,
dismissButton = { QuizDismissButton(onDismiss, isSubmitting) },
title = QuizDialogSlots.title,
text = { QuizAnswerInput(scope, resultState, isSubmitting, showResult, answerText) },
)
}

fun readViewport(state: MutableState<*>): Book {
return state.value as Book
}

fun appendToTextOnProgress(initializer: () -> Any?): SynchronizedLazy {
return SynchronizedLazy(initializer)
}

fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
state.value = value
}

fun readBooleanState(state: MutableState<*>): Boolean {
return state.value as Boolean
}

fun measureLayoutSize(measurable: MeasurableItem, orientation: AxisOrientation, constraints: Long, onMeasured: (MeasuredItem) -> Unit): Long {
// Only zero-weight children are measured and passed to onMeasured. Weighted children report their
// intrinsic size for unbounded width and are not measured here.
if (weightOf(parentDataOf(measurable)) == 0.0f) {
parentDataOf(measurable)
val placeable = measurable.measure(constraints)
onMeasured(placeable)
return packSize(placeable.measuredWidth(), placeable.measuredHeight())
}
val width = measurable.intrinsicWidth(Int.MAX_VALUE)
return packSize(width, measurable.intrinsicHeight(width))
}

fun submitAnswer(
scope: CoroutineScope,
isSubmitting: MutableState<Boolean>,
showResult: MutableState<Boolean>,
answerText: MutableState<String>,
resultReady: MutableState<Boolean>,
answer: String,
onDone: () -> Unit,
) {
// The flag is set before launching, so a second call made before onDone returns does nothing.
if (readBooleanState(isSubmitting)) return
setBooleanValue(isSubmitting, true)
setBooleanValue(showResult, false)
answerText.value = answer
// onDone runs on the IO dispatcher. The three flags are written only after it returns.
scope.launch(Dispatchers.IO) {
onDone()
setBooleanValue(isSubmitting, false)
setBooleanValue(resultReady, false)
setBooleanValue(showResult, true)
}
}

fun readChapterItem(state: MutableState<*>): Chapter {
return state.value as Chapter
}

fun loadQuizState(context: AppContext): BatchResult? {
val subject = QuizStore.getSetting(context, "subject")
val cacheKey = QuizStore.cacheKey(context, subject)
val cache = QuizStore.cache
var cached = cache.get(cacheKey)
// A missing preference is cached as "", so later calls find a cache entry and skip the preferences
// read.
if (cached == null) {
val stored = Prefs.open(
context,
"quiz_store"
).getString(subject, null) ?: ""
cached = stored
cache.put(cacheKey, stored)
}
val status = cached as String
val bank = QuizStore.bankList(context)
val completed = QuizStore.completedList(context)
val adCount = QuizStore.adCountList(context)
val violations = QuizStore.violationList(context)
val aiResults = BatchResult(status, bank, completed, adCount, violations, null)
// Status and bank alone never produce a result. At least one of completed, adCount or violations
// must be non-empty.
return if (completed.isNotEmpty() || adCount.isNotEmpty() || violations.isNotEmpty()) aiResults else null
}

fun withCoroutineContext(context: CoroutineContext): AppScope {
// Adds a Job when the context has none, so the scope always carries one.
return AppScope(
if (context[Job] == null) context + Job(
null
) else context
)
}

fun readList(state: MutableState<*>): List<*> {
return state.value as List<*>
}

fun readStringFromBuffer(source: BufferCursor): String {
// Buffers the whole source before reading, so the string holds everything up to its end.
source.request(Long.MAX_VALUE)
return readString(source.buffer(), source.buffer().size)
}

@Composable
fun QuizSection(
modifier: ComposeModifier = ComposeModifier,
horizontalArrangement: HorizontalSpacing,
verticalArrangement: VerticalSpacing,
itemAlignment: ItemAlignment = SharedConstants.defaultItemAlignment,
maxItemsInEachRow: Int = Int.MAX_VALUE,
maxLines: Int = Int.MAX_VALUE,
content: ComposableLambda,
) {
FlowRowLayout(
modifier,
horizontalArrangement,
verticalArrangement,
itemAlignment,
maxItemsInEachRow,
maxLines,
RowOverflow.clip,
content
)
}

fun readChapterList(state: MutableState<*>): List<*> {
return state.value as List<*>
}

fun removeChapterById(chapterId: String, chapters: List<Chapter>): ArrayList<Chapter> {
// Drops every chapter with the id and keeps the others in order. A new list is returned even when
// nothing matches.
return ArrayList<Chapter>().apply {
chapters.forEach {
if (it.id != chapterId) add(
it
)
}
}
}
