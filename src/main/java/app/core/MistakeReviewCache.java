/*
 * Persists mistake-review records as one JSON file per book and key under the mistake_review
 * directory, with a static in-memory map in front. A record is a task id, an optional list of
 * term-pair mistake items and per-group notes. Reads go through loadRecord, which checks the map,
 * then parses the file and caches only a record whose version, bookId and key match. Writes go
 * through writeRecord, which updates the map, removes the book's other files and rewrites the
 * JSON. File names and cache keys both start with bookPrefix, so they depend on who is signed in
 * at call time, and toSlug supplies the comparison keys used by mergeItems and recordTerm.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * 错题回顾缓存 —— 把同一本书、同一分组 key 的错题条目持久化到文件（mistake_review 目录），
 * 并在内存中缓存，下次直接复用。
 */
public final class MistakeReviewCache {

    /**
     * Shared map from bookPrefix(bookId) + "|" + key to a loaded or written record; for example,
     * book "b1" and key "k" with no signed-in user give "anon_b1_|k". Within this class, entries
     * are removed only by clearBook.
     */
    public static final LinkedHashMap<String, ReviewRecord> cache = new LinkedHashMap<>();

    /**
     * Gives the same result as toSlug after rejecting a null name, so "Cell Wall!" becomes
     * "cellwall".
     */
    public static String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return toSlug(name);
    }

    /** 以规范化后的术语名为 key 登记术语、定义和出处；已有非空值时不覆盖。返回 key，名称无效时返回空串。 */
    public static final String recordTerm(HashMap<String, String> terms, HashMap<String, String> definitions,
                                          HashMap<String, String> refs, String term, String definition, String ref) {
        // Terms are keyed by slug, so spellings such as "Cell wall" and "cell-wall" share the key
        // "cellwall" and the first spelling stored is kept. A term with no letters or digits slugs
        // to nothing and leaves all three maps untouched.
        String key = normalizeName(term);
        if (key.length() == 0) {
            return "";
        }
        if (!terms.containsKey(key)) terms.put(key, StringUtils.trim(term).toString());
        CharSequence oldDefinition = definitions.get(key);
        // A definition fills the slot when none is stored or the stored one is blank, so a later
        // call can supply a definition that an earlier call left empty.
        if (oldDefinition == null || StringUtils.isBlank(oldDefinition)) definitions.put(key, StringUtils.trim(definition).toString());
        CharSequence oldRef = refs.get(key);
        // The reference follows the same fill-if-blank rule, and the key is returned either way.
        if (oldRef != null && !StringUtils.isBlank(oldRef)) {
            return key;
        }
        refs.put(key, StringUtils.trim(ref).toString());
        return key;
    }

    /** 清掉某本书的内存缓存和缓存文件。 */
    public static void clearBook(String bookId) {
        // Cache keys are the prefix followed by "|" and then the key, so matching prefix + "|"
        // removes only this book's entries under the prefix of the user signed in now.
        String prefix = bookPrefix(bookId);
        Iterator<String> iterator = cache.keySet().iterator();
        while (iterator.hasNext()) {
            String cacheKey = iterator.next();
            if (ByteUtils.startsWith(cacheKey, prefix + "|", false)) {
                iterator.remove();
            }
        }
        // File cleanup runs inside a try, so any I/O or parse failure is swallowed after the
        // memory entries are already gone.
        try {
            FilePath root = AppContext.rootDir();
            Intrinsics.checkNotNullParameter(root, "parent");
            String dir = QuizComposeUtilsKt.joinPath(root.path, "mistake_review");
            Intrinsics.checkNotNullParameter(dir, "path");
            // File.list returns null when the directory is missing or cannot be read; that case
            // becomes an empty list, so nothing is deleted.
            String[] files = new File(dir).list();
            Iterable names = files != null ? ArrayUtils.toList(files) : null;
            if (names == null) {
                names = EmptyList.INSTANCE;
            }
            ArrayList<FilePath> entries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(names, 10));
            for (String name : (Iterable<String>) names) {
                entries.add(new FilePath(QuizComposeUtilsKt.joinPath(dir, name)));
            }
            ArrayList<FilePath> matched = new ArrayList<>();
            // ownedBy guards against prefix overlap between books. With no user signed in, book
            // "a" has the prefix "anon_a_", which is also the start of book "a_b"'s file
            // "anon_a_b_k.json"; that file stores bookId "a_b" and is kept.
            for (int i = 0; i < entries.size(); i++) {
                // Files are named bookPrefix + key + ".json", so this prefix and the stored bookId
                // select the book's files.
                if (ByteUtils.startsWith(entries.get(i).normalize(), prefix, false) && ownedBy(entries.get(i), bookId)) {
                    matched.add(entries.get(i));
                }
            }
            // Files are deleted only after all matches are collected.
            for (int i = 0; i < matched.size(); i++) matched.get(i).deletePath();
        } catch (Throwable e) {
            ErrorUtils.toErrorResult(e);
        }
    }

    @NonNull
    public static String bookPrefix(@NonNull String bookId) {
        // The prefix depends on the login at call time: with no signed-in user the suffix is
        // "anon", so book "b1" gives "anon_b1_". Files and cache entries written under one user
        // are therefore not found under another.
        String suffix = UserDataStore.userStoreSuffix(AppContext.INSTANCE);
        return (suffix != null ? suffix : "anon") + "_" + bookId + "_";
    }

    // ── 读取 ──────────────────────────────────────────────────────────

    @Nullable
    public static List<MistakeItem> itemsFor(@NonNull String bookId, @NonNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        ReviewRecord r = loadRecord(bookId, key);
        // The result is null both when no record exists and when the record was saved without an
        // item list (hasItems false); an empty list means items were saved and there were none.
        // Items are merged again on each read because writeRecord stores whatever list it is
        // given.
        if (r != null) {
            List<MistakeItem> items = r.items;
            if (items != null) return mergeItems(items);
            return null;
        }
        return null;
    }

    @NonNull
    public static Map<String, String> groupNotesFor(@NonNull String bookId, @NonNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map groupNotes;
        ReviewRecord r = loadRecord(bookId, key);
        groupNotes = r != null ? r.groupNotes : null;
        // A missing record and a record without notes both give an empty map, never null.
        return groupNotes == null ? EmptyMap.INSTANCE : groupNotes;
    }

    @Nullable
    public static ReviewRecord loadRecord(@NonNull String bookId, @NonNull String key) {
        // Memory is checked first, then the JSON file; only a record read successfully from disk
        // is put into the map.
        String cacheKey = bookPrefix(bookId) + "|" + key;
        LinkedHashMap<String, ReviewRecord> memory = cache;
        ReviewRecord reviewRecord = memory.get(cacheKey);
        if (reviewRecord != null) return reviewRecord;
        FilePath root = AppContext.rootDir();
        Intrinsics.checkNotNullParameter(root, "parent");
        String dir = QuizComposeUtilsKt.joinPath(root.path, "mistake_review");
        Intrinsics.checkNotNullParameter(dir, "path");
        String fileName = bookPrefix(bookId) + key + ".json";
        Intrinsics.checkNotNullParameter(fileName, "child");
        String path = QuizComposeUtilsKt.joinPath(dir, fileName);
        Intrinsics.checkNotNullParameter(path, "path");
        // With no file the result is null and nothing is cached, so each later call checks the
        // disk again.
        if (new File(path).exists()) {
            Object parsed;
            try {
                Object readResult;
                try {
                    readResult = FileIo.readFileBytes(new File(path));
                } catch (Throwable throwable) {
                    readResult = ErrorUtils.toErrorResult(throwable);
                }
                byte[] emptyBytes = new byte[0];
                // A failed read becomes an empty byte array, which is not a JSON object, so the
                // parse below throws and the outer catch yields null.
                if (readResult instanceof Failure) readResult = emptyBytes;
                JSONObject json = new JSONObject(new String((byte[]) readResult, kotlin.text.Charsets.UTF_8));
                int v = json.optInt("v");
                // Only versions 1 and 2 are accepted; a missing "v" reads as 0 and is rejected,
                // and writeRecord writes 2. The stored bookId and key must also equal the
                // requested ones, so a file reached through an overlapping prefix is not returned
                // as another book's record.
                if ((1 <= v && v < 3) && Intrinsics.areEqual(json.optString("bookId"), bookId) && Intrinsics.areEqual(json.optString("key"), key)) {
                    String taskId = json.optString("taskId");
                    Intrinsics.checkNotNullExpressionValue(taskId, "optString(...)");
                    List items;
                    // hasItems false keeps items null, matching a record written with no list;
                    // hasItems true without an "items" array gives an empty list.
                    if (json.optBoolean("hasItems", false)) {
                        JSONArray itemsJson = json.optJSONArray("items");
                        if (itemsJson != null) items = parseItems(itemsJson);
                        else items = EmptyList.INSTANCE;
                    } else items = null;
                    // A missing groupNotes object gives an empty map; inside it, blank notes are
                    // dropped, which mirrors what writeRecord writes.
                    JSONObject notesJson = json.optJSONObject("groupNotes");
                    Map groupNotes;
                    if (notesJson == null) {
                        groupNotes = EmptyMap.INSTANCE;
                    } else {
                        LinkedHashMap map = new LinkedHashMap();
                        Iterator iterator = notesJson.keys();
                        while (iterator.hasNext()) {
                            String noteKey = (String) iterator.next();
                            String note = notesJson.optString(noteKey);
                            Intrinsics.checkNotNull(note);
                            String kept = StringUtils.isBlank(note) ? null : note;
                            if (kept != null) {
                                map.put(noteKey, kept);
                            }
                        }
                        groupNotes = map;
                    }
                    parsed = new ReviewRecord(taskId, items, groupNotes);
                } else {
                    parsed = null;
                }
            } catch (Throwable throwable1) {
                parsed = ErrorUtils.toErrorResult(throwable1);
            }
            // A parse failure and a mismatched header both end as null, and neither is cached.
            reviewRecord = parsed instanceof Failure ? null : (ReviewRecord) parsed;
            if (reviewRecord != null) {
                memory.put(cacheKey, reviewRecord);
                return reviewRecord;
            }
        }
        return null;
    }

    /**
     * 按术语对（不分先后）合并重复条目：有 keyNote 的条目优先，
     * 其空缺字段从另一条（按术语对齐）补齐。
     */
    @NonNull
    public static List<MistakeItem> mergeItems(@NonNull List<MistakeItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Lists of zero or one item come back as the same list, without the slug check below.
        if (items.size() < 2) return items;

        Map<String, MistakeItem> index = new LinkedHashMap(items.size());
        for (MistakeItem item : items) {
            String slugA = toSlug(item.termA.term);
            String slugB = toSlug(item.termB.term);
            // When there are two or more items, any item with a term that slugs to nothing is
            // dropped from the result entirely.
            if (slugA.length() == 0 || slugB.length() == 0) continue;
            // The key orders the two slugs so that a pair and its reverse collide: terms "Wall"
            // and "Cell" in either order give "cell|wall".
            String key = slugA.compareTo(slugB) <= 0
                    ? MiscUtils.concatThreeStrings(slugA, "|", slugB)
                    : MiscUtils.concatThreeStrings(slugB, "|", slugA);

            MistakeItem existing = index.get(key);
            // The first item seen for a key fixes its position. Later puts for the same key
            // replace the value without moving it, because LinkedHashMap keeps insertion order on
            // a re-put.
            if (existing == null) { index.put(key, item); continue; }

            // rich is the existing entry when it has a keyNote and the new item otherwise; after
            // the next line, item always holds the other of the two.
            MistakeItem rich = !StringUtils.isBlank(existing.keyNote) ? existing : item;
            if (rich != existing) item = existing;
            TermCard richA = rich.termA, richB = rich.termB;
            String first = toSlug(richA.term);
            TermCard restA = item.termA, restB = item.termB;
            // The other item may list the pair in reverse, and swapped is true when its termA does
            // not slug to rich's termA. For example, rich (wall, cell) and other (cell, wall) give
            // altA = other.termB = wall, so each blank field is filled from the matching term.
            boolean swapped = !first.equals(toSlug(restA.term));
            TermCard altA = swapped ? restB : restA;
            TermCard altB = swapped ? restA : restB;

            // Rank comes from rich when it is positive and from the other item otherwise; each
            // text field below takes rich's value unless that value is blank.
            int mergedRank = rich.rank > 0 ? rich.rank : item.rank;
            String chapter = !StringUtils.isBlank(rich.chapter) ? rich.chapter : item.chapter;
            String dimension = !StringUtils.isBlank(rich.dimension) ? rich.dimension : item.dimension;
            String aName = !StringUtils.isBlank(richA.term) ? richA.term : altA.term;
            String aDef = !StringUtils.isBlank(richA.definition) ? richA.definition : altA.definition;
            String aRef = !StringUtils.isBlank(richA.ref) ? richA.ref : altA.ref;
            TermCard termA = new TermCard(aName, aDef, aRef);
            String bName = !StringUtils.isBlank(richB.term) ? richB.term : altB.term;
            String bDef = !StringUtils.isBlank(richB.definition) ? richB.definition : altB.definition;
            String bRef = !StringUtils.isBlank(richB.ref) ? richB.ref : altB.ref;
            TermCard termB = new TermCard(bName, bDef, bRef);
            String reason = !StringUtils.isBlank(rich.reason) ? rich.reason : item.reason;
            String keyNote = !StringUtils.isBlank(rich.keyNote) ? rich.keyNote : item.keyNote;
            // The merged item replaces the entry, so a third duplicate is merged against this
            // result rather than against the first original.
            index.put(key, new MistakeItem(mergedRank, chapter, dimension, termA, termB, reason, keyNote));
        }
        Collection<MistakeItem> values = index.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        return CollectionsKt.toList(values);
    }

    // ── 写入 ──────────────────────────────────────────────────────────

    /** saveItems for notes held as a plain Map (ReviewRecord.groupNotes, the VM's notes flow). */
    public static void saveItems(@NonNull String bookId, @NonNull String key,
                                 @NonNull String taskId, @NonNull List<MistakeItem> items,
                                 @Nullable Map<String, String> groupNotesIn) {
        // The conditional has type LinkedHashMap, so this call resolves to the overload below. A
        // null argument stays null and still means keep the cached notes, while an empty map
        // writes no notes.
        saveItems(bookId, key, taskId, items, groupNotesIn == null ? null : new LinkedHashMap<String, String>(groupNotesIn));
    }

    /** 保存条目（先合并重复项）；未给 groupNotes 时沿用已缓存的。 */
    public static void saveItems(@NonNull String bookId, @NonNull String key,
                                 @NonNull String taskId, @NonNull List<MistakeItem> items,
                                 @Nullable LinkedHashMap<String, String> groupNotesIn) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Map<String, String> groupNotes;
        if (groupNotesIn != null) {
            groupNotes = groupNotesIn;
        } else {
            // The fallback goes through loadRecord, which may read the existing file into the
            // cache before that file is overwritten.
            ReviewRecord old = loadRecord(bookId, key);
            groupNotes = old != null ? old.groupNotes : null;
            if (groupNotes == null) groupNotes = EmptyMap.INSTANCE;
        }
        // Items are merged before writing, so duplicate term pairs in the input are stored once.
        writeRecord(bookId, key, new ReviewRecord(taskId, mergeItems(items), groupNotes));
    }

    /** 写入内存缓存和文件；同一本书其他 key 的缓存文件会被删除。 */
    public static void writeRecord(String bookId, String key, ReviewRecord record) {
        // The memory map is updated before any file work, so the new record is served from memory
        // for this process even if the write below fails.
        String cacheKey = bookPrefix(bookId) + "|" + key;
        cache.put(cacheKey, record);
        try {
            FilePath dir = new FilePath(AppContext.rootDir(), "mistake_review");
            dir.ensureDirectory();
            String fileName = bookPrefix(bookId) + key + ".json";
            // Files of the same book under other keys are deleted, leaving at most one file per
            // book on disk. The target file is skipped because it is rewritten below, and ownedBy
            // keeps the files of a book whose prefix merely begins with this one.
            List<FilePath> parts = dir.listFiles();
            List<FilePath> stale = new ArrayList<>();
            for (FilePath child : parts) {
                String cp = child.normalize();
                if (ByteUtils.startsWith(cp, bookPrefix(bookId), false) && !cp.equals(fileName) && ownedBy(child, bookId)) {
                    stale.add(child);
                }
            }
            for (int i = 0; i < stale.size(); i++) stale.get(i).deletePath();
            JSONObject json = new JSONObject();
            // Version 2 lies in the range 1 to 2 that loadRecord accepts; a value of 3 or more
            // would make saved files unreadable to it.
            json.put("v", 2);
            json.put("bookId", bookId);
            json.put("key", key);
            json.put("taskId", record.taskId);
            // hasItems lets a null item list come back as null rather than as the empty array
            // written under "items".
            json.put("hasItems", record.items != null);
            // savedAt is not read back by loadRecord.
            json.put("savedAt", System.currentTimeMillis());
            List<MistakeItem> items = record.items != null ? record.items : EmptyList.INSTANCE;
            json.put("items", itemsToJson(items));
            JSONObject gn = new JSONObject();
            // Blank keys and blank notes are left out of the file.
            for (Map.Entry<String, String> e : record.groupNotes.entrySet()) {
                String k = e.getKey();
                String note = e.getValue();
                if (!StringUtils.isBlank(k) && !StringUtils.isBlank(note)) gn.put(k, note);
            }
            json.put("groupNotes", gn);
            Intrinsics.checkNotNullParameter(fileName, "child");
            String fp = QuizComposeUtilsKt.joinPath(dir.path, fileName);
            byte[] bytes = ByteUtils.toBytes(json.toString());
            File fileHandle = new File(fp);
            File parentDir = fileHandle.getParentFile();
            // Missing parent directories are created before the write.
            if (parentDir != null) parentDir.mkdirs();
            FileIo.writeFileBytes(fileHandle, bytes);
        } catch (Throwable e) {
            // Any failure, including one during stale-file cleanup, is swallowed, and the memory
            // entry set above stays.
            ErrorUtils.toErrorResult(e);
        }
    }

    // ── 序列化 ──────────────────────────────────────────────────────────

    public static JSONArray itemsToJson(List<MistakeItem> items) throws JSONException {
        // Each item becomes an object with rank, chapter, dimension, reason, keyNote and nested
        // "a" and "b" term objects, which is the layout parseItems reads in its second branch.
        JSONArray array = new JSONArray();
        for (MistakeItem mistakeItem : items) {
            JSONObject itemJson = new JSONObject();
            itemJson.put("rank", mistakeItem.rank);
            itemJson.put("chapter", mistakeItem.chapter);
            itemJson.put("dimension", mistakeItem.dimension);
            TermCard termCard = mistakeItem.termA;
            JSONObject aJson = new JSONObject();
            aJson.put("term", termCard.term);
            aJson.put("definition", termCard.definition);
            aJson.put("ref", termCard.ref);
            itemJson.put("a", aJson);
            TermCard termCard2 = mistakeItem.termB;
            JSONObject bJson = new JSONObject();
            bJson.put("term", termCard2.term);
            bJson.put("definition", termCard2.definition);
            bJson.put("ref", termCard2.ref);
            itemJson.put("b", bJson);
            itemJson.put("reason", mistakeItem.reason);
            itemJson.put("keyNote", mistakeItem.keyNote);
            array.put(itemJson);
        }
        return array;
    }

    /** 小写后只保留字母和数字，用于比较术语。 */
    public static String toSlug(String text) {
        // Lowercasing with Locale.ROOT keeps the slug the same whatever the device language.
        // Character.isLetterOrDigit follows Unicode, so letters of any script are kept while
        // spaces, punctuation and symbols are dropped; "Cell-Wall 2" becomes "cellwall2".
        // Characters outside the Basic Multilingual Plane arrive as surrogate chars, which are
        // neither letters nor digits, so they are dropped.
        String lower = text.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        StringBuilder builder = new StringBuilder();
        int length = lower.length();
        for (int i = 0; i < length; i++) {
            char ch = lower.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    public static TermCard parseTerm(JSONObject json) {
        // Missing fields read as empty strings through optString, so a partial term object still
        // yields a TermCard.
        String term = json.optString("term");
        Intrinsics.checkNotNullExpressionValue(term, "optString(...)");
        String def = json.optString("definition");
        Intrinsics.checkNotNullExpressionValue(def, "optString(...)");
        String refText = json.optString("ref");
        Intrinsics.checkNotNullExpressionValue(refText, "optString(...)");
        return new TermCard(term, def, refText);
    }

    /** 解析条目；没有 a/b 对象的旧格式条目改读 aName/aDef/bName/bDef。 */
    public static ArrayList<MistakeItem> parseItems(JSONArray jArr) {
        int size = jArr.length();
        ArrayList<MistakeItem> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            JSONObject itemJson = itemJsonAt(jArr, i);
            // Entries that are not JSON objects are skipped, but ranks still count them, because
            // the fallback rank is the array index plus one.
            if (itemJson != null) {
                JSONObject aJson = itemJson.optJSONObject("a");
                JSONObject bJson = itemJson.optJSONObject("b");
                // Without both "a" and "b" objects, the entry is read in the flat layout. Its rank
                // is always its position plus one, and each term is built from name and definition
                // only, with no ref.
                if (aJson == null || bJson == null) {
                    int rank = i + 1;
                    String chapter = itemJson.optString("chapter");
                    Intrinsics.checkNotNullExpressionValue(chapter, "optString(...)");
                    String dimension = itemJson.optString("dimension");
                    Intrinsics.checkNotNullExpressionValue(dimension, "optString(...)");
                    String aName = itemJson.optString("aName");
                    Intrinsics.checkNotNullExpressionValue(aName, "optString(...)");
                    String aDef = itemJson.optString("aDef");
                    Intrinsics.checkNotNullExpressionValue(aDef, "optString(...)");
                    TermCard termCard = new TermCard(aName, aDef);
                    String bName = itemJson.optString("bName");
                    Intrinsics.checkNotNullExpressionValue(bName, "optString(...)");
                    String bDef = itemJson.optString("bDef");
                    Intrinsics.checkNotNullExpressionValue(bDef, "optString(...)");
                    TermCard termCard2 = new TermCard(bName, bDef);
                    String reason = itemJson.optString("reason");
                    Intrinsics.checkNotNullExpressionValue(reason, "optString(...)");
                    String keyNote = itemJson.optString("keyNote");
                    Intrinsics.checkNotNullExpressionValue(keyNote, "optString(...)");
                    arrayList.add(new MistakeItem(rank, chapter, dimension, termCard, termCard2, reason, keyNote));
                } else {
                    // In the nested layout a stored rank wins; the position is used only when
                    // "rank" is absent or not a number.
                    int rank2 = itemJson.optInt("rank", i + 1);
                    String chapter2 = itemJson.optString("chapter");
                    Intrinsics.checkNotNullExpressionValue(chapter2, "optString(...)");
                    String dimension2 = itemJson.optString("dimension");
                    Intrinsics.checkNotNullExpressionValue(dimension2, "optString(...)");
                    TermCard a = parseTerm(aJson);
                    TermCard b = parseTerm(bJson);
                    String reason2 = itemJson.optString("reason");
                    Intrinsics.checkNotNullExpressionValue(reason2, "optString(...)");
                    String keyNote2 = itemJson.optString("keyNote");
                    Intrinsics.checkNotNullExpressionValue(keyNote2, "optString(...)");
                    arrayList.add(new MistakeItem(rank2, chapter2, dimension2, a, b, reason2, keyNote2));
                }
            }
        }
        return arrayList;
    }

    private static JSONObject itemJsonAt(JSONArray jArr, int i) {
        return jArr.optJSONObject(i);
    }

    /** True unless the file's stored bookId names a different book; unreadable files count as owned. */
    private static boolean ownedBy(FilePath file, String bookId) {
        try {
            // As a result, clearBook and writeRecord delete prefix-matching files that cannot be
            // parsed or that have no bookId field.
            JSONObject json = new JSONObject(new String(FileIo.readFileBytes(new File(file.path)), kotlin.text.Charsets.UTF_8));
            return !json.has("bookId") || Intrinsics.areEqual(json.optString("bookId"), bookId);
        } catch (Throwable e) {
            return true;
        }
    }

    /** FNV-1a 式哈希：逐字符混入，最后混入分隔符 0x1f。 */
    public static final void hashInto(LongBox longBox, String str) {
        int iLength = str.length();
        for (int i = 0; i < iLength; i++) {
            // Each char is XORed into the value and then multiplied in long arithmetic, which
            // wraps on overflow. The box carries the state, so several strings can be hashed in
            // sequence.
            longBox.value = (longBox.value ^ str.charAt(i)) * 1099511628211L;
        }
        // The closing separator ends each string, so the same characters split differently between
        // calls are mixed with the separator at different points.
        longBox.value = (longBox.value ^ 31) * 1099511628211L;
    }

    /** The same as itemsFor. */
    @Nullable
    public static List<MistakeItem> loadItems(@NonNull String bookId, @NonNull String key) {
        return itemsFor(bookId, key);
    }

    /** The same as groupNotesFor. */
    @NonNull
    public static Map<String, String> loadGroupNotes(@NonNull String bookId, @NonNull String key) {
        return groupNotesFor(bookId, key);
    }
}
