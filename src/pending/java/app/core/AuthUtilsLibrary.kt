/*
 * Library code that the minifier had inlined into AuthUtils and that no app path calls, kept here
 * as it stood, joined to the real libraries: writeToSink is ktor's ByteWriteChannel.write(1, block)
 * (kotlinx-io's write into the tail segment, then flush), parseJson and toJson are the Alipay
 * SDK's JSON text conversion, and layoutItems is Compose's sticky-item placement for lazy layouts.
 * The classes at the end give those bodies the names they use, each delegating to the library.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.io.InternalIoApi::class, kotlinx.io.UnsafeIoApi::class, io.ktor.utils.io.InternalAPI::class)

package app.core

import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.collection.MutableIntList as IntArrayList
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement as ItemLookup
import io.ktor.utils.io.ByteChannel as SinkImpl
import io.ktor.utils.io.ByteWriteChannel as RawSink

/** The block ktor's ByteWriteChannel.write hands the free space of the tail segment to. */
private typealias BufferWriter = (Buffer) -> Unit

/** The continuation a suspending call resumes when it finishes. */
private typealias ResumeHandle = Continuation<Unit>

internal object AuthUtilsLibrary {

    // Lets the writer fill the tail segment directly, then flushes.
    @JvmStatic
    fun writeToSink(output: RawSink, updater: BufferWriter, continuation: ResumeHandle): Any? {
        // Requires the concrete SinkImpl; any other RawSink fails the cast.
        val sink = output as SinkImpl
        val sinkBuffer = sink.buffer()
        // Asks for a tail segment with room for at least one byte, then exposes its free space
        // from limit to the end of the array. ByteBuffer.wrap starts the position at limit, so the
        // writer's position advance equals the number of bytes it wrote.
        val segment = sinkBuffer.writableSegment(1)
        val arr = segment.data
        val start = segment.limit

        val buffer: Buffer = ByteBuffer.wrap(arr, start, arr.size - start)
        updater.invoke(buffer)

        val writtenSize = buffer.position() - start
        // A single-byte write takes a short path without the range check, since the segment was
        // requested with one byte of room.
        if (writtenSize == 1) {
            segment.limit += writtenSize
            sinkBuffer.size += writtenSize.toLong()
        } else {
            // A position moved backwards or past the segment's free space is rejected before any
            // size bookkeeping changes.
            if (writtenSize < 0 || writtenSize > segment.remaining()) {
                throw IllegalStateException(
                    "Invalid number of bytes written: $writtenSize. Should be in 0..${segment.remaining()}"
                )
            }
            if (writtenSize != 0) {
                segment.limit += writtenSize
                sinkBuffer.size += writtenSize.toLong()
            } else if (SegmentChecks.isEmpty(segment)) {
                sinkBuffer.recycleTail()
            }
        }

        // COROUTINE_SUSPENDED is passed straight up so the caller suspends and later resumes
        // through continuation. Otherwise the flush has finished and Unit is returned.
        val flushResult = sink.flush(continuation)
        if (flushResult === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return flushResult
        }
        return Unit
    }

    @JvmStatic
    fun parseJson(str: String?, type: Type): Any? {
        // Null or empty input returns null without calling the converter.
        if (str != null && str.length != 0) {
            // Trims every character up to and including space, so control characters at either end
            // are removed too.
            val trimmed = str.trim { it <= ' ' }
            val json: Any
            // Text wrapped in brackets is parsed by a and text wrapped in braces by b. Anything
            // else, such as a bare number, is passed to JsonConverter.convert as the trimmed
            // string.
            if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                json = org.json.alipay.a(trimmed)
            } else {
                if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
                    return JsonConverter.convert(trimmed, type)
                }
                json = org.json.alipay.b(trimmed)
            }
            return JsonConverter.convert(json, type)
        }
        return null
    }

    @JvmStatic
    fun toJson(value: Any?): String? {
        // Null maps to null rather than to any text.
        if (value == null) {
            return null
        }
        val converted = JsonValues.toJsonValue(value)
        // Checked in order: simple types go through b.d on their string form, collections are cast
        // to List and given to a, and maps are given to b. Any other converted type throws
        // IllegalArgumentException.
        if (Checks.isSimpleType(converted.javaClass)) {
            return org.json.alipay.b.d(converted.toString())
        }
        if (Collection::class.java.isAssignableFrom(converted.javaClass)) {
            val list = converted as List<*>
            return org.json.alipay.a(list).toString()
        }
        if (!Map::class.java.isAssignableFrom(converted.javaClass)) {
            throw IllegalArgumentException("Unsupported Class : " + converted.javaClass.toString())
        }
        val map = converted as Map<*, *>
        return org.json.alipay.b(map).toString()
    }

    // Places the current sticky item at the top, pushed up by the next one that follows it.
    @JvmStatic
    fun layoutItems(
        lookup: ItemLookup?,
        currentItems: ArrayList<MeasuredItem>,
        itemProvider: IntArrayList,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        spanCount: Int,
        itemFactory: (Int) -> MeasuredItem
    ): List<MeasuredItem> {
        // With no lookup, no visible items or no indices in itemProvider there is nothing to pin,
        // so an empty list is returned.
        if (lookup == null || currentItems.isEmpty() || itemProvider.size == 0) {
            return emptyList()
        }

        val firstVisibleIndex = currentItems.first().index
        // the last sticky index at or before the first visible item
        val targetRows: IntArrayList
        if (currentItems.last().index - firstVisibleIndex >= 0) {
            val count = itemProvider.size
            if (count != 0) {
                val range = 0 until count
                var k = range.first
                val lastK = range.last
                var lastStart = -1
                if (k <= lastK) {
                    // itemProvider must hold indices in ascending order, because the scan stops at
                    // the first index past the first visible item and lastStart keeps the one
                    // before it. Indices 0, 5, 12 with first visible 7 give 5. If the first index
                    // is already past the first visible item, lastStart stays -1 and nothing is
                    // pinned.
                    while (itemProvider.get(k) <= firstVisibleIndex) {
                        lastStart = itemProvider.get(k)
                        if (k == lastK) {
                            break
                        }
                        k++
                    }
                }
                if (lastStart == -1) {
                    targetRows = IntArrayLists.EMPTY
                } else {
                    targetRows = IntArrayList(1)
                    targetRows.add(lastStart)
                }
            } else {
                targetRows = IntArrayLists.EMPTY
            }
        } else {
            targetRows = IntArrayLists.EMPTY
        }

        val items = ArrayList<MeasuredItem>()

        // visible items that are sticky themselves
        val visibleStickyItems = ArrayList<MeasuredItem>(currentItems.size)
        // Collected before the pinned item is removed below, so this list may still contain it;
        // that is why the next item is looked up by a different index.
        for (n in 0 until currentItems.size) {
            val item = currentItems[n]
            val itemIndex = item.index
            val content = itemProvider.content
            val size = itemProvider.size
            for (m in 0 until size) {
                if (content[m] == itemIndex) {
                    visibleStickyItems.add(item)
                    break
                }
            }
        }

        val targetContent = targetRows.content
        for (k in 0 until targetRows.size) {
            val firstSpanIndex = targetContent[k]
            val position = currentItems.indexOfFirst { it.index == firstSpanIndex }

            // A visible pinned item is taken out of currentItems, which mutates the caller's list,
            // so it is not laid out twice. An off-screen one is built through itemFactory and has
            // no current offset.
            val item = if (position == -1) {
                itemFactory(firstSpanIndex)
            } else {
                currentItems.removeAt(position)
            }

            val mainAxisSize = item.mainAxisSize()
            val currentOffset = if (position == -1) {
                Int.MIN_VALUE
            } else {
                // Offsets are packed as two ints in one Long: the low 32 bits are read for
                // vertical items and the high 32 bits otherwise.
                val packed = item.getOffset(0)
                (if (item.isVertical()) packed and 0xffffffffL else packed shr 32).toInt()
            }

            val nextItem = visibleStickyItems.firstOrNull { it.index != firstSpanIndex }
            val nextOffset = if (nextItem != null) {
                val packed = nextItem.getOffset(0)
                (if (nextItem.isVertical()) packed and 0xffffffffL else packed shr 32).toInt()
            } else {
                Int.MIN_VALUE
            }

            // The item never goes above -beforeContentPadding and is then pushed up so its end
            // meets the next item's start. Example: padding 0, item at -30, size 40, next item at
            // 25; max gives 0, then min(0, 25 - 40) gives -15.
            var offset = if (currentOffset == Int.MIN_VALUE) {
                -beforeContentPadding
            } else {
                maxOf(-beforeContentPadding, currentOffset)
            }
            if (nextOffset != Int.MIN_VALUE) {
                offset = minOf(offset, nextOffset - mainAxisSize)
            }

            item.markNonScrollable()
            item.position(offset, 0, afterContentPadding, spanCount)
            items.add(item)
        }
        return items
    }

    /** ktor's ByteChannel write buffer: kotlinx-io's Buffer under the calls writeToSink makes. */
    fun SinkImpl.buffer(): SinkBuffer = SinkBuffer(writeBuffer.buffer)

    /** Calls the suspending ByteChannel.flush with an explicit continuation. */
    fun SinkImpl.flush(continuation: ResumeHandle): Any? =
        (suspend { flush() }).startCoroutineUninterceptedOrReturn(continuation)

    /** kotlinx-io's Buffer with its writable size counter. */
    class SinkBuffer(val buffer: kotlinx.io.Buffer) {
        var size: Long
            get() = buffer.sizeMut
            set(value) {
                buffer.sizeMut = value
            }

        fun writableSegment(minimumCapacity: Int): SinkSegment = SinkSegment(buffer.writableSegment(minimumCapacity))

        fun recycleTail() = buffer.recycleTail()
    }

    /** A kotlinx-io Segment: its byte array, write limit and free space. */
    class SinkSegment(val segment: kotlinx.io.Segment) {
        val data: ByteArray
            get() = segment.dataAsByteArray(false)

        var limit: Int
            get() = segment.limit
            set(value) {
                segment.limit = value
            }

        fun remaining(): Int = segment.remainingCapacity
    }

    object SegmentChecks {
        fun isEmpty(segment: SinkSegment): Boolean = segment.segment.size == 0
    }

    /** Compose's empty IntList, as the mutable list type layoutItems declares. */
    object IntArrayLists {
        val EMPTY = IntArrayList(0)
    }

    /** Compose's LazyLayoutMeasuredItem, with its IntOffset read as the packed Long. */
    class MeasuredItem(val item: LazyLayoutMeasuredItem) {
        val index: Int
            get() = item.index

        fun mainAxisSize(): Int = item.mainAxisSizeWithSpacings

        fun getOffset(index: Int): Long = item.getOffset(index).packedValue

        fun isVertical(): Boolean = item.isVertical

        fun markNonScrollable() {
            item.nonScrollableItem = true
        }

        fun position(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int) =
            item.position(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight)
    }

    /*
     * Stand-in for the Alipay SDK's converter between JSON and Java values (the SDK is billing and
     * is not here). It converts no beans: values pass through as they are.
     */
    object JsonValues {
        fun toJsonValue(value: Any): Any = value
    }

    object JsonConverter {
        /** json itself when type accepts it, its text for String; any other type is unsupported. */
        fun convert(json: Any, type: Type): Any? {
            if (type is Class<*> && type.isInstance(json)) return json
            if (type == String::class.java) return json.toString()
            throw IllegalArgumentException("Unsupported Class : $type")
        }
    }

    object Checks {
        /** Primitives, their boxes and String: the values written as a JSON literal. */
        fun isSimpleType(type: Class<*>): Boolean =
            type.isPrimitive || type == String::class.java || type == Character::class.java ||
                type == java.lang.Boolean::class.java || Number::class.java.isAssignableFrom(type)
    }
}
