/*
 * Collects static helpers and a multi-interface strategy object whose behaviour depends on the int
 * kind given at construction. The static helpers build gradient brushes from color and stop lists,
 * name, write and find chapter audio files in per-store cache directories, and keep a
 * deadline-sorted timeout queue in static fields of gj. They also filter HTTP header names and
 * turn hex or text into yt byte strings. Instance methods switch on kind: f copies byte ranges, g
 * fills child positions, and toString names those cases. Audio lookup works only because buildKey
 * yields the same prefix that buildAudioItem writes in front of each file name.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import androidx.compose.ui.unit.LayoutDirection;
import javax.net.ssl.SSLSocket;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SharedHelper implements h20, id3, lz0, lk0, hi, p42, vt, ic0 {
    public static final SharedHelper KIND_1;

    public static final SharedHelper KIND_3;

    public static final SharedHelper KIND_4;

    public static final SharedHelper KIND_5;
    public static final Binding KIND_24;

    public static final Binding KIND_25;

    public static final Binding KIND_28;

    /**
     * Selects the branch taken by f, g and toString; a value that no case matches falls to each
     * switch's default branch.
     */
    public final int kind;
    public static final j64 EMPTY_HELPER;
    /** Marks a lazy value not computed yet (kotlin's UNINITIALIZED_VALUE). */
    public static final SharedHelper uninitialized = new SharedHelper(2);

    static {
        KIND_24 = new Binding(24);
        KIND_25 = new Binding(25);
        KIND_1 = new SharedHelper(1);
        KIND_3 = new SharedHelper(3);
        KIND_4 = new SharedHelper(4);
        KIND_5 = new SharedHelper(5);
        KIND_28 = new Binding(28);
        EMPTY_HELPER = new j64();
    }

    public SharedHelper(final int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 18, which matches no case in f, g or toString, so all three take their default
     * branches.
     */
    public SharedHelper() {
        this.kind = 18;
        new bw1(16);
        final long[] emptyLongs = u53.a;
        new s62();
    }

    /**
     * Passes null as the stop list, so the colors get no explicit positions; offset and size reach
     * ox2 unchanged.
     */
    public static final ox2 fromList(final List colors, final long offset, final float size) {
        return new ox2(colors, null, offset, size);
    }

    /**
     * Splits each pair into a color (the second part, rebuilt as a new b40 from its field a) and a
     * stop (the first part, as a float), so both lists share length and order. For pairs [(0.0,
     * red), (1.0, blue)] the lists are [red, blue] and [0.0, 1.0].
     */
    public static final ox2 radialFromPairs(final Pair[] pairs, final long offset, final float size) {
        final int length = pairs.length;
        final ArrayList colors = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            colors.add(new b40(((b40) pairs[i].getSecond()).a));
        }
        final int length2 = pairs.length;
        final ArrayList stops = new ArrayList<Float>(length2);
        for (int j = 0; j < length2; ++j) {
            stops.add(Float.valueOf(((Number) pairs[j].getFirst()).floatValue()));
        }
        return new ox2(colors, stops, offset, size);
    }

    public static final FilePath buildAudioItem(final AppContext context, final String bookId, final String chapterId, final String gender, final int variant, final int index, final byte[] bytes) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // The file name is the buildKey result, then index padded to at least three digits, then a
        // fixed "_00.mp3"; index 7 ends the name with "007_00.mp3", while 1234 stays "1234"
        // because padStart never truncates. Files always go to the CLOUD store.
        final FilePath file = new FilePath(openCache(context, StoreType.CLOUD), new StringBuilder().append(buildKey(variant, bookId, chapterId, gender)).append(StringsKt.padStart(String.valueOf(index), 3, '0')).append("_").append(StringsKt.padStart(String.valueOf(0), 2, '0')).append(".mp3").toString());
        file.writeBytes(bytes);
        return file;
    }

    /**
     * Joins bookId, chapterId and the first character of gender with underscores, then lets
     * MiscUtils.appendIntString add variant with "_". For book "b1", chapter "c3" and gender
     * "male" the builder holds "b1_c3_m" before the variant is added; an empty gender puts 'f' in
     * its place.
     */
    public static final String buildKey(final int variant, final String bookId, final String chapterId, final String gender) {
        Intrinsics.checkNotNullParameter(gender, "<this>");
        final Character first = (gender.length() == 0) ? null : Character.valueOf(gender.charAt(0));
        return MiscUtils.appendIntString(new StringBuilder().append(bookId).append("_").append(chapterId).append("_").append((first != null) ? first : 'f'), variant, "_");
    }

    /**
     * Reads the Android system property debug.layout by reflection on SystemProperties.getBoolean,
     * with false as the default. Any exception, a null result or a non-Boolean result also gives
     * false.
     */
    public static final boolean isLayoutDebugEnabled() {
        final Class<?> cachedClass = w9.H0;
        try {
            if (w9.H0 == null) {
                // H0 is assigned before getDeclaredMethod runs. If that call throws, later calls
                // skip the lookup, find I0 null and return false.
                w9.I0 = (w9.H0 = Class.forName("android.os.SystemProperties")).getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
            }
            final Method getBoolean = w9.I0;
            final Object invoke = (getBoolean != null) ? getBoolean.invoke(null, "debug.layout", Boolean.FALSE) : null;
            final Boolean enabled = (Boolean)((invoke instanceof Boolean) ? invoke : null);
            if (enabled != null) {
                return enabled;
            }
            return false;
        }
        catch (final Exception ex) {
            return false;
        }
    }

    /**
     * Always creates a new s10 and puts it in the shared s10.d map, replacing any entry under
     * javaName; getOrCreateSuite instead reuses an existing entry.
     */
    public static final s10 register(final SharedHelper helper, final String javaName) {
        final s10 suite = new s10(javaName);
        s10.d.put(javaName, suite);
        return suite;
    }

    /**
     * Sets timeout's absolute deadline g from System.nanoTime and links it into the queue that
     * starts at the sentinel gj.l and chains through field f. On first use it creates that
     * sentinel and starts a daemon thread.
     */
    public static final void scheduleTimeout(final gj timeout, final long duration, final boolean hasDeadline) {
        final ReentrantLock lock = gj.h;
        if (gj.l == null) {
            gj.l = new gj();
            final Thread thread = new dj("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        final long nanoTime = System.nanoTime();
        // With both a duration and a deadline the earlier wins: a duration of 5s and c() 2s ahead
        // give g = now + 2s. A zero duration uses c() alone, and a zero duration without a
        // deadline throws AssertionError.
        if (duration != 0L && hasDeadline) {
            timeout.g = Math.min(duration, timeout.c() - nanoTime) + nanoTime;
        }
        else if (duration != 0L) {
            timeout.g = duration + nanoTime;
        }
        else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeout.g = timeout.c();
        }
        final long deadline = timeout.g;
        final gj head = gj.l;
        Intrinsics.checkNotNull(head);
        gj previous = head;
        gj next;
        // walk the queue, which is kept sorted by remaining time
        while (true) {
            next = previous.f;
            // Compares times relative to nanoTime rather than raw values, so wrap-around of
            // nanoTime cannot misorder entries. An equal remaining time breaks only on a strictly
            // smaller value, so the new entry goes after existing ones.
            if (next == null || deadline - nanoTime < next.g - nanoTime) {
                break;
            }
            Intrinsics.checkNotNull(next);
            previous = next;
        }
        timeout.f = next;
        previous.f = timeout;
        // Signals gj.i only when the new entry became first, the only case in which the earliest
        // deadline the waiting side sleeps toward can move earlier.
        if (previous == gj.l) {
            gj.i.signal();
        }
    }

    /**
     * When the response has a non-null g, returns a copy rebuilt through its builder with g
     * cleared; a null response, or one whose g is already null, is returned as is.
     */
    public static final c23 stripBody(final c23 response) {
        c23 result = response;
        if ((response != null ? response.g : null) != null) {
            final b23 builder = response.b();
            builder.g = null;
            result = builder.a();
        }
        return result;
    }

    /**
     * Returns null whenever the caller should check again. With an empty queue it waits up to gj.j
     * milliseconds and returns the sentinel gj.l only if the queue is still empty and at least
     * gj.k nanoseconds passed. With a first entry still in the future it waits for its remaining
     * nanoseconds and returns null. An expired first entry is unlinked, its e set to 2, and
     * returned.
     */
    public static gj awaitNext() throws InterruptedException {
        final gj head = gj.l;
        Intrinsics.checkNotNull(head);
        final gj first = head.f;
        if (first == null) {
            final long nanoTime = System.nanoTime();
            gj.i.await(gj.j, TimeUnit.MILLISECONDS);
            final gj currentHead = gj.l;
            Intrinsics.checkNotNull(currentHead);
            if (currentHead.f != null || System.nanoTime() - nanoTime < gj.k) {
                return null;
            }
            return gj.l;
        }
        else {
            final long remaining = first.g - System.nanoTime();
            if (remaining > 0L) {
                gj.i.await(remaining, TimeUnit.NANOSECONDS);
                return null;
            }
            final gj currentHead = gj.l;
            Intrinsics.checkNotNull(currentHead);
            // Unlinks the expired entry from the head; clearing its own f keeps the old chain from
            // following it if it is scheduled again.
            currentHead.f = first.f;
            first.f = null;
            first.e = 2;
            return first;
        }
    }

    /**
     * Rebuilds a chapter's audio from files already in one store, keyed by buildKey, so gender and
     * variant must match those used when writing. The chapter's knowledge point list fixes the
     * part count, and an empty list returns null. Any non-numeric index, no matching file, or a
     * set of indices other than exactly 0 to parts minus 1 also returns null.
     */
    public static final ChapterAudioList findCachedAudio(final AppContext context, final String bookId, final String chapterId, final String gender, final int variant, final StoreType store) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(gender, "gender");
        final ArrayList parts = QuizStore.knowledgePointList(bookId, chapterId, context);
        if (!parts.isEmpty()) {
            final String keyPrefix = buildKey(variant, bookId, chapterId, gender);
            final String key = buildKey(variant, bookId, chapterId, gender);
            final Iterable<Object> listFiles = openCache(context, store).listFiles();
            final ArrayList<FilePath> matching = new ArrayList<FilePath>();
            for (final Object next : listFiles) {
                final FilePath filePath = (FilePath)next;
                if (!filePath.isDirectory2() && StringsKt.startsWith(filePath.normalize(), key, false)) {
                    matching.add((FilePath)next);
                }
            }
            final List sorted = CollectionsKt.sortedWith(matching, new SortComparator(5));
            if (sorted.isEmpty()) {
                return null;
            }
            final LinkedHashMap byIndex = new LinkedHashMap();
            for (final FilePath file : (List<FilePath>) sorted) {
                // Strips the key and reads the digits up to the next '_': "000_00.mp3" gives
                // "000", which toIntOrNull turns into 0. A name with no '_' is used whole.
                final Integer index = StringsKt.toIntOrNull(StringsKt.substringBefore(StringsKt.removePrefix(file.normalize(), keyPrefix), '_', StringsKt.removePrefix(file.normalize(), keyPrefix)));
                if (index == null) {
                    return null;
                }
                final Object value = byIndex.get(index);
                if (value == null) {
                    final ArrayList<FilePath> group = new ArrayList<FilePath>();
                    byIndex.put(index, group);
                    group.add(file);
                }
                else {
                    ((Collection<FilePath>)value).add(file);
                }
            }
            // Compares sets, so with three parts both {0, 2} and {0, 1, 2, 3} fail, while several
            // files under one index are allowed.
            if (!Intrinsics.areEqual(byIndex.keySet(), CollectionsKt.toSet(CollectionsKt.getIndices(parts)))) {
                return null;
            }
            int position = 0;
            final Iterable iterable = parts;
            final ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                final int current = position++;
                if (current < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final String name = (String)iterator.next();
                // getValue cannot miss here, because the set check guarantees a group for every
                // index. Each group is sorted again with comparator 3 before being paired with its
                // part.
                final List files = CollectionsKt.sortedWith((Iterable) MapsKt.getValue(byIndex, Integer.valueOf(current)), new SortComparator(3));
                if (files.isEmpty()) {
                    return null;
                }
                result.add(new AudioPart(name, files));
            }
            return new ChapterAudioList(result);
        }
        return null;
    }

    /**
     * Same lookup, limited to the CLOUD store of the shared AppContext.instance, which is the
     * store buildAudioItem writes to.
     */
    public static final ChapterAudioList findCached(final int variant, final String bookId, final String chapterId, final String gender) {
        return findCachedAudio(AppContext.instance, bookId, chapterId, gender, variant, StoreType.CLOUD);
    }

    /**
     * Tries each StoreType in entries order and returns the first complete chapter found. Unlike
     * findCachedAudio it ignores gender and variant and matches any file that starts with
     * bookId_chapterId_. Files are grouped by the text before the first '_' after that prefix.
     * Within a group, the second '_'-separated field must be a part index.
     */
    public static final ChapterAudioList findCachedAnyStore(final String bookId, final String chapterId, final AppContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // An empty part list returns null before any store directory is opened or created.
        if (!QuizStore.knowledgePointList(bookId, chapterId, context).isEmpty()) {
            final g1 stores = new g1(StoreType.entries);
            while (stores.hasNext()) {
                final StoreType store = (StoreType)stores.next();
                Intrinsics.checkNotNullParameter(store, "store");
                final ArrayList parts = QuizStore.knowledgePointList(bookId, chapterId, context);
                ChapterAudioList found = null;
                if (!parts.isEmpty()) {
                    final String prefix = bookId + "_" + chapterId + "_";
                    final Iterable<Object> listFiles = openCache(context, store).listFiles();
                    final ArrayList<FilePath> matching = new ArrayList<FilePath>();
                    for (final Object next : listFiles) {
                        final FilePath filePath = (FilePath)next;
                        if (!filePath.isDirectory2() && StringsKt.startsWith(filePath.normalize(), prefix, false)) {
                            matching.add((FilePath)next);
                        }
                    }
                    // A store with no matching file goes straight to the next store, with found
                    // still null.
                    if (matching.isEmpty()) {
                        continue;
                    }
                    final LinkedHashMap groups = new LinkedHashMap();
                    for (final FilePath file : matching) {
                        final String groupKey = StringsKt.substringBefore(StringsKt.removePrefix(file.normalize(), prefix), '_', StringsKt.removePrefix(file.normalize(), prefix));
                        final Object value = groups.get(groupKey);
                        if (value == null) {
                            final ArrayList<FilePath> group = new ArrayList<FilePath>();
                            groups.put(groupKey, group);
                            group.add(file);
                        }
                        else {
                            ((List<FilePath>)value).add(file);
                        }
                    }
                    final Iterator entries = groups.entrySet().iterator();
                    // take the first group that holds a file for every part
                    while (entries.hasNext()) {
                        final Iterable group = (Iterable)((Map.Entry)entries.next()).getValue();
                        final LinkedHashMap byIndex = new LinkedHashMap();
                        final Iterator<FilePath> files = group.iterator();
                        boolean complete = true;
                        while (files.hasNext()) {
                            final FilePath file = files.next();
                            final String indexText = (String)CollectionsKt.getOrNull(StringsKt.split(StringsKt.removePrefix(file.normalize(), prefix), new char[] { '_' }, false, 0), 1);
                            final Integer index = (indexText != null) ? StringsKt.toIntOrNull(indexText) : null;
                            // A single name without a usable index, or with an index outside the
                            // part range, clears complete for the whole group; the remaining files
                            // are still grouped but the group cannot be chosen.
                            if (index == null || !CollectionsKt.getIndices(parts).contains(index)) {
                                complete = false;
                            }
                            else {
                                final Object value = byIndex.get(index);
                                if (value == null) {
                                    final ArrayList<FilePath> indexed = new ArrayList<FilePath>();
                                    byIndex.put(index, indexed);
                                    indexed.add(file);
                                }
                                else {
                                    ((Collection<FilePath>)value).add(file);
                                }
                            }
                        }
                        // Groups are tried in the order their keys first appeared. With parts [a,
                        // b], a group whose files carry indices 0 and 1 passes, but one that also
                        // has an index 2 file fails because complete was cleared.
                        if (complete && Intrinsics.areEqual(byIndex.keySet(), CollectionsKt.toSet(CollectionsKt.getIndices(parts)))) {
                            int position = 0;
                            final Iterable iterable = parts;
                            final ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            final Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                final int current = position++;
                                if (current < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                result.add(new AudioPart((String)iterator.next(), CollectionsKt.sortedWith((Iterable) MapsKt.getValue(byIndex, Integer.valueOf(current)), new SortComparator(4))));
                            }
                            found = new ChapterAudioList(result);
                            break;
                        }
                    }
                }
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Decodes each pair of characters, high digit first, through pa.l: "1f" gives (pa.l('1') << 4)
     * + pa.l('f'). An empty string gives an empty yt, and an odd length throws
     * IllegalArgumentException quoting the input.
     */
    public static final yt hexToBytes(final String hex) {
        if (hex.length() % 2 == 0) {
            final byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte)((pa.l(hex.charAt(i * 2)) << 4) + pa.l(hex.charAt(i * 2 + 1)));
            }
            return new yt(bytes);
        }
        final String message = "Unexpected hex string: ".concat(hex);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Returns the store's dirName directory under AppContext.rootDir() after ensureDirectory; the
     * getClass call makes a null context fail at once with NullPointerException.
     */
    public static final FilePath openCache(final AppContext context, final StoreType store) {
        context.getClass();
        final FilePath root = AppContext.rootDir();
        final FilePath dir = new FilePath(root, store.dirName);
        dir.ensureDirectory();
        return dir;
    }

    /**
     * Encodes text as UTF-8 and also stores the original string in the yt's field c beside the
     * bytes.
     */
    public static final yt utf8Bytes(final String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        final byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        final yt byteString = new yt(bytes);
        byteString.c = text;
        return byteString;
    }

    /**
     * Returns false for the listed hop-by-hop HTTP header names in any letter case, so
     * "connection" and "CONNECTION" both give false; every other name gives true.
     */
    public static final boolean isEndToEndHeader(final String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Bit 0x2 of defaults resets start to 0 and bit 0x4 resets end to positive infinity. Each
     * float is packed into the high 32 bits with 0 below, the high half being the first
     * coordinate, as i reads width from size >> 32. Both points therefore lie on the first axis.
     */
    public static final zs1 fromFloats(final List colors, float start, float end, final int defaults) {
        if ((defaults & 0x2) != 0x0) {
            start = 0.0f;
        }
        if ((defaults & 0x4) != 0x0) {
            end = Float.POSITIVE_INFINITY;
        }
        // Masking with 0xFFFFFFFFL stops a negative low int from sign-extending over the high half
        // of the long.
        return new zs1(colors, null, ((long)Float.floatToRawIntBits(start) << 32 | ((long)Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL)), ((long)Float.floatToRawIntBits(end) << 32 | ((long)Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL)));
    }

    /** fromPairs over the app's pairs (ChunkPair, LabelPair), each made a kotlin.Pair. */
    public static final zs1 fromPairsDefault(final LabelPair[] pairs) {
        final Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; ++i) {
            converted[i] = pairs[i].toPair();
        }
        return fromPairs(converted);
    }

    /**
     * Start is (0, 0), and end has 0 in the high half and infinity in the low half, so the
     * gradient runs along the second coordinate. The array is copied first, so the caller's array
     * is not shared.
     */
    public static final zs1 fromPairs(final Pair[] pairs) {
        final Pair[] copy = Arrays.copyOf(pairs, pairs.length);
        return fromPairsRaw(copy, ((long)Float.floatToRawIntBits(0.0f) << 32 | ((long)Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL)), ((long)Float.floatToRawIntBits(0.0f) << 32 | ((long)Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xFFFFFFFFL)));
    }

    /**
     * Counterpart of fromPairs: end puts infinity in the high half and 0 in the low half, so the
     * gradient runs along the first coordinate.
     */
    public static final zs1 fromPairsInfinite(final Pair[] pairs) {
        final Pair[] copy = Arrays.copyOf(pairs, pairs.length);
        return fromPairsRaw(copy, ((long)Float.floatToRawIntBits(0.0f) << 32 | ((long)Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL)), ((long)Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32 | ((long)Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL)));
    }

    /**
     * Same defaults as fromFloats, but start and end go in the low 32 bits with 0 above, which
     * places both points on the second coordinate.
     */
    public static final zs1 fromFloatsAligned(final List colors, float start, float end, final int defaults) {
        if ((defaults & 0x4) != 0x0) {
            end = Float.POSITIVE_INFINITY;
        }
        if ((defaults & 0x2) != 0x0) {
            start = 0.0f;
        }
        return new zs1(colors, null, ((long)Float.floatToRawIntBits(0.0f) << 32 | ((long)Float.floatToRawIntBits(start) & 0xFFFFFFFFL)), ((long)Float.floatToRawIntBits(0.0f) << 32 | ((long)Float.floatToRawIntBits(end) & 0xFFFFFFFFL)));
    }

    /**
     * Splits pairs into colors and stops exactly as radialFromPairs does, and passes the packed
     * start and end points through unchanged.
     */
    public static final zs1 fromPairsRaw(final Pair[] pairs, final long start, final long end) {
        final int length = pairs.length;
        final ArrayList colors = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            colors.add(new b40(((b40) pairs[i].getSecond()).a));
        }
        final int length2 = pairs.length;
        final ArrayList stops = new ArrayList<Float>(length2);
        for (int j = 0; j < length2; ++j) {
            stops.add(Float.valueOf(((Number) pairs[j].getFirst()).floatValue()));
        }
        return new zs1(colors, stops, start, end);
    }

    @Override
    public byte[] f(final int offset, final byte[] original, final int length) {
        switch (this.kind) {
            default: {
                final byte[] copy = new byte[length];
                System.arraycopy(original, offset, copy, 0, length);
                return copy;
            }
            case 22: {
                return Arrays.copyOfRange(original, offset, length + offset);
            }
        }
    }

    public static yt copyBytes(final byte[] original, int newLength) {
        // -1234567890 marks "use the whole array"
        if (newLength == -1234567890) {
            newLength = original.length;
        }
        mq.T(original.length, 0, newLength);
        vc2.u(newLength, original.length);
        // The result is a new array, so later writes to original do not reach the returned yt.
        final byte[] copy = Arrays.copyOfRange(original, 0, newLength);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(...)");
        return new yt(copy);
    }

    @Override
    public boolean b(final SSLSocket sslSocket) {
        // Matches on the socket's runtime class name prefix only, so a class outside that package
        // gives false.
        return StringsKt.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public pg3 c(final SSLSocket sslSocket) throws NoSuchMethodException {
        final Class<? extends SSLSocket> socketClass = sslSocket.getClass();
        Class<?> current = socketClass;
        while (true) {
            if (current.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new ie(current);
            }
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError((Object)("No OpenSSLSocketImpl superclass of socket of type " + socketClass));
            }
        }
    }

    @Override
    public void d(final j91 client, final SuspendLambda plugin) {
        // The cast means any plugin that is not a w21 fails here with ClassCastException, before
        // the client is checked.
        final w21 config = (w21)plugin;
        Intrinsics.checkNotNullParameter(client, "client");
        client.g.f(ia1.q, new l7(config, null, 6));
    }

    @Override
    public Object e(final gv2 holder) {
        // Invokes holder.a as an Action and returns its result; a holder of any other type fails
        // the cast.
        return ((Action)holder.a).invoke();
    }

    @Override
    public void g(final hl0 density, final int totalSize, final int[] sizes, final LayoutDirection layoutDirection, final int[] outPositions) {
        // Fills outPositions from sizes. Kind 13 always calls Arrangement.b and 14 always calls
        // Arrangement.c with totalSize, whatever the direction, matching their Left and Right
        // names in toString. Kinds 15 and 16 swap the two calls between Ltr and Rtl and pass true
        // in Rtl. Any other kind behaves as 16.
        switch (this.kind) {
            default: {
                if (layoutDirection == LayoutDirection.Ltr) {
                    Arrangement.b(sizes, outPositions, false);
                    return;
                }
                Arrangement.c(totalSize, sizes, outPositions, true);
                return;
            }
            case 16: {
                if (layoutDirection == LayoutDirection.Ltr) {
                    Arrangement.b(sizes, outPositions, false);
                    return;
                }
                Arrangement.c(totalSize, sizes, outPositions, true);
                return;
            }
            case 15: {
                if (layoutDirection == LayoutDirection.Ltr) {
                    Arrangement.c(totalSize, sizes, outPositions, false);
                    return;
                }
                Arrangement.b(sizes, outPositions, true);
                return;
            }
            case 14: {
                Arrangement.c(totalSize, sizes, outPositions, false);
                return;
            }
            case 13: {
                Arrangement.b(sizes, outPositions, false);
                return;
            }
        }
    }

    @Override
    public rw3 i(final long size, final LayoutDirection layoutDirection, final hl0 density) {
        // Widens the rectangle by extension on both sides while keeping the height read from the
        // low half of size. Width 100, height 40 and an extension of 8 give uz2(-8, 0, 108, 40).
        final float extension = density.O(DensityRes.value);
        return new ye2(new uz2(-extension, 0.0f, Float.intBitsToFloat((int)(size >> 32)) + extension, Float.intBitsToFloat((int)(size & 0xFFFFFFFFL))));
    }

    @Override
    public String toString() {
        // Kinds without a name here, including the 18 set by the no-arg constructor, fall back to
        // Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 16: {
                return "Arrangement#Start";
            }
            case 15: {
                return "Arrangement#End";
            }
            case 14: {
                return "AbsoluteArrangement#Right";
            }
            case 13: {
                return "AbsoluteArrangement#Left";
            }
            case 28: {
                return "Empty";
            }
        }
    }

    /**
     * Synchronized on this instance while it reads and writes the shared s10.d map. Unlike
     * register, it never replaces an existing entry. A name with neither prefix gets a new s10
     * when it is not already stored.
     */
    public synchronized s10 getOrCreateSuite(final String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        final LinkedHashMap suites = s10.d;
        s10 suite;
        if ((suite = (s10) suites.get(javaName)) == null) {
            // look the suite up under its other prefix before creating a new one
            String alternateName;
            if (StringsKt.startsWith(javaName, "TLS_", false)) {
                final String rest = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue((Object)rest, "this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(rest);
            }
            else if (StringsKt.startsWith(javaName, "SSL_", false)) {
                final String rest = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue((Object)rest, "this as java.lang.String).substring(startIndex)");
                alternateName = "TLS_".concat(rest);
            }
            else {
                alternateName = javaName;
            }
            if ((suite = (s10) suites.get(alternateName)) == null) {
                suite = new s10(javaName);
            }
            // Stores the suite under the requested name even when it was found under the alternate
            // one. After "TLS_X" is stored, asking for "SSL_X" returns the same suite and caches
            // it under "SSL_X" as well.
            suites.put(javaName, suite);
        }
        return suite;
    }

    /** The directory of a store (openCache), under the name the neural synthesis uses. */
    public static final FilePath cacheDir(final AppContext context, final StoreType store) {
        return openCache(context, store);
    }

    /** The start of a chapter's audio file names (buildKey), as the neural synthesis names it. */
    public static final String fileNamePrefix(final int variant, final String bookId, final String chapterId, final String gender) {
        return buildKey(variant, bookId, chapterId, gender);
    }

    /** findCachedAnyStore under the name the neural prefetch uses. */
    public static final ChapterAudioList findAnyCachedAudio(final String bookId, final String chapterId, final AppContext context) {
        return findCachedAnyStore(bookId, chapterId, context);
    }

    /** Brush.radialGradient(stops, center, radius) over the app's pairs, see RadialGradients. */
    public static final androidx.compose.ui.graphics.Brush fromPairs(final LabelPair[] stops, long center, float radius) {
        return RadialGradients.fromPairs(stops, center, radius);
    }

    /** Brush.horizontalGradient(colors, startX, endX), see GradientBridge. */
    public static final androidx.compose.ui.graphics.Brush horizontalGradient(final List colors, final float startX, final float endX, final int mask) {
        return GradientBridge.horizontal(colors, startX, endX, mask);
    }

    /** Brush.verticalGradient(colors, startY, endY), see GradientBridge. */
    public static final androidx.compose.ui.graphics.Brush verticalGradient(final List colors, final float startY, final float endY, final int mask) {
        return GradientBridge.vertical(colors, startY, endY, mask);
    }

    /** Alignment.Center: where FileIo.backButton's box puts its icon. */
    public static final androidx.compose.ui.Alignment BOX_ALIGNMENT = androidx.compose.ui.Alignment.Companion.getCenter();
}
