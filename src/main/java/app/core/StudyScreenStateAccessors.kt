/*
 * Helpers for a study screen: plain getters and setters over Compose MutableState, adding uploaded
 * pages under a ten-page limit, trace helpers, formatting of timestamps and durations, capture of
 * a TLS handshake, ellipsis and bidi queries on text layouts, a key lookup in a hash-sorted array,
 * and a hand-written setting-row composable. computeClipRegion starts a walk at the semantics
 * root, and collectRegions recurses through the children, sharing one shrinking Region and one
 * scratch Region across the whole walk. isTraceTagEnabled keeps its reflective lookup in two
 * top-level vars, so the lookup runs once and later calls reuse it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.materialize
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.os.Trace
import android.text.Layout
import android.view.KeyEvent
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import androidx.compose.runtime.Composer as UiComposer
import android.os.Trace as TraceApi29
import androidx.compose.ui.semantics.SemanticsOwner as SemanticOwner
import androidx.compose.ui.semantics.SemanticsNode as SemanticEntry
import androidx.compose.ui.semantics.SemanticsConfiguration as NodeInfo
import androidx.compose.ui.semantics.SemanticsActions as SemanticKeys
import androidx.compose.ui.semantics.SemanticsProperties as NodeProperties
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds as DrawInfo
import androidx.compose.ui.Modifier.Node as BaseItem
import androidx.compose.ui.geometry.Rect as RectF2
import androidx.compose.ui.text.TextLayoutResult as TextLayoutInfo
import androidx.compose.ui.text.style.ResolvedTextDirection as TextDirectionKind
import okio.Buffer as BufferSource
import okhttp3.Handshake as HandshakeInfo
import okhttp3.CipherSuite as CipherSuiteSpec
import kotlin.Result.Failure as FailureResult
import kotlin.time.DurationUnit as TimeUnitSpec
import app.core.Action as ClickHandler
import app.core.AppContext as LaunchApplication
import app.core.UnknownStatic as LazyTextSpec
import app.core.UnknownStatic as DpOffset
import app.core.UnknownStatic as IdleStateType

/**
 * Appends uploaded pages to the current chapter without going past ten pages, counting both the
 * pages already used and the pages now in pagesState. It then sets hasUploadedFlag only when a
 * plan exists and the list is not empty.
 */
fun addUploadedPages(
    plan: StudyPlan?,
    usedPageCountState: MutableState<Int>,
    pagesState: MutableState<List<ScriptPage>>,
    chaptersState: MutableState<Set<*>>,
    chapterCountState: MutableState<Int>,
    hasUploadedFlag: MutableState<Boolean>,
    uploadedPages: List<ScriptPage>
) {
    // An empty upload changes nothing and shows no toast, so the flag keeps its old value.
    if (uploadedPages.isEmpty()) return
    // A chapter holds at most 10 pages
    val remaining = 10 - usedPageCountState.value - pagesState.value.size
    // Example: 3 used pages and 5 pending pages leave 2 free. An upload of 4 adds the first 2 and
    // shows a toast that 2 were ignored. With 0 or fewer free, only the "chapter full" toast
    // shows.
    if (remaining <= 0) {
        Toaster2.show("一章最多 10 页，这一章已经满了")
        return
    }
    // take keeps the upload order, so the first pages win when the list is cut.
    val pagesToAdd = uploadedPages.take(remaining)
    // The new list is built from the old pages followed by the kept uploads, and updateChapterList
    // takes it together with the chapter states.
    updateChapterList(
        pagesState,
        chaptersState,
        LaunchApplication,
        chapterCountState,
        CollectionUtils.concatLists(pagesState.value, pagesToAdd)
    )
    // The warning uses the full upload size, so it reports exactly how many pages were left out.
    if (uploadedPages.size > remaining) {
        Toaster2.show("最多上传 10 页，已忽略 ${uploadedPages.size - remaining} 张")
    }
    // This reads pagesState after updateChapterList, so it sees the list that call stored.
    val hasUploads = plan != null && !pagesState.value.isEmpty()
    hasUploadedFlag.value = hasUploads
}

/**
 * Android's Trace.beginSection rejects names longer than 127 characters, so a longer name is cut
 * to its first 127 characters instead of throwing.
 */
fun beginTraceSection(sectionName: String) {
    Trace.beginSection(
        if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName
    )
}

/**
 * Builds "month-day hour:minute" in the device's current time zone, each part passed through
 * StringUtils.padStart with width 2. runCatching turns any exception into an empty string.
 */
fun formatTimestamp(epochMillis: Long): String {
    return runCatching {
        val zone = TimeZone.currentSystemDefault()
        val instant = Instant.fromEpochMilliseconds(epochMillis)
        val dateTime = instant.toLocalDateTime(zone)
        StringUtils.padStart(2, dateTime.monthNumber.toString()) + "-" +
                StringUtils.padStart(2, dateTime.dayOfMonth.toString()) + " " +
                StringUtils.padStart(2, dateTime.hour.toString()) + ":" +
                StringUtils.padStart(2, dateTime.minute.toString())
    }.getOrDefault("")
}

/**
 * Holds the TRACE_TAG_APP constant, read by reflection, that isTraceTagEnabled passes to
 * isTagEnabled on older API levels.
 */
var cacheTimestamp: Long = 0L

/**
 * Cached reflective handle to Trace.isTagEnabled(long). It is null until the first successful
 * lookup.
 */
var reflectedMethod: Method? = null

var sharedFlag: Boolean = false

/**
 * On API 29 and later, the public Trace.isEnabled answers directly. Below that, the hidden
 * isTagEnabled is called by reflection with the app trace tag.
 */
fun isTraceTagEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return TraceApi29.isEnabled()
    } else {
        try {
            // The field and the method are looked up only while the method cache is empty. If
            // getMethod fails, the next call tries again.
            if (reflectedMethod == null) {
                cacheTimestamp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                reflectedMethod =
                    Trace::class.java.getMethod("isTagEnabled", *arrayOf(Long::class.javaPrimitiveType!!))
            }
            // The argument is boxed into an Object array because Method.invoke is varargs, and the
            // result is cast back to Boolean.
            return reflectedMethod!!.invoke(null, *arrayOf<Any?>(cacheTimestamp)) as Boolean
        } catch (e: InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        } catch (e: Exception) {
            // Ignore
        }
    }
    return false
}

/**
 * Returns the shared empty map when the root is not attached and placed. Otherwise it seeds the
 * walk with the root's bounds rounded to whole pixels, plus a fresh Region that collectRegions
 * reuses as scratch for every node.
 */
fun computeClipRegion(owner: SemanticOwner): IntRegionMap {
    val rootNode = owner.layoutNode
    val coordinates = rootNode.coordinates
    if (coordinates.isAttached && coordinates.isPlaced) {
        val regions = IntRegionMap(48)
        val bounds = rootNode.boundsInRoot()
        collectRegions(
            Region(
                Math.round(bounds.left), Math.round(bounds.top),
                Math.round(bounds.right), Math.round(bounds.bottom)
            ), rootNode, regions, rootNode, Region()
        )

        return regions
    } else {
        return EmptyRegions.MAP
    }
}

/**
 * Attribute ID arrays. The position of each entry is the index that a TypedArray obtained with the
 * array would use, so the order must not change.
 */
val vectorAttrs: IntArray =
    intArrayOf(
        android.R.attr.name,
        android.R.attr.tint,
        android.R.attr.height,
        android.R.attr.width,
        android.R.attr.alpha,
        android.R.attr.autoMirrored,
        android.R.attr.tintMode,
        android.R.attr.viewportWidth,
        android.R.attr.viewportHeight
    )

val VECTOR_ATTRS: IntArray =
    intArrayOf(
        android.R.attr.name,
        android.R.attr.pathData,
        android.R.attr.fillType
    )

val drawableAttrs: IntArray =
    intArrayOf(
        android.R.attr.drawable,
    )

val animatedAttrs: IntArray =
    intArrayOf(
        android.R.attr.name,
        android.R.attr.animation,
    )

val SectionContent = LazyTextSpec(11, 1, 4, false, DpOffset(21))

val defaultContentColor = LazyTextSpec(11, 2, 9, false, false)
val PrimaryContent = LazyTextSpec(11, 3, 59, true, true)
val CardContent = LazyTextSpec(11, 4, 60, true, true)
val BannerContent = LazyTextSpec(11, 5, 7, false, false)

val BodyStyle = IdleStateType(
    0,
    43,
    "current",
    1
)
/**
 * An all-zero rectangle. collectRegions uses it as the parent bounds when a hidden focusable node
 * has no attached parent.
 */
val SurfaceShape = RectF2(
    0.0f,
    0.0f,
    0.0f,
    0.0f
)

/**
 * The accessors below only read or write MutableState.value, so each read inside composition
 * records a state read like a direct access would.
 */
fun getLoadingFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setLoadingFlag(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Walks the semantics tree depth first. Each node that still shows through the remaining region is
 * recorded in regions, keyed by its index, with its visible bounds. region is shared and shrinks
 * as nodes take area, and nodeRegion is scratch that every recursive call overwrites.
 */
fun collectRegions(
    region: Region,
    rootNode: SemanticEntry,
    regions: IntRegionMap,
    node: SemanticEntry,
    nodeRegion: Region
) {
    val rootIndex = rootNode.index
    val coordinates = node.coordinates
    var index = node.index
    val notPlaced = if (coordinates.isAttached && coordinates.isPlaced) 0 else 1
    // A non-root node is skipped once nothing is left uncovered. A node that is not placed is
    // skipped unless it is focusable.
    if ((region.isEmpty && index != rootIndex) || (notPlaced != 0 && !node.isFocusable)) {
        return
    }

    // A merging node takes its modifier chain from the node that MergeLookup finds, falling back
    // to its own holder.
    var holder: Any = node.modifierHolder
    val nodeInfo = node.nodeInfo
    if (nodeInfo.isMerging) {
        val mergingNode = MergeLookup.findMergingNode(coordinates)
        if (mergingNode != null) holder = mergingNode
    }
    val baseItem = holder as BaseItem
    val headNode = baseItem.head
    val boundsKey = SemanticKeys.boundsKey
    val boundsValue = nodeInfo.entries.get(boundsKey)
    val hasBoundsKey = if (boundsValue != null) 1 else 0
    val bounds: RectF2
    // An inactive head gives a zero rectangle. Without the bounds key, bounds come from
    // localBoundingBoxOf with clipping on. With the key, the node's rectangle is clipped by hand
    // through each wrapping coordinator.
    if (headNode.head.isActive) {
        if (hasBoundsKey == 0) {
            val coordinator = NodeLookups.requireCoordinator(headNode, 8)
            val rootCoordinates = CoordinatorRoots.rootOf(coordinator)
            bounds = rootCoordinates.localBoundingBoxOf(coordinator, true)
        } else {
            var coordinator = NodeLookups.requireCoordinator(headNode, 8)
            if (coordinator.node().isActive) {
                val rootCoordinates = CoordinatorRoots.rootOf(coordinator)
                var rect = coordinator.rectCache
                // The rectangle is kept on the coordinator, so later walks reuse it instead of
                // allocating a new one.
                if (rect == null) {
                    rect = Sprite(1)
                    coordinator.rectCache = rect
                }
                val position = coordinator.localPositionOf(coordinator.topLeftPosition())
                // The packed position holds the float bits of x in the high 32 bits and of y in
                // the low 32 bits.
                val xBits = (position shr 32).toInt()
                rect.left = -Float.intBitsToFloat(xBits)
                val yBits = (position and 0xffffffffL).toInt()
                rect.top = -Float.intBitsToFloat(yBits)
                val width = coordinator.measuredWidth()
                rect.right = Float.intBitsToFloat(xBits) + width
                val height = coordinator.measuredHeight()
                rect.bottom = Float.intBitsToFloat(yBits) + height
                var clipped = RectF2.ZERO
                // Clip the node rectangle by every ancestor up to the root
                while (true) {
                    // Reaching the root copies the clipped rectangle. If clipping empties it
                    // first, the loop stops early and the bounds stay ZERO.
                    if (coordinator == rootCoordinates) {
                        clipped = RectF2(rect.left, rect.top, rect.right, rect.bottom)
                        break
                    }
                    coordinator.clipRect(rect, false, true)
                    if (rect.isEmpty()) {
                        break
                    }
                    coordinator = coordinator.wrappedBy!!
                }
                bounds = clipped
            } else {
                bounds = RectF2.ZERO
            }
        }
    } else {
        bounds = RectF2.ZERO
    }
    // These values are saved now because nodeRegion is overwritten by the recursive calls before
    // the DIFFERENCE step below uses the rectangle.
    val left = Math.round(bounds.left)
    val top = Math.round(bounds.top)
    val right = Math.round(bounds.right)
    val bottom = Math.round(bounds.bottom)
    nodeRegion.set(left, top, right, bottom)
    // The root is always stored under key -1, whatever its own index is.
    if (index == rootIndex) {
        index = -1
    }
    // Region.op returns false when the intersection is empty, meaning the node is fully hidden by
    // what remains of the region.
    if (!nodeRegion.op(region, Region.Op.INTERSECT)) {
        // A hidden focusable node is still recorded, with its parent's bounds in root (or the zero
        // rectangle), so it keeps an entry. A hidden node that is not focusable is recorded only
        // if it is the root.
        if (node.isFocusable) {
            val parent = node.parent()
            val parentCoordinates = parent?.coordinates
            val parentBounds: RectF2 =
                if (parent != null && parentCoordinates != null && parentCoordinates.isAttached) {
                    parent.boundsInRoot()
                } else SurfaceShape

            regions.put(
                index, DrawInfo(
                    node, Rect(
                        Math.round(parentBounds.left), Math.round(parentBounds.top),
                        Math.round(parentBounds.right), Math.round(parentBounds.bottom)
                    )
                )
            )
        } else {
            if (index == -1) {
                regions.put(index, DrawInfo(node, nodeRegion.bounds))
            }
        }
    } else {
        // A visible node stores its intersected bounds. Its children are then visited from last to
        // first, so later children take area before earlier ones, and children marked with the
        // excluded key are skipped.
        regions.put(index, DrawInfo(node, nodeRegion.bounds))
        val children = node.replacedChildren
        for (childIndex in children.size - 1 downTo 0) {
            val childInfo = (children[childIndex] as SemanticEntry).unmergedInfo()
            val excludedKey = NodeProperties.excludedKey
            if (!childInfo.entries.contains(excludedKey)) {
                collectRegions(region, rootNode, regions, children[childIndex] as SemanticEntry, nodeRegion)
            }
        }

        // Subtracting the node's rectangle means nodes visited after it cannot claim that area.
        // Example: with region 0,0,100,100 and this node at 0,0,50,50, a later node at 10,10,40,40
        // gets an empty intersection and is kept only if focusable.
        if (hasPendingChanges(node)) {
            region.op(left, top, right, bottom, Region.Op.DIFFERENCE)
        }
    }
}

fun getEnabledFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setEnabledFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getPageIdSet(state: MutableState<Set<*>>): Set<*> {
    return state.value
}

/**
 * Applies only to ellipsized lines with paragraph direction 1 (Layout.DIR_LEFT_TO_RIGHT) whose
 * left edge lies below zero. It returns how far to shift the line so that the text up to the
 * ellipsis, plus the ellipsis glyph, is centred or aligned to the right edge within the layout
 * width.
 */
fun getEllipsisOffsetRtl(layout: Layout, i: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(i)
    return if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
        val lineStart = layout.getLineStart(i)
        val ellipsisOffset = layout.getPrimaryHorizontal(
            layout.getEllipsisStart(i) + lineStart
        ) - lineLeft
        // Example: width 200, lineLeft -30, ellipsis start at x 150, glyph width 10. The visible
        // width is 190. With an alignment other than centre the offset is 10 and the result is 40;
        // with centre it is 5 and the result is 35.
        val visibleWidth = ellipsisOffset + paint.measureText("\u2026")
        val paragraphAlignment = layout.getParagraphAlignment(i)
        var abs: Float
        var offset: Float
        when (paragraphAlignment) {
            Layout.Alignment.ALIGN_CENTER -> {
                abs = Math.abs(lineLeft)
                offset = (layout.width - visibleWidth) / 2.0f
            }

            else -> {
                abs = Math.abs(lineLeft)
                offset = layout.width - visibleWidth
            }
        }
        abs + offset
    } else 0.0f
}

/**
 * Decodes byteCount bytes from the buffer as text and consumes them. A zero count returns ""
 * without touching the head segment, and a non-zero count on an empty buffer throws.
 */
fun readStringOfLength(buffer: BufferSource, byteCount: Long): String {
    if (byteCount == 0L) return ""

    val segment = buffer.head
    if (segment != null) {
        // Fast path: when the head segment holds every requested byte, decoding runs on its array
        // between pos and pos + byteCount, and skip then consumes those bytes.
        if (segment.size() >= byteCount) {
            val data = segment.data
            val pos = segment.pos
            val s = ChapterPanel.decodeString(pos, data, Math.min(segment.limit, byteCount.toInt() + pos))
            buffer.skip(byteCount)
            return s
        }
        // Slow path: the bytes span several segments, so they are first copied into one array and
        // decoded from index 0.
        val bytes = BufferReads.readByteArray(buffer, byteCount.toInt())
        return ChapterPanel.decodeString(0, bytes, bytes.size)
    } else {
        throw IllegalStateException("Unreacheable")
    }
}

fun getErrorText(state: MutableState<String>): String {
    return state.value
}

/**
 * The mirror of getEllipsisOffsetRtl for direction -1 (Layout.DIR_RIGHT_TO_LEFT) lines whose right
 * edge goes past the layout width. It returns a negative or zero shift.
 */
fun getEllipsisOffsetLtr(layout: Layout, i: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(i) > 0) {
        if (layout.getParagraphDirection(i) == -1) {
            val lineRight = layout.getLineRight(i)
            if (layout.width < lineRight) {
                val start = layout.getLineStart(i)
                val endLine = start + layout.getEllipsisStart(i)
                val primaryHorizontal = layout.getPrimaryHorizontal(endLine)
                val line = layout.getLineRight(i)
                // Example: width 200, lineRight 230, ellipsis start at x 80, glyph width 10. The
                // visible width is 160. With an alignment other than centre, rightGap is -30 and
                // the offset is 40, giving -70.
                val ellipsisWidth = line - primaryHorizontal
                val visibleWidth = ellipsisWidth + paint.measureText("\u2026")
                val paragraphAlignment = layout.getParagraphAlignment(i)

                var offset: Float
                var rightGap: Float
                when (paragraphAlignment) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        rightGap = layout.width - layout.getLineRight(i)
                        offset = (layout.width - visibleWidth) / 2.0f
                    }

                    else -> {
                        rightGap = layout.width - layout.getLineRight(i)
                        offset = layout.width - visibleWidth
                    }
                }
                return rightGap - offset
            }
        }
    }
    return 0.0f
}

/**
 * Cancels the scope's Job with the given cause. A scope without a Job throws instead of being
 * ignored.
 */
fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
    val job = scope.coroutineContext[Job]
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
    job.cancel(cause)
}

fun getTitleText(state: MutableState<String>): String {
    return state.value
}

fun getExpandedFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun getSelectedFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setSelectedFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getInputText(state: MutableState<String>): String {
    return state.value
}

fun getVisibleFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setVisibleFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getCheckedFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun getCountValue(state: MutableState<Int>): Int {
    return state.value
}

fun setCountValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

fun getDialogFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun getBusyFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun getStoredEntry(state: MutableState<StoredEntry>): StoredEntry {
    return state.value
}

fun getMenuFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE and Long.MAX_VALUE
 * instead of overflowing. convertBetweenUnits below does the same conversion.
 */
fun convertDurationUnit(value: Long, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Long {
    return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
}

fun convertBetweenUnits(value: Long, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Long {
    return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
}

/**
 * Wraps the caller's continuation in a ScopedCoroutine with the same context and hands both, with
 * block, to UndispatchedStarts.startOrReturn. Its result is returned unchanged.
 */
fun runCoroutineScope(block: ScopeBlock, continuation: CoroutineContinuation): Any? {
    val coroutine = ScopedCoroutine(continuation, continuation.context)
    return UndispatchedStarts.startOrReturn(coroutine, coroutine, block)
}

fun createFailure(exception: Throwable): FailureResult {
    return FailureResult(exception)
}

/**
 * Rounds to the nearest unit with halves away from zero, and right-pads the text to six
 * characters. The 999_500 thresholds move a value that would round up to 1000 into the next unit;
 * the trailing space after "s" gives it the same width as "ms".
 */
fun formatDuration(durationNs: Long): String {
    val text = when {
        // Negative values subtract the half unit, so integer division rounds away from zero.
        // Example: -1_500 ns gives (-2_000)/1000 = -2 µs.
        durationNs <= -999_500_000L -> "${(durationNs - 500_000_000) / 1_000_000_000} s "
        durationNs <= -999_500L -> "${(durationNs - 500_000) / 1_000_000} ms"
        durationNs <= 0L -> "${(durationNs - 500) / 1000} \u00b5s"
        // Example: 1_234_567 ns is at least 999_500, so it goes to the ms branch: (1_234_567 +
        // 500_000)/1_000_000 = 1, formatted as "  1 ms".
        durationNs < 999_500L -> "${(durationNs + 500) / 1000} \u00b5s"
        durationNs < 999_500_000L -> "${(durationNs + 500_000) / 1_000_000} ms"
        else -> "${(durationNs + 500_000_000) / 1_000_000_000} s "
    }
    return String.format("%6s", text)
}

/**
 * Builds a handshake from a finished SSLSession. Missing values throw IllegalStateException, and
 * the null cipher suites or a "NONE" protocol throw IOException.
 */
@Throws(IOException::class)
fun handshakeOf(session: SSLSession): HandshakeInfo {
    val emptyCertificates = EmptyLists.EMPTY
    val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
    when (cipherSuite) {
        "TLS_NULL_WITH_NULL_NULL", "SSL_NULL_WITH_NULL_NULL" ->
            throw IOException("cipherSuite == $cipherSuite")
    }
    val suite = CipherSuiteSpec.registry.forJavaName(cipherSuite)
    val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
    if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = ChapterPanel.tlsVersionOf(protocol)
    // An unverified peer gives an empty certificate list instead of failing the handshake.
    val peerCertificates = try {
        val certificates = session.peerCertificates
        if (certificates != null) ImmutableLists.of(*certificates) else emptyCertificates
    } catch (e: SSLPeerUnverifiedException) {
        emptyCertificates
    }
    val localCertificates = session.localCertificates
    // The peer certificates are read once above, and the lambda only returns that list.
    return HandshakeInfo(
        tlsVersion,
        suite,
        if (localCertificates != null) ImmutableLists.of(*localCertificates) else emptyCertificates
    ) { peerCertificates }
}

fun compoundKeyHashOf(composer: UiComposer): Int {
    return composer.compoundKeyHash
}

fun keyOf(event: KeyEvent): Long {
    return KeyCodes.keyOf(event.keyCode)
}

/**
 * Empty text goes straight to the paragraph direction. Otherwise the offset uses the bidi run
 * direction whenever the offset before it or after it lies on the same line. Only an offset alone
 * on its line falls back to the paragraph direction.
 */
fun resolveTextDirection(layoutInfo: TextLayoutInfo, offset: Int): TextDirectionKind {
    val input = layoutInfo.input
    val paragraphs = layoutInfo.paragraphs
    if (input.text.content.length != 0) {
        val line = paragraphs.lineForOffset(offset)
        // Offsets on a line boundary take the bidi run direction, others the paragraph direction
        if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) ||
            offset != input.text.content.length && line == paragraphs.lineForOffset(offset + 1)
        ) {
            return layoutInfo.bidiDirectionAt(offset)
        }
    }
    return layoutInfo.paragraphDirectionAt(offset)
}

/**
 * Calls the node's text-layout semantics action with an empty list. When the action reports true,
 * the first element filled in is the layout result; a missing action or false gives null.
 */
fun findTextLayoutResult(nodeInfo: NodeInfo): TextLayoutInfo? {
    val results = ArrayList<Any?>()
    val actionKey = SemanticKeys.textLayoutAction
    val value = nodeInfo.entries.get(actionKey)
    val action = value as NodeAction?
    if (action != null) {
        @Suppress("UNCHECKED_CAST")
        val getter = action.action as Function1<ArrayList<Any?>, Boolean>?
        if (getter != null && getter.invoke(results)) {
            return results[0] as TextLayoutInfo
        }
    }
    return null
}

/**
 * KeyEvent.ACTION_DOWN (0) maps to 2, ACTION_UP (1) maps to 1, and any other action maps to 0.
 */
fun keyEventType(event: KeyEvent): Int {
    val action = event.action
    if (action != 0) {
        if (action != 1) {
            return 0
        }
        return 1
    }
    return 2
}

/**
 * Finds key in an array sorted by hash. It returns the index on a match, or a negative value when
 * the key is absent.
 */
fun indexOfKey(set: HashedArray, key: Any?, hash: Int): Int {
    val size = set.size
    if (size == 0) {
        return -1
    }
    // A change to the arrays during the search can push the index out of bounds, and that is
    // reported as a concurrent modification.
    val index = try {
        NodeLookups.binarySearch(size, hash, set.hashes)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    // A negative index means no entry has this hash, and it is returned as-is.
    if (index < 0 || key == set.keys[index]) {
        return index
    }
    // Search forward and then backward among entries sharing the same hash
    var end = index + 1
    while (end < size && set.hashes[end] == hash) {
        if (key == set.keys[end]) {
            return end
        }
        end++
    }
    var start = index - 1
    while (start >= 0 && set.hashes[start] == hash) {
        if (key == set.keys[start]) {
            return start
        }
        start--
    }
    // Returns the complement of the index just past the equal-hash run. Example: hashes
    // [3,5,5,5,8] and an absent key with hash 5 stop the forward scan at 4, so the result is ~4 =
    // -5.
    return end.inv()
}

/**
 * A scope without a Job counts as active.
 */
fun isScopeActive(scope: CoroutineScope): Boolean {
    val job = scope.coroutineContext[Job]
    if (job != null) {
        return job.isActive
    }
    return true
}

/**
 * Emits one setting row: a clickable row holding a 28-size icon box with iconText at 13 sp, a
 * 10-size spacer, the label, a weight-1 spacer that pushes the rest to the end, an optional value
 * with a 6-size spacer, and a chevron glyph.
 */
fun SettingRow(
    iconText: String,
    label: String,
    value: String?,
    onClick: ClickHandler,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1326120643)
    var dirty: Int
    // The changed bits are checked per parameter (0x30 for label, 0x180 for value, 0xc00 for
    // onClick). Only parameters the caller left undecided are compared through the composer, which
    // builds the dirty mask.
    if ((changed and 0x30) == 0) {
        dirty = (if (composer.changed(label)) 32 else 16) or changed
    } else {
        dirty = changed
    }
    // Bit 4 of defaults means value was omitted. The row then shows no value, whatever was passed.
    val valueDefault = defaults and 4
    var shownValue: String?
    if (valueDefault != 0) {
        dirty = dirty or 0x180
        shownValue = value
    } else if ((changed and 0x180) == 0) {
        shownValue = value
        dirty = dirty or (if (composer.changed(value)) 256 else 128)
    } else {
        shownValue = value
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    // When shouldExecute returns false, the whole body is skipped and the groups already in the
    // slot table are kept.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (valueDefault != 0) {
            shownValue = null
        }
        val rowShape = RowShapes.rowShape
        val base = BaseModifier.INSTANCE
        val rowModifier = androidx.compose.foundation.layout.a.n(
            androidx.compose.foundation.a.f(
                ModifierClips.clip(androidx.compose.foundation.layout.c.e(base, 1.0f), rowShape),
                false, null, onClick, 7
            ),
            0.0f, 9, 1
        )
        val verticalAlignment = Alignments.rowVertical
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowHorizontal, verticalAlignment, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocals()
        val rowMaterialized = composer.materialize(rowModifier)
        val nodeFactory = NodeOps.factory
        // The node is created when inserting and reused otherwise. The measure policy, locals, key
        // hash and modifier are then applied in that order to the current node.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.update(rowPolicy, composer, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.update(rowLocals, composer, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written only on insertion or when the remembered value differs, which
        // avoids a needless node update.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            KeyHashUpdater.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.update(rowMaterialized, composer, setModifier)
        val iconModifier = androidx.compose.foundation.a.b(
            ModifierClips.clip(androidx.compose.foundation.layout.c.o(base, 28), IconShapes.iconShape),
            ThemeAccess.colors(composer).iconBackground, NodeUpdater.backgroundShape
        )
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.boxContent, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocals()
        val boxMaterialized = composer.materialize(iconModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(boxPolicy, composer, setMeasurePolicy)
        NodeUpdater.update(boxLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            KeyHashUpdater.apply(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        NodeUpdater.update(boxMaterialized, composer, setModifier)
        val iconFontSize = TextUnits.sp(13)
        val iconFontWeight = TextWeight.iconWeight
        TextViews.text(
            iconText, null, ThemeAccess.colors(composer).iconText, iconFontSize, iconFontWeight, 0L, null, null,
            0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
        )
        composer.endGroup(true)
        addSpacer(composer, androidx.compose.foundation.layout.c.s(base, 10))
        val labelStyle = ThemeAccess.typography(composer).labelStyle
        TextViews.text(
            label, null, ThemeAccess.colors(composer).labelText, 0L, null, 0L, null, null,
            0L, 0, false, 0, 0, labelStyle, composer, (dirty shr 3) and 0xe, 0, 65530
        )
        if (!(1.0f > 0.0)) {
            Checks.invalidArgument("invalid weight; must be greater than zero")
        }
        addSpacer(composer, LayoutWeightElement(1.0f, true))
        // Each branch opens a replace group with its own key, so showing or hiding the value swaps
        // whole groups instead of mismatching slots. The shared endGroup closes whichever group
        // was opened.
        if (shownValue != null) {
            composer.startReplaceGroup(1077124165)
            val valueStyle = ThemeAccess.typography(composer).valueStyle
            TextViews.text(
                shownValue, null, ThemeAccess.colors(composer).secondaryText, 0L, null, 0L, null, null,
                0L, 0, false, 0, 0, valueStyle, composer, (dirty shr 6) and 0xe, 0, 65530
            )
            addSpacer(composer, androidx.compose.foundation.layout.c.s(base, 6))
        } else {
            composer.startReplaceGroup(1008994659)
        }
        composer.endGroup(false)
        val chevronStyle = ThemeAccess.typography(composer).chevronStyle
        TextViews.text(
            "\u203a", null, ThemeAccess.colors(composer).secondaryText, 0L, null, 0L, null, null,
            0L, 0, false, 0, 0, chevronStyle, composer, 6, 0, 65530
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing read state inside this group, so no restart lambda is needed.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restartValue = shownValue
        // Recomposition calls SettingRow again with the same arguments and the last value shown,
        // and changed has its lowest bit set.
        scope.block = { restartComposer: UiComposer, _: Int ->
            SettingRow(iconText, label, restartValue, onClick, restartComposer, changed or 1, defaults)
        }
    }
}
