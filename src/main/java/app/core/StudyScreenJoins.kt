@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE"
)

package app.core

// Library helpers under the app names the StudyScreenKt parts (library copies among them) call.
// Each one delegates to the real library function it names.

import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.outerMergingSemantics
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

/** The semantics id -> node-with-bounds map of getAllUncoveredSemanticsNodesToIntObjectMap. */
typealias IntRegionMap = MutableIntObjectMap<SemanticsNodeWithAdjustedBounds>

/** A semantics action value (AccessibilityAction) of any function type. */
typealias NodeAction = AccessibilityAction<*>

/** A semantics property key of any value type. */
typealias PropertyKey = SemanticsPropertyKey<*>

/** The block of coroutineScope { }. */
typealias ScopeBlock = suspend CoroutineScope.() -> Any?

/** The empty map getAllUncoveredSemanticsNodesToIntObjectMap returns for an unplaced root. */
object EmptyRegions {
    @JvmField
    val MAP: IntRegionMap = MutableIntObjectMap(0)
}

/** Spacer's measure policy: the fixed constraint size on each axis, else 0. */
object NodePolicy {
    @JvmField
    val instance: MeasurePolicy = MeasurePolicy { _, constraints ->
        layout(
            if (constraints.hasFixedWidth) constraints.maxWidth else 0,
            if (constraints.hasFixedHeight) constraints.maxHeight else 0
        ) {}
    }
}

/** Node lookups: requireCoordinator(kind) and androidx.collection's binarySearch. */
object NodeLookups {
    /** The coordinator of the node for the node kind mask (Nodes.Semantics is 8). */
    @JvmStatic
    fun requireCoordinator(node: Modifier.Node, kind: Int): NodeCoordinator = node.requireCoordinator(kind)

    /** Binary search of hash among the first size entries of hashes (~insertion point when absent). */
    @JvmStatic
    fun binarySearch(size: Int, hash: Int, hashes: IntArray): Int =
        androidx.collection.internal.binarySearch(hashes, size, hash)
}

/** findRootCoordinates. */
object CoordinatorRoots {
    @JvmStatic
    fun rootOf(coordinates: LayoutCoordinates): LayoutCoordinates = coordinates.findRootCoordinates()
}

/** LayoutNode.outerMergingSemantics: the outermost semantics node that merges descendants, if any. */
object MergeLookup {
    @JvmStatic
    fun findMergingNode(layoutNode: LayoutNode): Modifier.Node? = layoutNode.outerMergingSemantics?.node
}

/** A zero rectangle to fill in (MutableRect(0, 0, 0, 0)). */
fun Sprite(@Suppress("UNUSED_PARAMETER") mask: Int): MutableRect = MutableRect(0f, 0f, 0f, 0f)

/** ScopeCoroutine(context, continuation), continuation first. */
fun <T> ScopedCoroutine(continuation: Continuation<T>, context: CoroutineContext): ScopeCoroutine<T> =
    ScopeCoroutine(context, continuation)

/** startUndispatchedOrReturn. */
object UndispatchedStarts {
    @JvmStatic
    fun <T, R> startOrReturn(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? =
        coroutine.startUndispatchedOrReturn(receiver, block)
}

/** okhttp's immutableListOf. */
object ImmutableLists {
    @JvmStatic
    fun <T> of(vararg elements: T): List<T> = okhttp3.internal.immutableListOf(*elements)
}

/** emptyList(). */
object EmptyLists {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}

/** okio Buffer.readByteArray(byteCount). */
object BufferReads {
    @JvmStatic
    fun readByteArray(buffer: okio.Buffer, byteCount: Int): ByteArray = buffer.readByteArray(byteCount.toLong())
}

/** Compose's Key(nativeKeyCode), as its packed Long. */
object KeyCodes {
    @JvmStatic
    fun keyOf(nativeKeyCode: Int): Long = androidx.compose.ui.input.key.Key(nativeKeyCode).keyCode

    /** Key(nativeKeyCode), as the key mapping copy names it. */
    @JvmStatic
    fun fromNativeKeyCode(nativeKeyCode: Int): Long = keyOf(nativeKeyCode)
}

/** A CoroutineScope over a context (kotlinx's ContextScope). */
class AppScope(context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"

    companion object {
        /** The app-wide scope (GenerationScope), where QuizGenerator records a finished round. */
        val scope: CoroutineScope get() = GenerationScope
    }
}

// ---- Members of real library types under the names the StudyScreenKt library copies call ----

/** SemanticsOwner.unmergedRootSemanticsNode. */
val androidx.compose.ui.semantics.SemanticsOwner.layoutNode: androidx.compose.ui.semantics.SemanticsNode
    get() = unmergedRootSemanticsNode

/** SemanticsNode.id. */
val androidx.compose.ui.semantics.SemanticsNode.index: Int
    get() = id

/** SemanticsNode.layoutNode. */
val androidx.compose.ui.semantics.SemanticsNode.coordinates: LayoutNode
    get() = layoutNode

/** SemanticsNode.isFake. */
val androidx.compose.ui.semantics.SemanticsNode.isFocusable: Boolean
    get() = isFake

/** SemanticsNode.outerSemanticsNode. */
val androidx.compose.ui.semantics.SemanticsNode.modifierHolder: Modifier.Node
    get() = outerSemanticsNode

/** SemanticsNode.unmergedConfig. */
val androidx.compose.ui.semantics.SemanticsNode.nodeInfo: androidx.compose.ui.semantics.SemanticsConfiguration
    get() = unmergedConfig

/** SemanticsNode.unmergedConfig. */
fun androidx.compose.ui.semantics.SemanticsNode.unmergedInfo(): androidx.compose.ui.semantics.SemanticsConfiguration =
    unmergedConfig

/** SemanticsNode.boundsInRoot. */
fun androidx.compose.ui.semantics.SemanticsNode.boundsInRoot(): androidx.compose.ui.geometry.Rect = boundsInRoot

/** SemanticsNode.parent. */
fun androidx.compose.ui.semantics.SemanticsNode.parent(): androidx.compose.ui.semantics.SemanticsNode? = parent

/**
 * SemanticsNode.findCoordinatorToGetBounds(), typed as the public LayoutCoordinates it implements
 * (a caller's local of the internal NodeCoordinator type loses its members).
 */
fun androidx.compose.ui.semantics.SemanticsNode.findBoundsCoordinator(): LayoutCoordinates? = findCoordinatorToGetBounds()

/** SemanticsConfiguration.isMergingSemanticsOfDescendants. */
val androidx.compose.ui.semantics.SemanticsConfiguration.isMerging: Boolean
    get() = isMergingSemanticsOfDescendants

/** SemanticsConfiguration.isMergingSemanticsOfDescendants. */
val androidx.compose.ui.semantics.SemanticsConfiguration.isMergingDescendants: Boolean
    get() = isMergingSemanticsOfDescendants

/** SemanticsConfiguration.props. */
val androidx.compose.ui.semantics.SemanticsConfiguration.entries: androidx.collection.MutableScatterMap<SemanticsPropertyKey<*>, Any?>
    get() = props

/** SemanticsPropertyKey.isImportantForAccessibility. */
val SemanticsPropertyKey<*>.isImportant: Boolean
    get() = isImportantForAccessibility

/** SemanticsActions.OnClick. */
val androidx.compose.ui.semantics.SemanticsActions.boundsKey
    get() = androidx.compose.ui.semantics.SemanticsActions.OnClick

/** SemanticsActions.GetTextLayoutResult. */
val androidx.compose.ui.semantics.SemanticsActions.textLayoutAction
    get() = androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult

/** SemanticsProperties.LinkTestMarker. */
val androidx.compose.ui.semantics.SemanticsProperties.excludedKey
    get() = androidx.compose.ui.semantics.SemanticsProperties.LinkTestMarker

/** SemanticsProperties.HideFromAccessibility. */
val androidx.compose.ui.semantics.SemanticsProperties.hideFromAccessibility
    get() = androidx.compose.ui.semantics.SemanticsProperties.HideFromAccessibility

/** SemanticsProperties.InvisibleToUser. */
val androidx.compose.ui.semantics.SemanticsProperties.invisibleToUser
    get() = androidx.compose.ui.semantics.SemanticsProperties.InvisibleToUser

/** Modifier.Node.node. */
val Modifier.Node.head: Modifier.Node
    get() = node

/** Modifier.Node.isAttached. */
val Modifier.Node.isActive: Boolean
    get() = isAttached

/** NodeCoordinator.tail. */
fun NodeCoordinator.node(): Modifier.Node = tail

/** NodeCoordinator.minimumTouchTargetSize (a Size) as its packed Long. */
fun NodeCoordinator.topLeftPosition(): Long = minimumTouchTargetSize.packedValue

/** NodeCoordinator.rectInParent(bounds, clipBounds, clipToMinimumTouchTargetSize). */
fun NodeCoordinator.clipRect(bounds: MutableRect, clipBounds: Boolean, clipToMinimumTouchTargetSize: Boolean) =
    rectInParent(bounds, clipBounds, clipToMinimumTouchTargetSize)

/** Placeable.measuredWidth. */
fun androidx.compose.ui.layout.Placeable.measuredWidth(): Int = measuredWidth

/** Placeable.measuredHeight. */
fun androidx.compose.ui.layout.Placeable.measuredHeight(): Int = measuredHeight

/** MutableRect.isEmpty. */
fun MutableRect.isEmpty(): Boolean = isEmpty

/** Rect.Zero. */
val androidx.compose.ui.geometry.Rect.Companion.ZERO: androidx.compose.ui.geometry.Rect
    get() = Zero

/** Float.fromBits (java.lang.Float.intBitsToFloat). */
fun Float.Companion.intBitsToFloat(bits: Int): Float = Float.fromBits(bits)

/** okio Segment: the readable byte count, limit - pos. */
fun okio.Segment.size(): Int = limit - pos

/** AnnotatedString.text. */
val androidx.compose.ui.text.AnnotatedString.content: String
    get() = text

/** TextLayoutResult.layoutInput. */
val androidx.compose.ui.text.TextLayoutResult.input: androidx.compose.ui.text.TextLayoutInput
    get() = layoutInput

/** TextLayoutResult.multiParagraph. */
val androidx.compose.ui.text.TextLayoutResult.paragraphs: androidx.compose.ui.text.MultiParagraph
    get() = multiParagraph

/** TextLayoutResult.getBidiRunDirection(offset). */
fun androidx.compose.ui.text.TextLayoutResult.bidiDirectionAt(offset: Int) = getBidiRunDirection(offset)

/** TextLayoutResult.getParagraphDirection(offset). */
fun androidx.compose.ui.text.TextLayoutResult.paragraphDirectionAt(offset: Int) = getParagraphDirection(offset)

/** MultiParagraph.getLineForOffset(offset). */
fun androidx.compose.ui.text.MultiParagraph.lineForOffset(offset: Int): Int = getLineForOffset(offset)

/** CipherSuite's registry: its companion, whose forJavaName interns suites by Java name. */
val okhttp3.CipherSuite.Companion.registry: okhttp3.CipherSuite.Companion
    get() = this

/** SparseArrayCompat's int keys / object values arrays (allocateBuffers fills them). */
typealias IntArrayMap = androidx.collection.SparseArrayCompat<Any?>

/** The continuation of a suspend call whose result is read as Any?. */
typealias CoroutineContinuation = Continuation<Any?>

/**
 * NodeCoordinator's rect cache is private to it: this copy keeps no cache, so each read gives null
 * and the caller makes a fresh rect (which is all the cache saves).
 */
var NodeCoordinator.rectCache: MutableRect?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}

/**
 * NodeCoordinator.calculateMinimumTouchTargetPadding(minimumTouchTargetSize) (protected there): half
 * of what the measured size lacks of the minimum touch size on each axis, never negative, as a
 * packed Size.
 */
fun NodeCoordinator.localPositionOf(minimumTouchTargetSize: Long): Long {
    val size = androidx.compose.ui.geometry.Size(minimumTouchTargetSize)
    val widthDiff = size.width - measuredWidth.toFloat()
    val heightDiff = size.height - measuredHeight.toFloat()
    return androidx.compose.ui.geometry.Size(maxOf(0f, widthDiff / 2f), maxOf(0f, heightDiff / 2f)).packedValue
}

/**
 * NodeCoordinator.wrappedBy, for callers whose local of this internal type loses sight of the
 * member (the member itself is read here).
 */
val NodeCoordinator.wrappedBy: NodeCoordinator?
    get() = (this as NodeCoordinator).wrappedBy

/** A page of a chapter as the home screen lists it: the picked image's URI string (ChapterStore.getImages). */
typealias ScriptPage = String

/** androidx.collection's ArraySet, whose indexOf(key, hash) StudyScreenKt.indexOfKey copies. */
typealias HashedArray = androidx.collection.ArraySet<Any?>

/** ArraySet's element array (the keys its hashes index). */
val androidx.collection.ArraySet<*>.keys: Array<Any?>
    get() = array

/** okio Buffer.readUtf8(byteCount): the next byteCount bytes as UTF-8. */
fun readString(buffer: okio.Buffer, byteCount: Long): String = buffer.readUtf8(byteCount)

/** NodeCoordinator.isTransparent() of the coordinator findBoundsCoordinator hands out. */
fun LayoutCoordinates?.isTransparent(): Boolean = (this as NodeCoordinator).isTransparent()
