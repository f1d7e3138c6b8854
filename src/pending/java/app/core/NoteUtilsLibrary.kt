/*
 * Gathers standalone helpers in one object. flattenSegments builds a segment tree by chaining a
 * list of trees through appendToLeaves, then cleans the result with normalizeTree.
 * populateAutofillStructure copies the Compose semantics of a layout node into an Android
 * ViewStructure. rememberSaveable, lazyGrid and lazyGridContent thread a Composer and change
 * bitmasks through their calls: lazyGrid resolves default arguments and passes them to
 * lazyGridContent, which remembers a content holder and delegates to MediaKit.lazyLayout.
 * toStateFlow launches a sharing job that feeds a state flow, and loadOptionalProvider caches a
 * lazily loaded provider in FileIo.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.ui.Modifier as UiModifier

import android.app.Application
import app.core.AppContext
import app.core.AppContext as PrefStore
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.DragEvent
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.io.UnsupportedEncodingException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.MutableState as MutableValue
import kotlinx.coroutines.CoroutineScope as ScopeHandle
import kotlin.coroutines.CoroutineContext as ContextRef
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import app.core.StudyCardScreen as NoteInputContent
import app.core.RecomposeCallback as ClickableRestart
import app.core.ActionRunner2 as ToggleChipRestart
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawScopeRef
import androidx.compose.ui.graphics.AndroidPathEffect as PathEffectRef
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.Modifier.Node as ModifierNode
import androidx.compose.ui.node.LayoutNode as LayoutNodeRef
import androidx.compose.ui.relocation.BringIntoViewModifierNode as BringIntoViewParent
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorInfo
import kotlinx.serialization.modules.SerializersModule as SerialModule
import kotlinx.coroutines.flow.internal.AbortFlowException as FlowAbort
import kotlinx.coroutines.flow.StateFlow as StateDataFlow
import androidx.compose.ui.draganddrop.DragAndDropEvent as DragEventRef
import app.core.noteutils.BitmapImage
import androidx.compose.ui.geometry.Offset as OffsetValue
import androidx.core.content.ContextCompat as PermissionKit
import androidx.compose.animation.core.RepeatMode as RepeatModeRef
import app.core.PermissionState as LockScreenStatus
import app.core.ScreenActionHandler as ZoomLayerBlock
import app.core.noteutils.SuspendBlock
import app.core.noteutils.LaunchedEffectHolder
import app.core.noteutils.CompositionScopeRef
import app.core.noteutils.DataFlow
import app.core.noteutils.ObjectRef
import app.core.noteutils.ContextKey
import app.core.noteutils.NodeVector
import app.core.NoteUtils.Companion.sideEffect

/**
 * Library-internal copies (kotlinx-datetime parser trees, Compose autofill, rememberSaveable,
 * LazyVerticalGrid, stateIn ...) moved whole out of NoteUtils: no app code calls them.
 */
object NoteUtilsLibrary {

    /**
     * Lambda holders built once when the object is initialised, so every caller reads the same
     * instance.
     */
    @JvmField
    val firstContent = StoredLambda(2067870910, IndexedFunction(3), false)

    @JvmField
    val secondContent = StoredLambda(1903787150, SwitchFunction(22), false)

    @JvmField
    val thirdContent = StoredLambda(-1035104723, IndexedFunction(4), false)

    /**
     * A single shared EmptyState instance.
     */
    @JvmField
    val emptyState = EmptyState()

    /**
     * Chains the trees of [list] so that each one hangs below the leaves of the one before it,
     * then normalises the result with no carried segments. The list is walked from the end. For
     * [A, B], B is first appended to the empty seed tree, then A receives that result under its
     * leaves, so A comes first on every path. An empty list gives the normalised empty tree.
     */
    @JvmStatic
    fun flattenSegments(list: List<*>): SegmentTree {
        val empty = EmptyListRef.INSTANCE
        // Seed tree with no items and no children, so appending it to the last tree adds nothing
        // to that tree's leaves.
        var tree = SegmentTree(empty, empty)
        if (!list.isEmpty()) {
            val iterator = list.listIterator(list.size)
            while (iterator.hasPrevious()) {
                tree = appendToLeaves(iterator.previous() as SegmentTree, tree)
            }
        }
        return normalizeTree(tree, empty)
    }

    /** Appends [tail] below every leaf of [tree]. */
    @JvmStatic
    fun appendToLeaves(tree: SegmentTree, tail: SegmentTree): SegmentTree {
        // A tree with no children is a leaf: its items gain the tail's items and it adopts the
        // tail's children. For example, a leaf with items [x] and a tail with items [y] and
        // children [c] becomes items [x, y] with children [c]. Inner nodes keep their own items
        // and recurse into each child, so the tail is copied under every leaf.
        val children = tree.children
        val items = tree.items
        if (children.isEmpty()) {
            return SegmentTree(CollectionKit.concat(items, tail.items), tail.children)
        }
        val treeChildren: Iterable<*> = tree.children
        // Sizes the list from the children when CollectionSizes can tell their count, and starts
        // at 10 otherwise.
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(treeChildren, 10))
        for (child in treeChildren as Iterable<SegmentTree>) {
            list.add(appendToLeaves(child, tail))
        }
        return SegmentTree(items, list)
    }

    /** Merges adjacent groups and pushes carried segments down to the leaves. */
    @JvmStatic
    fun normalizeTree(tree: SegmentTree, carried: List<*>): SegmentTree {
        // Consecutive SegmentGroups are collected into one pending list. CarriedSegments are
        // removed from this level and added to the carried list that each child receives. Any
        // other segment first flushes the pending group, so items [G(a), G(b), s] become [G([a,
        // b]), s].
        val items = ArrayList<Any?>()
        // Copied so that adding CarriedSegments here leaves the caller's list unchanged.
        val carriedCopy = CollectionKit.toMutableList(carried)
        var pending: MutableList<Any?>? = null
        for (segment in tree.items as List<Segment>) {
            if (segment is SegmentGroup) {
                if (pending != null) {
                    pending.addAll(segment.segments)
                    continue
                }
                pending = CollectionKit.toMutableList(segment.segments)
                continue
            }
            if (segment is CarriedSegment) {
                carriedCopy.add(segment)
                continue
            }
            if (pending != null) {
                items.add(SegmentGroup(pending))
                pending = null
            }
            items.add(segment)
        }
        val treeChildren: Iterable<*> = tree.children
        val collected = ArrayList<Any?>()
        var result: List<Any?> = collected
        // Each child is normalised with the carried segments gathered at this level. A normalised
        // child whose items are empty is replaced by its own children, lifting them one level,
        // unless it has no children, in which case it is kept as it is.
        for (child in treeChildren as Iterable<SegmentTree>) {
            val normalized = normalizeTree(child, carriedCopy)
            var part: Collection<*>
            if (normalized.items.isEmpty()) {
                part = normalized.children
                if (part.isEmpty()) {
                    part = UnitKit.listOf(normalized)
                }
            } else {
                part = UnitKit.listOf(normalized)
            }
            MutableCollections.addAll(collected, part)
        }
        // When there were no children, a new leaf holds the carried segments, so they end up at
        // the bottom of the path.
        if (collected.isEmpty()) {
            result = UnitKit.listOf(SegmentTree(carriedCopy, EmptyListRef.INSTANCE))
        }
        // With no trailing group, the items and children are final.
        if (pending == null) {
            return SegmentTree(items, result)
        }
        // A group still pending at the end of this level is merged into the children when at least
        // one child starts with a group. Every child then gets the pending segments in front:
        // joined into its leading group if it has one, as a new group before its items otherwise,
        // or as its only item when it has none.
        if (!result.isEmpty()) {
            val iterator = result.iterator()
            while (iterator.hasNext()) {
                val first = CollectionKit.firstOrNull((iterator.next() as SegmentTree).items) as Segment?
                if (first != null && first is SegmentGroup) {
                    val merged = ArrayList<Any?>(CollectionSizes.sizeOrDefault(result, 10))
                    for (child in result as List<SegmentTree>) {
                        val childItems = child.items
                        val childChildren = child.children
                        val head = CollectionKit.firstOrNull(childItems) as Segment?
                        merged.add(
                            if (head is SegmentGroup) {
                                SegmentTree(
                                    CollectionKit.concat(
                                        UnitKit.listOf(SegmentGroup(CollectionKit.concat(pending, head.segments))),
                                        CollectionKit.drop(childItems, 1)
                                    ),
                                    childChildren
                                )
                            } else if (head == null) {
                                SegmentTree(UnitKit.listOf(SegmentGroup(pending)), childChildren)
                            } else {
                                SegmentTree(CollectionKit.concat(UnitKit.listOf(SegmentGroup(pending)), childItems), childChildren)
                            }
                        )
                    }
                    return SegmentTree(items, merged)
                }
            }
        }
        // No child starts with a group, so the trailing group stays at this level as its last
        // item.
        items.add(SegmentGroup(pending))
        return SegmentTree(items, result)
    }

    @JvmStatic
    fun sendWrapped(sink: EventSink, source: EventSource) {
        // Wraps [source] in an EventPayload inside a WrappedEvent and delivers it to [sink] once.
        sink.onEvent(WrappedEvent(EventPayload(source)))
    }

    /** Fills [structure] with the autofill data taken from the semantics of [layoutNode]. */
    @JvmStatic
    fun populateAutofillStructure(
        structure: ViewStructure,
        layoutNode: LayoutNodeRef,
        autofillId: AutofillId,
        packageName: String?,
        children: AutofillChildren
    ) {
        // Starts at 1, the value of View.AUTOFILL_TYPE_TEXT. It is replaced later unless the node
        // exposes a data type or a setText action.
        var autofillType: Number? = 1
        val config = layoutNode.semanticsConfig()
        var dataType: ContentDataKind? = null
        // hasSetText and isPassword act as 0/1 flags.
        var hasSetText = 0
        var toggle: ToggleState? = null
        var contentType: ContentTypeRef? = null
        var selected: Boolean? = null
        var role: RoleRef? = null
        var isPassword = 0
        var maxLength: Number? = null
        var editable: AnnotatedText? = null
        // The first pass reads only the node's own unmerged properties. Content description,
        // focus, clickable, long-clickable and focusable are written to the structure at once; the
        // other properties are kept in locals for the decisions made after the scan.
        val props = config?.props
        if (config != null && props != null) {
            val keys = props.keys
            val values = props.values
            val metadata = props.metadata
            // Each metadata word covers 8 slots, so a slot's index is group * 8 + slot, and the
            // scan stops after the group at lastGroup.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                // Scans the occupied slots of the open-addressing property map.
                while (true) {
                    var word = metadata[group]
                    // Groups whose word fails this test are skipped without reading any slot.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        // Evaluates to 8 while group is below lastGroup, because the difference is
                        // negative and its inverse shifted right by 31 is 0. At group == lastGroup
                        // the difference is 0, the inverse is -1 and the shift gives 1, so only 7
                        // slots are read.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            // Each slot is tested on the lowest byte of the word; the word is
                            // shifted right by 8 after every slot to bring the next slot's byte
                            // into place.
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as PropertyKey
                                val value = values[index]
                                if (key == SemanticsProps.contentDataType) {
                                    dataType = value as ContentDataKind
                                } else if (key == SemanticsProps.contentDescription) {
                                    // Only the first description in the list is used, and an empty
                                    // list sets nothing.
                                    val description = CollectionKit.firstOrNull(value as List<String>) as String?
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                } else if (key == SemanticsProps.contentType) {
                                    contentType = value as ContentTypeRef
                                } else if (key == SemanticsProps.editableText) {
                                    editable = value as AnnotatedText
                                } else if (key == SemanticsProps.focused) {
                                    structure.setFocused(value as Boolean)
                                } else if (key == SemanticsProps.maxTextLength) {
                                    maxLength = value as Int
                                } else if (key == SemanticsProps.password) {
                                    isPassword = 1
                                } else if (key == SemanticsProps.role) {
                                    role = value as RoleRef
                                } else if (key == SemanticsProps.selected) {
                                    selected = value as Boolean
                                } else if (key == SemanticsProps.toggleableState) {
                                    toggle = value as ToggleState
                                } else if (key == SemanticsActions.onClick) {
                                    structure.setClickable(true)
                                } else if (key == SemanticsActions.onLongClick) {
                                    structure.setLongClickable(true)
                                } else if (key == SemanticsActions.requestFocus) {
                                    structure.setFocusable(true)
                                } else if (key == SemanticsActions.setText) {
                                    hasSetText = 1
                                }
                            }
                            word = word shr 8
                        }
                        // A group that read fewer than 8 slots is the last one, so the scan ends
                        // there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // When the node merges its descendants and does not clear semantics, a copy of its config
        // is extended with its descendants' configs, leaving the node's own config unaltered. The
        // walk pops from the end of the list and merges each child that has a config and does not
        // merge its own descendants. It descends into that child's children unless the child
        // clears semantics. Children with no config, or that merge their descendants, are skipped
        // together with their subtrees.
        var merged = layoutNode.semanticsConfig()
        if (merged != null && merged.isMergingDescendants && !merged.isClearingSemantics) {
            merged = merged.copy()
            val queue = NodeList((layoutNode.children() as ChildList).vector.size)
            queue.addAll(layoutNode.children())
            while (true) {
                var remaining = queue.size
                if (remaining == 0) {
                    break
                }
                remaining--
                val child = queue.removeAt(remaining) as LayoutNodeRef
                val childConfig = child.semanticsConfig()
                if (childConfig != null && !childConfig.isMergingDescendants) {
                    merged.mergeChild(childConfig)
                    if (!childConfig.isClearingSemantics) {
                        queue.addAll(child.children())
                    }
                }
            }
        }
        // The second pass runs over the merged properties, so the disabled state and the text can
        // come from merged descendants.
        var textList: List<*>? = null
        val mergedProps = merged?.props
        if (merged != null && mergedProps != null) {
            val keys = mergedProps.keys
            val values = mergedProps.values
            val metadata = mergedProps.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as PropertyKey
                                val value = values[index]
                                if (key == SemanticsProps.disabled) {
                                    structure.setEnabled(false)
                                } else if (key == SemanticsProps.text) {
                                    textList = value as List<AnnotatedText>
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // The root node, which has no parent, is reported with id -1 instead of its semantics id.
        var semanticsId: Int? = layoutNode.semanticsId
        if (layoutNode.parent() == null) {
            semanticsId = null
        }
        val intValue = semanticsId ?: -1
        structure.setAutofillId(autofillId, intValue)
        structure.setId(intValue, packageName, null, null)
        // Without a data type or a setText action, the type becomes 2 (View.AUTOFILL_TYPE_TOGGLE)
        // when a toggle state exists, and is not set at all otherwise.
        if (dataType == null && hasSetText == 0) {
            autofillType = if (toggle != null) 2 else null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.toInt())
        }
        // Autofill hints come from the content type; a null hint array leaves the structure's
        // hints untouched.
        if (contentType != null) {
            val hints = ModifierUtils.autofillHints(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        children.entries.forEachOf(layoutNode.semanticsId, AutofillChildVisitor(1, structure))
        if (selected != null) {
            structure.setSelected(selected)
        }
        // Value passed to setVisibility for a transparent node; 0 is passed otherwise.
        val invisible = 4
        var sensitive: Int
        // A toggle state makes the node checkable, checked only when the state is On. A selected
        // flag does the same unless the role's value is 4. Every branch starts sensitive at 1, and
        // the check below lowers it to 0 unless the node is a password field or its content type's
        // hints include the password hint.
        if (toggle != null) {
            structure.setCheckable(true)
            structure.setChecked(toggle == ToggleState.On)
            sensitive = 1
        } else if (selected != null && (role == null || role.value != 4)) {
            sensitive = 1
            structure.setCheckable(true)
            structure.setChecked(selected)
        } else {
            sensitive = 1
        }
        // The password hint is the first hint of the password content type, and it is searched for
        // among the node's own content type hints.
        val passwordHint = ArrayKit.first(ModifierUtils.autofillHints(ContentTypes.passwordType)) as String
        val contentHints = if (contentType != null) ModifierUtils.autofillHints(contentType) else null
        val hasPasswordHint = if (contentHints != null && ArrayKit.indexOf(contentHints, passwordHint) >= 0) 1 else 0
        if (isPassword == 0 && hasPasswordHint == 0) {
            sensitive = 0
        }
        if (sensitive != 0) {
            ApiHelpers.setDataSensitive(structure)
        }
        structure.setVisibility(if (!layoutNode.nodes.outerCoordinator.isTransparent()) 0 else invisible)
        // Merged text items are joined in order through StringKit.appendWith with a newline
        // argument, and the node is then reported as a TextView.
        if (textList != null) {
            val size = textList.size
            var text = ""
            for (index in 0 until size) {
                val item = textList[index] as AnnotatedText
                text = StringKit.appendWith(StringBuilder().append(text), item.text, '\n')
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }
        // A childless node with a role may take a class name for that role, replacing the TextView
        // name; a setText action later overrides either one with EditText.
        if ((layoutNode.children() as ChildList).isEmpty() && role != null) {
            val className = ComposeHelpers.roleClassName(role.value)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        if (hasSetText != 0) {
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                structure.setMaxTextLength(maxLength.toInt())
            }
            if (editable != null) {
                structure.setAutofillValue(AutofillValue.forText(editable.text))
            }
            if (sensitive != 0) {
                ApiHelpers.setPasswordInputType(structure)
            }
        }
    }

    @JvmStatic
    fun rememberSaveable(
        inputs: Array<Any?>,
        saver: StateSaver?,
        init: Action,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ): Any? {
        // Bit 2 of [defaults] means the caller left the saver at its default, so the auto saver
        // replaces [saver].
        val activeSaver = (if ((defaults and 2) != 0) StateSavers.autoSaver else saver) as StateSaver
        val keyHash = composer.compoundKeyHash
        // The registry key is the compound key hash written in base 36; a hash of 100 gives "2s".
        val key = keyHash.toString(36)
        val registry = composer.consume(SaveableLocals.localRegistry) as StateRegistry?
        var holderValue = composer.rememberedValue()
        var value: Any? = null
        val empty = ComposerCompanion.Empty
        if (holderValue === empty) {
            val consumed = registry?.consumeRestored(key)
            val restored = if (registry != null && consumed != null) activeSaver.restore(consumed) else null
            val initial = restored ?: init.invoke()
            val holder = SaveableHolder(activeSaver, registry, key, initial, inputs)
            composer.updateRememberedValue(holder)
            holderValue = holder
        }
        val holder = holderValue as SaveableHolder
        // When [inputs] differ element by element from the stored ones, value stays null and
        // [init] runs again; a stored null value also reruns [init].
        if (Arrays.equals(inputs, holder.inputs)) {
            value = holder.value
        }
        if (value == null) {
            value = init.invoke()
        }
        // The non-short-circuit or runs all six checks on every composition, so the composer
        // compares every argument each time.
        val anyChanged = composer.changedInstance(holder) or composer.changedInstance(activeSaver) or
            composer.changedInstance(registry) or composer.changed(key) or composer.changedInstance(value) or
            composer.changedInstance(inputs)
        // Reads the next remembered slot, which holds the registration rather than the holder.
        var registration = composer.rememberedValue()
        val result: Any?
        if (!anyChanged && registration !== empty) {
            result = value
        } else {
            result = value
            val newRegistration = SaveableRegistration(holder, activeSaver, registry, key, result, inputs)
            composer.updateRememberedValue(newRegistration)
            registration = newRegistration
        }
        // The registration runs as a side effect once the composition is applied.
        sideEffect(registration as Action, composer)
        return result
    }

    @JvmStatic
    fun toStateFlow(source: SourceFlow, scope: ScopeRef, started: StartPolicy, initialValue: Float?): ReadonlyFlow {
        // The upstream flow and its context come from a FlowConfig built around [source], with the
        // context starting empty.
        val config = FlowConfig(source, 14, EmptyContext.INSTANCE)
        // The state starts at [initialValue], so readers have a value before the upstream emits.
        val state = MutableStateFlowRef(initialValue)
        val context = config.context as ContextRef
        val upstream = config.flow as DataFlow
        // The sharing job runs in [scope]. An eager policy starts it with default dispatch; any
        // other policy starts it undispatched, so it runs on the caller's thread up to its first
        // suspension.
        AsyncKit.launch(
            scope, context, if (started == StartPolicies.eagerly) StartMode.DEFAULT else StartMode.UNDISPATCHED,
            SharingJob(started, upstream, state, initialValue, null, 7)
        )
        // Callers receive only a read-only wrapper around the mutable state.
        return ReadonlyFlow(state)
    }

    /** Loads the optional provider once and caches it; failures yield null. */
    @JvmStatic
    fun loadOptionalProvider(): OptionalProvider? {
        return runCatching {
            // After the first attempt providerLoaded is true, so a failed load stays null and is
            // not tried again. The outer runCatching turns any other throwable into null as well.
            if (FileIo.providerLoaded) {
                FileIo.cachedProvider
            } else {
                FileIo.cachedProvider = runCatching { FileIo.loadProvider() }.getOrNull()
                FileIo.providerLoaded = true
                FileIo.cachedProvider
            }
        }.getOrNull()
    }

    @JvmStatic
    fun lazyGrid(
        state: GridState,
        modifier: UiModifier,
        cells: GridCells,
        padding: PaddingSpec?,
        verticalArrangement: VerticalArrangementRef,
        horizontalArrangement: HorizontalArrangementRef,
        fling: FlingBehaviorRef?,
        userScrollEnabled: Boolean,
        content: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int
    ) {
        // Group key for this call site; the matching endRestartGroup below closes the group.
        composer.startRestartGroup(1485410512)
        // Each of state, modifier, cells and content adds its higher bit when the composer reports
        // a change and its lower bit otherwise (for state, 4 or 2). The remaining parameters get
        // fixed bits and are not compared here.
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
            (if (composer.changed(cells)) 256 else 128) or 0x6406c00 or
            (if (composer.changedInstance(content)) 536870912 else 268435456)
        var paddingValue: PaddingSpec?
        var flingValue: FlingBehaviorRef?
        var enabled = userScrollEnabled
        // Whether the body runs or the group is skipped depends on bit 1 of dirty and on the
        // masked dirty bits.
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            composer.startDefaults()
            val dirtyDefaults: Int
            // Bit 1 of [changed] with valid defaults means the defaults from the last run can be
            // reused, so the caller's padding and fling are kept.
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
                dirtyDefaults = dirty and 0xfe3fffff.toInt()
                paddingValue = padding
                flingValue = fling
            } else {
                // Otherwise padding becomes zero on every side, scrolling is enabled, and a
                // default fling is built from the remembered decay animation. The fling is
                // recreated only when the decay instance changes, so it survives recompositions.
                val zero = 0f
                paddingValue = FixedPadding(zero, zero, zero, zero)
                val decay = DecayAnimations.rememberDecay(composer)
                val decayChanged = composer.changed(decay)
                var flingHolder = composer.rememberedValue()
                if (decayChanged || flingHolder === ComposerCompanion.Empty) {
                    flingHolder = DefaultFling(decay)
                    composer.updateRememberedValue(flingHolder)
                }
                val defaultFling = flingHolder as DefaultFling
                dirtyDefaults = dirty and 0xfe3fffff.toInt()
                flingValue = defaultFling
                enabled = true
            }
            composer.endDefaults()
            // Delegates with a remembered overscroll effect, and the trimmed bit masks pass the
            // change state on to lazyGridContent.
            lazyGridContent(
                state, modifier, cells, paddingValue, verticalArrangement, horizontalArrangement, flingValue, enabled,
                OverscrollEffects.rememberOverscroll(composer), content, composer, dirtyDefaults and 0xffffffe,
                dirtyDefaults shr 27 and 0xe
            )
        } else {
            // A skipped run keeps the caller's padding and fling so that the restart block below
            // captures them.
            composer.skipToGroupEnd()
            paddingValue = padding
            flingValue = fling
        }
        // The restart block calls the grid again with the resolved arguments and the original
        // [changed] when only this scope is invalidated.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = LazyGridRestart(
                state, modifier, cells, paddingValue, verticalArrangement, horizontalArrangement, flingValue, enabled,
                content, changed
            )
        }
    }

    @JvmStatic
    fun lazyGridContent(
        state: GridState,
        modifier: UiModifier,
        cells: GridCells,
        padding: PaddingSpec?,
        verticalArrangement: VerticalArrangementRef,
        horizontalArrangement: HorizontalArrangementRef,
        fling: FlingBehaviorRef?,
        userScrollEnabled: Boolean,
        overscroll: OverscrollRef?,
        content: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
        changed1: Int
    ) {
        // Uses its own group key, separate from lazyGrid's.
        composer.startRestartGroup(-2072102870)
        // A parameter is compared only when the caller's bits for its slot are zero; otherwise the
        // caller's bits are kept as they are. For example, when changed has bits 0x30 set,
        // modifier is not compared.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(cells)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // This slot always compares the constant false rather than a parameter.
            dirty = dirty or (if (composer.changedBoolean(false)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(verticalArrangement)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(horizontalArrangement)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(fling)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changed(overscroll)) 536870912 else 268435456)
        }
        // The content's change state is tracked in a second mask, dirty1.
        val dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (composer.changedInstance(content)) 4 else 2)
        } else {
            changed1
        }
        val one = 1
        // Whether the body runs depends on both masks and on bit 1 of dirty.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
            composer.startDefaults()
            // The defaults block holds no defaults of its own, since lazyGrid resolved them; only
            // the skip for valid defaults remains.
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            // Gathers the change bits of state and horizontalArrangement into one value, and
            // providerChanged becomes 1 when either of them calls for a rebuild.
            val keyBits = (dirty and 0xe) or (dirty shr 15 and 0x70)
            val providerChanged =
                (if ((((keyBits and 0xe) xor 6) > 4 && composer.changed(state)) || (keyBits and 6) == 4) 1 else 0) or
                    (if ((((keyBits and 0x70) xor 0x30) <= 32 || !composer.changed(horizontalArrangement)) && (keyBits and 0x30) != 32) 0 else one)
            var providerValue = composer.rememberedValue()
            // The content holder is rebuilt when state or horizontalArrangement changed, and is
            // taken from the remembered slot otherwise.
            if (providerChanged != 0 || providerValue === ComposerCompanion.Empty) {
                providerValue = GridContentHolder(GridContentFactory(state, horizontalArrangement))
                composer.updateRememberedValue(providerValue)
            }
            val provider = providerValue as GridContentHolder
            val shifted = dirty shr 3
            // Repacks the change bits into the layout call's two masks, with dirty1 supplying the
            // content bits.
            MediaKit.lazyLayout(
                modifier, cells, provider, padding, fling, userScrollEnabled, overscroll, verticalArrangement,
                horizontalArrangement, content, composer,
                (shifted and 0xe000000) or
                    ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty and 0x1c00) or (0xe000 and dirty) or
                        (0x380000 and shifted) or (0x1c00000 and shifted)) or
                    (dirty shl 12 and 0x70000000),
                (dirty shr 18 and 0xe) or (dirty1 shl 3 and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block carries both original masks, so a later call repeats the same
            // comparisons.
            scope.updateBlock = LazyGridContentRestart(
                state, modifier, cells, padding, verticalArrangement, horizontalArrangement, fling, userScrollEnabled,
                overscroll, content, changed, changed1
            )
        }
    }
}
