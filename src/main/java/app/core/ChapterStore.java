package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterStore {

    /**
     * Patterns that recognise a chapter heading; group 1 holds the chapter number.
     */
    public static final List<Regex> CHAPTER_PATTERNS = CollectionsKt.listOf(
            new Regex("\u7b2c\\s*([0-9\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]+)\\s*[\u7ae0\u8282\u8bb2\u8bfe\u6587\u5355\u5143\u90e8\u5206]"),
            new Regex("(?:Lesson|Unit|Part|Module|Chapter)\\s*([0-9]+)", RegexOption.IGNORE_CASE),
            new Regex("^([0-9\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]+)\\s*[\u3001.\uff0e,\uff0c:\uff1a]"));

    /** The same list under the name other classes read it by. */
    public static final List<Regex> chapterPatterns = CHAPTER_PATTERNS;

    /**
     * Throws a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(e)" so the
        // compiler sees the branch end; the method never returns.
        throw (T) th;
    }

    /**
     * Rename a chapter.
     */
    public static void renameChapter(AppContext context, String bookId, String chapterId, String newName) {
        String trimmed = StringsKt.trim((CharSequence) newName).toString();
        // A blank name leaves the chapter untouched.
        if (trimmed.length() == 0) return;

        List<Chapter> chapters = getChapters(context, bookId);
        chapters = CollectionsKt.map(chapters, (chap) -> {
            if (Intrinsics.areEqual(chap.id, chapterId)) {
                return Chapter.copy(chap,
                        trimmed, false, 13);
            }
            return chap;
        });
        saveChapters(context, bookId, chapters);
    }

    /**
     * Add a new chapter. If makeCurrent is true, the new chapter becomes the
     * current chapter.
     */
    public static Chapter addChapter(AppContext context, String bookId, String name, boolean makeCurrent, boolean lastInBook) {
        List<Chapter> chapters = getChapters(context, bookId);
        String id = Ids.newId();
        String trimmedName = StringsKt.trim((CharSequence) name).toString();
        if (StringsKt.isBlank(trimmedName)) {
            // The default name counts the new chapter, e.g. 3 existing chapters gives "第 4 章".
            trimmedName = "第 " + (chapters.size() + 1) + " 章";
        }
        Chapter chapter = new Chapter(8, lastInBook, id, trimmedName);
        // The new chapter is appended at the end without renumbering, so the caller's lastInBook
        // value is stored as given.
        chapters = CollectionsKt.plus(chapters, chapter);
        saveChapters(context, bookId, chapters);
        if (makeCurrent) saveCurrentChapter(bookId, id, context);
        return chapter;
    }

    /**
     * Replace the not yet analyzed images of a chapter with the given URIs,
     * keeping the images that were already analyzed.
     */
    public static void appendImages(AppContext context, String bookId, String chapterId, List<String> newUris) {
        List<String> current = getImages(bookId, chapterId, context);
        int analyzed = getAnalyzedCount(bookId, chapterId, context);
        // Keeps the first "analyzed" images and replaces everything after them. Example: 5 stored,
        // 3 analyzed, 2 new URIs gives 3 old plus 2 new. If the count exceeds the list size, take
        // keeps the whole list.
        saveImages(context, bookId, chapterId, CollectionsKt.plus(CollectionsKt.take(current, analyzed), newUris));
    }

    /**
     * Get the current book (the one the user is currently viewing).
     */
    public static BookItem getCurrentBook(AppContext context) {
        String currentBookId = getCurrentBookId(context);
        if (currentBookId == null) return null;
        List<BookItem> books = getBooks(context);
        for (BookItem obj : books) {
            if (obj.id.equals(currentBookId)) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Get the current bookId.
     */
    public static String getCurrentBookId(AppContext context) {
        List<BookItem> books = getBooks(context);
        if (books.isEmpty()) return null;
        String currentBookId = null;

        // 获取存储的 currentBookId
        String saved = (String) PrefsCache.getOrLoad(context, "book_store", "current", () -> UserDataStore.userPrefs(context, "book_store").getString("current", ""));

        // An empty saved value means no book was chosen. A saved id whose book was deleted falls
        // back to the first book.
        if (saved.length() != 0) {
            currentBookId = saved;
        }

        for (BookItem book : books) {
            if (book.id.equals(currentBookId)) {
                return currentBookId;
            }
        }
        return CollectionsKt.first(books).id;
    }

    /**
     * Rename a book and set its type, preserving its sharedFrom.
     */
    public static void renameBook(String bookId, BookType type, String newName) {
        AppContext context = AppContext.instance;
        String trimmed = StringsKt.trim((CharSequence) newName).toString();
        List<BookItem> books = getBooks(context);
        ArrayList<BookItem> lst = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));
        for (BookItem object : books) {
            if (object.id.equals(bookId)) {
                // Only the matching book's type and name change; sharedFrom, the other books and
                // the list order stay as they were.
                object = new BookItem(object.id,
                        type, trimmed, object.sharedFrom);
            }
            lst.add(object);
        }
        saveBooks(lst);
    }

    /**
     * Check whether a book other than excludeId already has this name.
     */
    public static boolean hasDuplicateName(String name, String excludeId) {
        AppContext context = AppContext.instance;
        String trimmed = StringsKt.trim((CharSequence) name).toString();
        if (trimmed.length() == 0) return false;
        List<BookItem> books = getBooks(context);
        if (books.isEmpty()) return false;
        for (BookItem book : books) {
            String bname = book.name;
            // The trimmed input is compared exactly and case-sensitively with each stored name;
            // the book with excludeId is skipped, so renaming a book to its own name is not a
            // duplicate.
            if (!book.id.equals(excludeId) && Intrinsics.areEqual(bname, trimmed)) return true;
        }
        return false;
    }

    /**
     * List all books from SharedPreferences.
     */
    @SuppressWarnings("unchecked")
    public static List<BookItem> getBooks(AppContext context) {
        // The book list parser (SwitchLambda 4) keeps each book's stored type; unknown ones are BOOK.
        return (List<BookItem>) PrefsCache.getOrLoad(context, "book_store", "books", () ->
                new SwitchLambda(4).invoke(UserDataStore.userPrefs(context, "book_store")));
    }

    /**
     * Remove a chapter. Also cleans up its images/analysis and adjusts current pointer.
     */
    public static String removeChapter(String bookId, String chapterId, AppContext context) {
        List<Chapter> chapters = getChapters(context, bookId);
        String currentId = getCurrentChapterId(context, bookId);
        saveChapters(context, bookId, StudyScreenKt.removeChapterById(chapterId, chapters));

        // 更新 current 指向
        List<Chapter> remaining = StudyScreenKt.removeChapterById(chapterId, chapters);
        String newCurrentId;
        // With no chapters left, the pointer is stored as the empty string, which
        // getCurrentChapterId treats as unset.
        if (remaining.isEmpty()) {
            newCurrentId = "";
        } else if (currentId.equals(chapterId)) {
            boolean found = false;
            int index = 0;
            for (Chapter item : chapters) {
                if (Intrinsics.areEqual(item.id, chapterId)) {
                    found = true;
                    break;
                }
                ++index;
            }
            // The replacement current chapter is the one that moves into the removed chapter's
            // index, else the new last one. For [A, B, C], removing current B selects C; removing
            // current C finds index 2 out of range and selects B.
            int nextIdx = found ? index : -1;
            Chapter nextChapter = CollectionsKt.getOrNull(remaining, nextIdx);
            if (nextChapter != null) {
                newCurrentId = nextChapter.id;
            } else {
                newCurrentId = CollectionsKt.last(remaining).id;
            }
        } else {
            newCurrentId = currentId;
        }

        // 清理该章节的图片、待分析文件和分析进度
        UserDataStore.userPrefs(context, "book_store").edit()
                .remove(imagesKey(bookId, chapterId))
                .remove(pendingFilesKey(bookId, chapterId))
                .remove(analyzedKey(bookId, chapterId))
                .putString(currentChapterKey(bookId), newCurrentId)
                .apply();
        // Four keys change in one edit here, so the whole cache is cleared rather than patched key
        // by key.
        PrefsCache.clear();

        return newCurrentId;
    }

    /**
     * Save images URIs for a chapter.
     */
    public static void saveImages(AppContext context, String bookId, String chapterId, List<String> uris) {
        JSONArray arr = new JSONArray();
        for (String uri : uris) {
            arr.put(uri);
        }
        UserDataStore.userPrefs(context, "book_store").edit().putString(imagesKey(bookId, chapterId), arr.toString()).apply();
        // The cache is updated after the prefs write so later getImages calls return this list
        // without re-parsing.
        PrefsCache.put(context, "book_store", imagesKey(bookId, chapterId), uris);
    }

    /**
     * Save pending files.
     */
    public static void savePendingFiles(AppContext context, String bookId, String chapterId, List<PendingFile> files) {
        UserDataStore.userPrefs(context, "book_store").edit().putString(pendingFilesKey(bookId, chapterId), serializePendingFiles(files)).apply();
        PrefsCache.put(context, "book_store", pendingFilesKey(bookId, chapterId), files);
    }

    /**
     * Save the current book pointer.
     */
    public static void saveCurrentBook(AppContext context, String bookId) {
        UserDataStore.userPrefs(context, "book_store").edit().putString("current", bookId).apply();
        PrefsCache.put(context, "book_store", "current", bookId);
    }

    /**
     * Detaches a child chapter from its parent (stripping its heading prefix),
     * then renames the remaining children of every parent to "第N节 ..." in order
     * and renumbers the list.
     */
    public static boolean numberDuplicateTitles(String bookId, String childId) {
        AppContext context = AppContext.instance;
        List<Chapter> chapters = getChapters(context, bookId);
        Chapter child = null;
        for (Chapter chap : chapters) {
            if (Intrinsics.areEqual(chap.id, childId)) {
                child = chap;
                break;
            }
        }
        // Returns false, saving nothing, when the id is unknown or the chapter already has no
        // parent.
        if (child == null || child.parent == null) return false;

        // Detach the child first
        Chapter detached = Chapter.copy(child, stripChapterPrefix(child.name), false, 5);
        ArrayList<Chapter> updatedChapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters, 10));
        for (Chapter chap : chapters) {
            if (Intrinsics.areEqual(chap.id, child.id)) {
                chap = detached;
            }
            updatedChapters.add(chap);
        }

        // Now number the children of each parent
        LinkedHashMap<String, Integer> parentCounts = new LinkedHashMap<>();
        ArrayList<Chapter> numbered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updatedChapters, 10));
        // A character's position in this string is its numeral value, so charAt(count) gives
        // counts 1 to 9 directly. Examples: 7 is the character at index 7; 10 is the tens marker
        // alone; 14 is the marker plus index 4; 30 is index 3 plus the marker; 47 is index 4, the
        // marker, then index 7. Counts above 99 fall back to Arabic digits.
        String digits = "\u96f6\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d";
        for (Chapter chap : updatedChapters) {
            String parentId = chap.parent;
            if (parentId != null) {
                Integer n = parentCounts.get(parentId);
                // Counters are kept per parent and advance in list order, so each parent's
                // children are numbered 1, 2, 3 in the order they are stored, whatever their old
                // titles said.
                int count = (n != null ? n : 0) + 1;
                parentCounts.put(parentId, count);
                String bareName = stripChapterPrefix(chap.name);
                String numStr;
                if (count > 0 && count <= 99) {
                    if (count < 10) {
                        numStr = String.valueOf(digits.charAt(count));
                    } else if (count == 10) {
                        numStr = "\u5341";
                    } else if (count < 20) {
                        numStr = "\u5341" + digits.charAt(count % 10);
                    } else {
                        int ones = count % 10;
                        if (ones == 0) {
                            numStr = digits.charAt(count / 10) + "\u5341";
                        } else {
                            numStr = digits.charAt(count / 10) + "\u5341" + digits.charAt(ones);
                        }
                    }
                } else {
                    numStr = String.valueOf(count);
                }
                chap = Chapter.copy(chap,
                        "第" + numStr + "节" + (StringsKt.isBlank(bareName) ? "" : " ".concat(bareName)), false, 13);
            }
            numbered.add(chap);
        }

        // renumberChapters runs last so the "last" flag follows the final list order.
        saveChapters(context, bookId, renumberChapters(numbered));
        return true;
    }

    /**
     * Save chapter list to SharedPreferences as JSON.
     */
    public static void saveChapters(AppContext context, String bookId, List<Chapter> chapters) {
        try {
            JSONArray arr = new JSONArray();
            for (Chapter ch : chapters) {
                JSONObject obj = new JSONObject();
                obj.put("id", ch.id);
                obj.put("name", ch.name);
                obj.put("last", ch.last);
                if (ch.parent != null) obj.put("parent", ch.parent);
                arr.put(obj);
            }
            UserDataStore.userPrefs(context, "book_store").edit().putString(chaptersKey(bookId), arr.toString()).apply();
            PrefsCache.put(context, "book_store", chaptersKey(bookId), chapters);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Insert new chapters into the chapter list at positions based on chapter number.
     * Merges them with existing chapters and renumbers.
     */
    public static void insertChapters(AppContext context, String bookId, List<String> newChapterIds) {
        if (newChapterIds.isEmpty()) return;
        List<Chapter> chapters = getChapters(context, bookId);
        // Filter existing chapters that are in newChapterIds
        List<Chapter> existing = new ArrayList<>();
        for (Chapter ch : chapters) {
            if (newChapterIds.contains(ch.id)) {
                existing.add(ch);
            }
        }
        // Ids with no matching stored chapter are ignored; if none match, nothing is saved.
        if (existing.isEmpty()) return;

        // Remove existing from main list
        List<Chapter> others = new ArrayList<>();
        for (Chapter ch : chapters) {
            if (!newChapterIds.contains(ch.id)) {
                others.add(ch);
            }
        }

        // Insert each new chapter at correct position based on number
        ArrayList<Chapter> merged = new ArrayList<>(others);
        // Chapters are placed in stored-list order, not the order of newChapterIds. Each goes
        // before the first chapter, including ones already placed, whose number is strictly
        // greater. Ties therefore land after the existing equal number, and chapters without a
        // number go to the end.
        for (Chapter newCh : existing) {
            Integer newNum = ChapterStore.parseChapterNumber(newCh.name);
            int insertIdx = merged.size();
            if (newNum != null) {
                for (int i = 0; i < merged.size(); i++) {
                    Integer num = ChapterStore.parseChapterNumber(merged.get(i).name);
                    if (num != null && num > newNum) {
                        insertIdx = i;
                        break;
                    }
                }
            }
            merged.add(insertIdx, newCh);
        }
        merged = ChapterStore.renumberChapters(merged);
        saveChapters(context, bookId, merged);
    }

    /**
     * Ensure the first chapter has a real id, moving the book-level images,
     * analyzed count, pending files and current pointer to it.
     */
    public static Chapter ensureFirstChapter(AppContext context, String bookId) {
        List<Chapter> chapters = getChapters(context, bookId);
        // With no chapters, a placeholder is returned without being saved.
        if (chapters.isEmpty()) return new Chapter(12, false, "", "第一章");

        Chapter first = CollectionsKt.first(chapters);
        // An empty id marks the book-level first chapter whose data lives under the book-level
        // keys (see imagesKey). A non-empty id means there is nothing to migrate.
        if (first.id.length() > 0) return first;

        String id = Ids.newId();
        String name = StringsKt.isBlank(first.name) ? "第一章" : first.name;
        Chapter promoted = new Chapter(8,
                first.last, id, name);
        // Saving the promoted chapter first means later reads of the chapter list see the new id
        // before the per-chapter data is copied under it.
        saveChapters(context, bookId, CollectionsKt.plus(CollectionsKt.listOf(promoted), CollectionsKt.drop(chapters, 1)));

        // Migrate chapter-1 imported images.
        List<String> images = getImages(bookId, "", context);
        if (!images.isEmpty()) saveImages(context, bookId, id, images);

        // Migrate analyzed images count.
        int analyzed = getAnalyzedCount(bookId, "", context);
        if (analyzed > 0) saveAnalyzedCount(context, bookId, id, analyzed);

        // Migrate pending files.
        List<PendingFile> pending = getPendingFiles(bookId, "", context);
        if (!pending.isEmpty()) savePendingFiles(context, bookId, id, pending);

        // Migrate current chapter pointer.
        String current = UserDataStore.userPrefs(context, "book_store").getString(currentChapterKey(bookId), null);
        // The pointer moves only if it was aimed at the old empty id, so a user who had picked
        // another chapter keeps that choice.
        if (Intrinsics.areEqual(current, first.id)) {
            saveCurrentChapter(bookId, id, context);
        }

        return promoted;
    }

    /**
     * Get the currently active chapter, or null when the book has none.
     */
    public static Chapter getCurrentChapter(AppContext context, String bookId) {
        List<Chapter> chapters = getChapters(context, bookId);
        String currentId = getCurrentChapterId(context, bookId);
        // 找到匹配的 chapter
        Chapter byId = null;
        for (Chapter o : chapters) {
            if (Intrinsics.areEqual(o.id, currentId)) {
                byId = o;
                break;
            }
        }
        if (byId != null) {
            return byId;
        }
        // fallback: 返回第一个（没有章节时为 null）
        Chapter fallback = CollectionsKt.firstOrNull(chapters);
        return fallback;
    }

    /**
     * Get current chapter ID for a book.
     */
    public static String getCurrentChapterId(AppContext context, String bookId) {
        List<Chapter> chapters = getChapters(context, bookId);
        String saved =
                (String) PrefsCache.getOrLoad(context, "book_store", currentChapterKey(bookId), () ->
                        UserDataStore.userPrefs(context, "book_store").getString(currentChapterKey(bookId), ""));
        // A stored empty string means "no choice". A saved id that no longer exists falls back to
        // the first chapter; a book without chapters has the empty id (QuizStore.chapterKey).
        if (saved.length() == 0) saved = null;

        for (Chapter chapter : chapters) {
            if (Intrinsics.areEqual(chapter.id, saved)) {
                return saved;
            }
        }
        return chapters.isEmpty() ? "" : CollectionsKt.first(chapters).id;
    }

    /**
     * List chapters for a book from SharedPreferences.
     */
    @SuppressWarnings("unchecked")
    public static List<Chapter> getChapters(AppContext context, String bookId) {
        return (List<Chapter>) PrefsCache.getOrLoad(context, "book_store", chaptersKey(bookId), () -> {
            String json = UserDataStore.userPrefs(context, "book_store").getString(chaptersKey(bookId), null);
            if (json == null) return CollectionsKt.emptyList();

            try {
                ArrayList<Chapter> list = new ArrayList<>();
                JSONArray arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    boolean last = obj.optBoolean("last", false);
                    Chapter ch;
                    String parentLastId = obj.optString("parent", null);
                    // The parent field is optional; without it the chapter is built with no
                    // parent.
                    if (parentLastId != null) {
                        ch = new Chapter(obj.getString("id"), obj.getString("name"), last, parentLastId);
                    } else {
                        ch = new Chapter(8, last, obj.getString("id"), obj.getString("name"));
                    }
                    list.add(ch);
                }
                return list;
            } catch (JSONException e) {
                throw rethrowUnchecked(e);
            }
        });
    }

    /**
     * Apply a transform to the pending file with the given name and save the
     * list if anything changed.
     */
    public static void updatePendingFile(String bookId, String chapterId, String fileName,
                                         Function1<? super PendingFile, PendingFile> transform) {
        AppContext context = AppContext.instance;
        String key = pendingFilesKey(bookId, chapterId);
        // Reads prefs directly rather than through the cache, and saves only when the transform
        // returned a value not equal to the original. Every file with the given name is
        // transformed.
        List<PendingFile> current = parseAnalysis(UserDataStore.userPrefs(context, "book_store").getString(key, null));
        List<PendingFile> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
        for (PendingFile file : current) {
            PendingFile next = file.name.equals(fileName) ? transform.invoke(file) : file;
            updated.add(next);
        }
        if (!updated.equals(current)) savePendingFiles(context, bookId, chapterId, updated);
    }

    /**
     * Default-arguments form of addChapter for the shared context.
     */
    public static Chapter addChapter(int mask, boolean lastInBook, String bookId, String name) {
        // Bit 8 of the mask turns on makeCurrent; bit 0x10 forces lastInBook to false.
        return addChapter(AppContext.instance, bookId, name, (mask & 8) != 0, (mask & 0x10) != 0 ? false : lastInBook);
    }

    /**
     * Save current chapter ID for a book.
     */
    public static void saveCurrentChapter(String bookId, String chapterId, AppContext context) {
        UserDataStore.userPrefs(context, "book_store").edit().putString(currentChapterKey(bookId), chapterId).apply();
        PrefsCache.put(context, "book_store", currentChapterKey(bookId), chapterId);
    }

    /**
     * Marks only the final chapter of the list as the last one.
     */
    public static ArrayList<Chapter> renumberChapters(ArrayList<Chapter> chapters) {
        ArrayList<Chapter> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters, 10));
        int size = chapters.size();
        int index = 0;
        int pos = 0;
        while (pos < size) {
            Chapter item = chapters.get(pos);
            pos++;
            int i = index;
            index++;
            // Guards against the running index wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Only the element at the last index gets isLast true; every other chapter's flag is
            // cleared. An empty list gives an empty result.
            boolean isLast = i == CollectionsKt.getLastIndex(chapters);
            result.add(Chapter.copy(item, null, isLast, 11));
        }
        return result;
    }

    /**
     * Save an analyzed count.
     */
    public static void saveAnalyzedCount(AppContext context, String bookId, String chapterId, int count) {
        // Negative counts are stored as 0.
        if (count < 0) count = 0;
        UserDataStore.userPrefs(context, "book_store").edit().putInt(count, analyzedKey(bookId, chapterId)).apply();
        PrefsCache.put(context, "book_store", analyzedKey(bookId, chapterId), count);
    }

    /**
     * Save book list.
     */
    /** saveBooks for a book list built as a plain List (BookCreator). */
    public static void saveBooks(List books) {
        saveBooks(new ArrayList<BookItem>(books));
    }

    public static void saveBooks(ArrayList<BookItem> books) {
        try {
            AppContext context = AppContext.instance;
            JSONArray arr = new JSONArray();
            for (BookItem b : books) {
                JSONObject o = new JSONObject();
                o.put("id", b.id);
                o.put("type", b.type.name());
                o.put("name", b.name);
                // A blank sharedFrom is left out of the JSON and reads back as "" through the
                // optString default.
                if (!StringsKt.isBlank(b.sharedFrom)) o.put("shared_from", b.sharedFrom);
                arr.put(o);
            }
            UserDataStore.userPrefs(context, "book_store").edit().putString("books", arr.toString()).apply();
            PrefsCache.put(context, "book_store", "books", books);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Get the images for a chapter (reads from PrefsCache).
     */
    @SuppressWarnings("unchecked")
    public static List<String> getImages(String bookId, String chapterId, AppContext context) {
        return (List<String>) PrefsCache.getOrLoad(context, "book_store", imagesKey(bookId, chapterId), () -> {
            String json = UserDataStore.userPrefs(context, "book_store").getString(imagesKey(bookId, chapterId), null);
            if (json == null) return CollectionsKt.emptyList();
            try {
                ArrayList<String> uris = new ArrayList<>();
                JSONArray arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    uris.add(arr.getString(i));
                }
                return uris;
            } catch (JSONException e) {
                throw rethrowUnchecked(e);
            }
        });
    }

    /**
     * Get the analyzed count (how many images have been analyzed).
     */
    public static int getAnalyzedCount(String bookId, String chapterId, AppContext context) {
        return ((Number) PrefsCache.getOrLoad(context, "book_store", analyzedKey(bookId, chapterId), () ->
                UserDataStore.userPrefs(context, "book_store").getInt(analyzedKey(bookId, chapterId), 0)
        )).intValue();
    }

    /**
     * Get pending (unanalyzed) files.
     */
    @SuppressWarnings("unchecked")
    public static List<PendingFile> getPendingFiles(String bookId, String chapterId, AppContext context) {
        return (List<PendingFile>) PrefsCache.getOrLoad(context, "book_store", pendingFilesKey(bookId, chapterId), () -> {
            String json = UserDataStore.userPrefs(context, "book_store").getString(pendingFilesKey(bookId, chapterId), null);
            return parseAnalysis(json);
        });
    }

    /**
     * Serialize pending files to a JSON array string.
     */
    public static String serializePendingFiles(List<PendingFile> files) {
        try {
            JSONArray arr = new JSONArray();
            for (PendingFile f : files) {
                JSONObject o = new JSONObject();
                o.put("name", f.name);
                o.put("pageCount", f.pageCount);
                o.put("charCount", f.charCount);

                JSONArray pages = new JSONArray();
                for (String p : f.pages) pages.put(p);
                o.put("pages", pages);
                JSONArray highlights = new JSONArray();
                for (List<String> pageHighlights : f.highlightsByPage) {
                    JSONArray pageArr = new JSONArray();
                    for (String name : pageHighlights) pageArr.put(name);
                    highlights.put(pageArr);
                }
                o.put("highlights", highlights);
                JSONArray starts = new JSONArray();
                for (ChapterStart start : f.chapterStarts) {
                    JSONObject startObj = new JSONObject();
                    startObj.put("page", start.page);
                    startObj.put("title", start.title);
                    starts.put(startObj);
                }
                o.put("chapterStarts", starts);
                o.put("textPageCount", f.textPageCount);
                o.put("imagePageCount", f.imagePageCount);

                JSONArray chapterTexts = new JSONArray();
                for (SourcePage chapterText : f.chapterTexts) {
                    JSONObject chapterObj = new JSONObject();
                    chapterObj.put("title", chapterText.title);
                    chapterObj.put("text", chapterText.body);
                    chapterObj.put("fromPage", chapterText.startPage);
                    chapterObj.put("toPage", chapterText.endPage);
                    chapterTexts.put(chapterObj);
                }
                o.put("chapterTexts", chapterTexts);

                JSONArray scanPages = new JSONArray();
                for (int p : f.scanPageIndices) scanPages.put(p);
                o.put("scanPageIndices", scanPages);

                o.put("chapterDetecting", f.chapterDetecting);
                o.put("probeRequestId", f.probeRequestId);
                arr.put(o);
            }
            return arr.toString();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static List<SourcePage> parseChapterTexts(JSONArray arr) {
        if (arr == null) return CollectionsKt.emptyList();
        ArrayList<SourcePage> result = new ArrayList<>();
        for (int i : RangesKt.until(0, arr.length())) {
            JSONObject o = arr.optJSONObject(i);
            SourcePage text = null;
            if (o != null) {
                String title = o.optString("title");
                String text2 = o.optString("text");
                int fromPage = o.optInt("fromPage");
                int toPage = o.optInt("toPage");
                text = new SourcePage(title, text2, fromPage, toPage);
            }
            // Entries that are not JSON objects are skipped, so result positions need not match
            // array positions.
            if (text != null) result.add(text);
        }
        return result;
    }

    /**
     * Parse pending files from JSON; returns an empty list on null or malformed input.
     */
    public static List<PendingFile> parseAnalysis(String json) {
        if (json == null) return CollectionsKt.emptyList();
        try {
            ArrayList<PendingFile> result = new ArrayList<>();
            JSONArray arr = new JSONArray(json);
            for (int i : RangesKt.until(0, arr.length())) {
                JSONObject o = arr.getJSONObject(i);
                JSONArray pagesArr = o.optJSONArray("pages");
                if (pagesArr == null) pagesArr = new JSONArray();

                JSONArray highlightsArr = o.optJSONArray("highlights");
                List<List<String>> highlightsByPage = highlightsArr == null
                        ? CollectionsKt.emptyList()
                        : parseHighlightsByPage(highlightsArr);
                JSONArray chapterStartsArr = o.optJSONArray("chapterStarts");
                List<ChapterStart> chapterStarts = chapterStartsArr == null
                        ? CollectionsKt.emptyList()
                        : parseChapterStarts(chapterStartsArr);
                JSONArray chapterTextsArr = o.optJSONArray("chapterTexts");
                List<SourcePage> chapterTexts = chapterTextsArr == null
                        ? CollectionsKt.emptyList()
                        : parseChapterTexts(chapterTextsArr);

                ArrayList<String> pages = new ArrayList<>();
                for (int j : RangesKt.until(0, pagesArr.length())) {
                    pages.add(pagesArr.getString(j));
                }

                JSONArray scanArr = o.optJSONArray("scanPageIndices");
                List<Integer> scanPageIndices;
                if (scanArr != null) {
                    ArrayList<Integer> indices = new ArrayList<>();
                    for (int j : RangesKt.until(0, scanArr.length())) {
                        indices.add(scanArr.optInt(j));
                    }
                    scanPageIndices = indices;
                } else {
                    scanPageIndices = CollectionsKt.emptyList();
                }

                result.add(new PendingFile(
                        o.optString("name"), o.optInt("pageCount"), o.optInt("charCount"), pages,
                        highlightsByPage,
                        chapterStarts,
                        chapterTexts,
                        o.optInt("textPageCount"),
                        o.optInt("imagePageCount"),
                        scanPageIndices,
                        o.optBoolean("chapterDetecting", false),
                        o.optString("probeRequestId", "")
                ));
            }
            return result;
        } catch (Exception e) {
            // Any failure, including one bad entry, discards the whole list and returns empty.
            // Missing arrays default to empty lists and missing numbers to 0.
            return CollectionsKt.emptyList();
        }
    }

    private static List<List<String>> parseHighlightsByPage(JSONArray arr) {
        ArrayList<List<String>> result = new ArrayList<>();
        for (int i : RangesKt.until(0, arr.length())) {
            JSONArray pageArr = arr.optJSONArray(i);
            // A non-array entry becomes an empty page list, so list positions stay aligned with
            // page numbers.
            if (pageArr == null) pageArr = new JSONArray();
            ArrayList<String> names = new ArrayList<>();
            for (int j : RangesKt.until(0, pageArr.length())) {
                names.add(pageArr.optString(j));
            }
            result.add(names);
        }
        return result;
    }

    private static List<ChapterStart> parseChapterStarts(JSONArray arr) {
        ArrayList<ChapterStart> result = new ArrayList<>();
        for (int i : RangesKt.until(0, arr.length())) {
            JSONObject o = arr.optJSONObject(i);
            ChapterStart start = null;
            if (o != null) {
                int page = o.optInt("page");
                String title = o.optString("title");
                start = new ChapterStart(page, title);
            }
            if (start != null) result.add(start);
        }
        return result;
    }

    /**
     * Removes a leading chapter heading (e.g. "第一章", "Lesson 3", "1、") from a name.
     */
    public static String stripChapterPrefix(String name) {
        for (Regex pattern : CHAPTER_PATTERNS) {
            MatchResult match = pattern.find(name, 0);
            // A match counts as a prefix only if it starts within the first three characters, so a
            // heading-like phrase later in a name is left alone. Only the first match of each
            // pattern is checked, and the first pattern that passes wins.
            if (match != null && match.getRange().getFirst() <= 2) {
                String rest = name.substring(match.getRange().getLast() + 1);
                // Separators and full-width spaces left behind after the heading are trimmed too,
                // e.g. "Lesson 3: Intro" becomes "Intro".
                name = StringsKt.trimStart(rest, ' ', '\u3000', '\u3001', '.', '\uff0e', ':', '\uff1a');
                break;
            }
        }
        return name;
    }

    /**
     * Reads the chapter number from a heading, accepting Arabic digits or
     * Chinese numerals below one hundred; returns null if there is none.
     */
    public static Integer parseChapterNumber(String name) {
        String digits = null;
        for (Regex pattern : CHAPTER_PATTERNS) {
            MatchResult match = pattern.find(name, 0);
            // Patterns are tried in list order and the first one whose group 1 matched decides the
            // number, even if a later pattern would also match.
            digits = match != null ? CollectionsKt.getOrNull(match.getGroupValues(), 1) : null;
            if (digits != null) break;
        }
        if (digits == null) return null;

        // Plain Arabic digits are parsed first. A digit run too long for an Int gives null here;
        // it then has no tens marker and more than one character, so the result is null.
        Integer number = StringsKt.toIntOrNull(digits);
        if (number != null) return number;
        // Any string containing this character is rejected rather than parsed as a Chinese
        // numeral.
        if (StringsKt.contains(digits, '\u767e', false)) return null;

        // Maps a single Chinese numeral to its value.
        Function1<Character, Integer> digitValue = c -> {
            int value = "\u96f6\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d".indexOf(c);
            if (value >= 0) return value;
            return c == '\u4e24' ? 2 : null;
        };
        int ones = 0;
        // Chinese numerals are read by where the tens marker sits. With no marker, only a single
        // numeral is accepted. The marker at index 0 means tens = 1 (e.g. marker + 5 gives 15). At
        // index 1, the preceding numeral gives the tens (e.g. 3 + marker + 5 gives 35). The marker
        // further right gives null.
        int tenIndex = StringsKt.indexOf(digits, '\u5341', 0, false);
        if (tenIndex < 0) {
            if (digits.length() == 1) {
                return digitValue.invoke(digits.charAt(0));
            }
            return null;
        }
        int tens;
        if (tenIndex != 0) {
            if (tenIndex != 1) {
                return null;
            }
            Integer tensValue = digitValue.invoke(digits.charAt(0));
            if (tensValue == null) {
                return null;
            }
            tens = tensValue;
        } else {
            tens = 1;
        }
        int afterTen = tenIndex + 1;
        // Only the single character right after the marker is read as the ones digit. A string
        // ending at the marker gives a round ten, e.g. 2 + marker gives 20.
        if (afterTen < digits.length()) {
            Integer onesValue = digitValue.invoke(digits.charAt(afterTen));
            if (onesValue == null) {
                return null;
            }
            ones = onesValue;
        }
        return tens * 10 + ones;
    }

    public static String analyzedKey(String bookId, String chapterId) {
        // An empty chapterId selects the book-level key. For example, ("b1", "") gives
        // "analyzed_b1" and ("b1", "c2") gives "analyzed_b1_c2". ensureFirstChapter relies on this
        // split.
        if (chapterId.length() == 0) {
            return "analyzed_" + bookId;
        }
        return "analyzed_" + bookId + "_" + chapterId;
    }

    public static String chaptersKey(String bookId) {
        return "chapters_" + bookId;
    }

    public static String currentChapterKey(String bookId) {
        return "chapter_current_" + bookId;
    }

    public static String imagesKey(String bookId, String chapterId) {
        if (chapterId.length() == 0) {
            return "images_" + bookId;
        }
        return "images_" + bookId + "_" + chapterId;
    }

    public static String pendingFilesKey(String bookId, String chapterId) {
        if (chapterId.length() == 0) {
            return "pending_files_" + bookId;
        }
        return "pending_files_" + bookId + "_" + chapterId;
    }

    /** saveImages under the name the home screen's page-list update (StudyScreenKt.updateChapters) calls it by. */
    public static void saveChapters(AppContext context, String bookId, String chapterId, List pages) {
        saveImages(context, bookId, chapterId, pages);
    }

    /** savePendingFiles under the name the home screen's pending-file update (StudyScreenKt.updateChapterOrder) calls it by. */
    public static void saveChapterOrder(AppContext context, String bookId, String chapterId, List files) {
        savePendingFiles(context, bookId, chapterId, files);
    }

    /**
     * ChapterStore's one static value (the chapter patterns list), under the name the widget refresh
     * reads it by before calling the store.
     */
    public static final List<Regex> courseList = CHAPTER_PATTERNS;

    /** getCurrentBook under the name the widget refresh calls it by (a course is a book). */
    public static BookItem currentCourse(AppContext context) {
        return getCurrentBook(context);
    }

    /** getChapters under the name the widget refresh calls it by. */
    public static List<Chapter> chapters(AppContext context, String bookId) {
        return getChapters(context, bookId);
    }

    /** getCurrentChapter under the name the widget refresh calls it by. */
    public static Chapter currentChapter(AppContext context, String bookId) {
        return getCurrentChapter(context, bookId);
    }

    /** getAnalyzedCount under the name the widget refresh calls it by. */
    public static int progress(String bookId, String chapterId, AppContext context) {
        return getAnalyzedCount(bookId, chapterId, context);
    }

    /** getImages under the name the widget refresh calls it by. */
    public static List<String> questions(String bookId, String chapterId, AppContext context) {
        return getImages(bookId, chapterId, context);
    }

    /** getPendingFiles under the name the widget refresh calls it by. */
    public static List<PendingFile> reviewItems(String bookId, String chapterId, AppContext context) {
        return getPendingFiles(bookId, chapterId, context);
    }

    /** getCurrentBookId under the name StudyApi uses. */
    public static String currentBookId(AppContext context) {
        return getCurrentBookId(context);
    }

    /** getCurrentChapterId under the name StudyApi uses. */
    public static String currentChapterId(AppContext context, String bookId) {
        return getCurrentChapterId(context, bookId);
    }

    /** ChapterStore's one static value (the chapter patterns list), under the name StudyTaskCoroutine reads it by. */
    public static final List<Regex> cache = CHAPTER_PATTERNS;

    /** pendingFilesKey under the name StudyTaskCoroutine calls it by ("" gives the book-level key). */
    public static String keyPrefix(String bookId, String chapterId) {
        return pendingFilesKey(bookId, chapterId);
    }

    /** parseAnalysis (a stored pending-file list) under the name StudyTaskCoroutine calls it by. */
    public static List<PendingFile> parsePages(String json) {
        return parseAnalysis(json);
    }

    /** serializePendingFiles under the name StudyTaskCoroutine calls it by. */
    public static String serializePages(List<PendingFile> files) {
        return serializePendingFiles(files);
    }

    /** saveCurrentChapter under the name StudyTaskCoroutine calls it by. */
    public static void clearChapterProgress(String bookId, String chapterId, AppContext context) {
        saveCurrentChapter(bookId, chapterId, context);
    }

    /** savePendingFiles under the name StudyTaskCoroutine calls it by. */
    public static void savePendingPages(AppContext context, String bookId, String chapterId, List files) {
        savePendingFiles(context, bookId, chapterId, files);
    }

    /** getImages under the name StudyTaskCoroutine calls it by. */
    public static List<String> loadPages(String bookId, String chapterId, AppContext context) {
        return getImages(bookId, chapterId, context);
    }

    /** getAnalyzedCount under the name StudyTaskCoroutine calls it by. */
    public static int loadDoneCount(String bookId, String chapterId, AppContext context) {
        return getAnalyzedCount(bookId, chapterId, context);
    }

    /** saveAnalyzedCount under the name StudyTaskCoroutine calls it by. */
    public static void saveDoneCount(AppContext context, String bookId, String chapterId, int count) {
        saveAnalyzedCount(context, bookId, chapterId, count);
    }

    /** saveImages under the name StudyTaskCoroutine calls it by (the chapter's pages not yet analyzed). */
    public static void saveDonePages(AppContext context, String bookId, String chapterId, List<String> pages) {
        saveImages(context, bookId, chapterId, pages);
    }

    /** chapterPatterns under the name StateUpdateAction2 kind 4 reads (and drops). */
    public static final List<Regex> ENTRIES = chapterPatterns;

    /** numberDuplicateTitles (detaches the chapter from its parent) under the name StateUpdateAction2 kind 4 calls. */
    public static boolean detachFromParent(String bookId, String childId) {
        return numberDuplicateTitles(bookId, childId);
    }

    /** getChapters under the name StateUpdateAction2 kind 4 calls. */
    public static List<Chapter> loadChapters(AppContext context, String bookId) {
        return getChapters(context, bookId);
    }

    /** The book's current chapter id, under the name the book sheet calls it. */
    public static String getSelectedChapterId(AppContext context, String bookId) {
        return getCurrentChapterId(context, bookId);
    }

    // The names BookDeleteTask calls this store by (as BookStore).

    /** chapterPatterns under the name BookDeleteTask reads (and drops). */
    public static final List<Regex> presets = chapterPatterns;

    /** getBooks under the name BookDeleteTask calls. */
    public static List<BookItem> loadBooks(AppContext context) {
        return getBooks(context);
    }

    /** getChapters (a book's sections) under the name BookDeleteTask calls. */
    public static List loadSections(AppContext context, String bookId) {
        return getChapters(context, bookId);
    }

    /** imagesKey: a chapter's stored pages key, as the book delete removes it. */
    public static String sectionKey(String bookId, String chapterId) {
        return imagesKey(bookId, chapterId);
    }

    /** analyzedKey: a chapter's analyzed-count key, as the book delete removes it. */
    public static String sectionDataKey(String bookId, String chapterId) {
        return analyzedKey(bookId, chapterId);
    }

    /** chaptersKey: the book's chapter list key, as the book delete removes it. */
    public static String bookKey(String bookId) {
        return chaptersKey(bookId);
    }

    /** currentChapterKey: the book's current-chapter key, as the book delete removes it. */
    public static String bookDataKey(String bookId) {
        return currentChapterKey(bookId);
    }

    /** getCurrentBookId under the name BookDeleteTask calls. */
    public static String currentBook(AppContext context) {
        return getCurrentBookId(context);
    }

    /**
     * addChapter for the current-chapter dialog (ChatScreenLambda): the new chapter becomes the
     * current one; mask is the minified default-argument mask. GUESS: which flag the dialog passes.
     */
    public static Chapter createChapter(int mask, boolean lastInBook, String bookId, String name) {
        return addChapter(AppContext.INSTANCE, bookId, name, true, lastInBook);
    }

    /** The same list under the name ReaderTermsPanel reads it by. */
    public static final List<Regex> chapterList = CHAPTER_PATTERNS;
}
