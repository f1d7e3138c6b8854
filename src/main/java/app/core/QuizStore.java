/*
 * Persists per-chapter quiz data in the "quiz_store" preferences: a subject, keyword and
 * knowledge-point string lists, multiple-choice and fill-in questions as JSON text, plus a
 * position and answered-index string sets, under keys that buildKey forms from book id, chapter id
 * and a name. Reads go through the shared cache keyed by scopedKey, so different user store
 * suffixes keep separate entries; a miss parses the stored text and caches the result, empty lists
 * included. Writers must invalidate: the append methods clear the whole cache before writing and
 * drop the key afterwards, saveKeywords and saveKnowledgePoints drop the key around their write,
 * and saveChapter clears first and drops all ten chapter names after. The "current" variants
 * resolve book and chapter through ChapterStore, so their results follow whichever chapter is
 * selected. A stored value that fails to parse reads as an empty list.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * It is abstract and INSTANCE is an anonymous subclass; all members but clearAll and reset are
 * static.
 */
public abstract class QuizStore {
    /**
     * Shared by every getter and writer below and exposed again as changes; keys are scopedKey
     * strings, values are the parsed lists or the subject string.
     */
    public static final InputFrame cache = new InputFrame(15);

    // Key scoped to the currently selected book and chapter.
    public static String chapterKey(AppContext appContext, String str) {
        String currentBookId = ChapterStore.getCurrentBookId(appContext);
        if (currentBookId == null) {
            // With no selected book the keys fall under the literal book id "none", and the
            // chapter id is then looked up for that id.
            currentBookId = "none";
        }
        return buildKey(currentBookId, ChapterStore.getCurrentChapterId(appContext, currentBookId), str);
    }

    /**
     * Records index, as its decimal text, in the current chapter's string set named by key;
     * negative indexes are ignored and nothing is written when the index is already present.
     */
    public static void addAnsweredIndex(int index, String key) {
        // Uses the global AppContext.current instead of a parameter, unlike most methods here.
        AppContext appContext = AppContext.current;
        if (index >= 0) {
            Set stringSet = UserDataStore.prefs(appContext, "quiz_store").getStringSet(chapterKey(appContext, key));
            if (stringSet == null) {
                stringSet = EmptySet.INSTANCE;
            }
            Iterable iterable = (Iterable) stringSet;
            LinkedHashSet mutableSet;
            // The set read from storage is copied into a LinkedHashSet, keeping its iteration
            // order, and only the copy is changed and written back.
            if (iterable instanceof Collection) {
                mutableSet = new LinkedHashSet((Collection) iterable);
            } else {
                mutableSet = new LinkedHashSet();
                CollectionJoins.toCollection(iterable, mutableSet);
            }
            // add returns false for a duplicate, e.g. adding 3 to {"1","3"}, so the editor is
            // opened only when the set grows.
            if (mutableSet.add(String.valueOf(index))) {
                UserDataStore.prefs(appContext, "quiz_store").edit().putStringSet(chapterKey(appContext, key), mutableSet).apply();
            }
        }
    }

    /**
     * Appends fresh fill-in questions after those already stored for the book and chapter and
     * rewrites the whole JSON array; an empty fresh list returns before any read or write.
     */
    public static void appendFillQuestions(AppContext appContext, String bookId, String chapterId, List list) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(list, "fresh");
        if (list.isEmpty()) {
            return;
        }
        String buildKey = buildKey(bookId, chapterId, "fill_questions");
        String string = UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null);
        // Starts as the empty list, which stands when nothing is stored yet.
        List list2 = EmptyList.INSTANCE;
        if (string != null) {
            Object obj_parseFillQuestions = null;
            try {
                obj_parseFillQuestions = parseFillQuestions(string);
            } catch (Throwable th) {
                obj_parseFillQuestions = StudyScreenKt.toErrorResult(th);
            }
            // parseFillQuestions already returns an empty list on Exception; if toErrorResult's
            // result is a Failure, the stored questions likewise count as none.
            list2 = (List) (obj_parseFillQuestions instanceof Failure ? list2 : obj_parseFillQuestions);
        }
        String str = buildKey;
        List list3 = list2;
        // Clears every cache entry, not only this key, before the write; the remove after the
        // write drops this key's entry again in case a read refilled it in between.
        cache.clear();
        // The stored list is passed first and the fresh list second to CollectionJoins.plus, and
        // the joined list replaces the stored array as a whole.
        UserDataStore.prefs(appContext, "quiz_store").edit().putString(str, fillQuestionsToJson(CollectionJoins.plus(list3, list)).toString()).apply();
        cache.remove(scopedKey(appContext, buildKey));
    }

    /**
     * Same read, join, clear and write steps as appendFillQuestions, for the multiple-choice list
     * stored under the name "questions".
     */
    public static void appendQuestions(AppContext appContext, String bookId, String chapterId, List list) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(list, "fresh");
        if (list.isEmpty()) {
            return;
        }
        String buildKey = buildKey(bookId, chapterId, "questions");
        String string = UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null);
        List list2 = EmptyList.INSTANCE;
        if (string != null) {
            Object obj_parseQuestions = null;
            try {
                obj_parseQuestions = parseQuestions(string);
            } catch (Throwable th) {
                obj_parseQuestions = StudyScreenKt.toErrorResult(th);
            }
            list2 = (List) (obj_parseQuestions instanceof Failure ? list2 : obj_parseQuestions);
        }
        String str = buildKey;
        List list3 = list2;
        cache.clear();
        UserDataStore.prefs(appContext, "quiz_store").edit().putString(str, questionsToJson(CollectionJoins.plus(list3, list)).toString()).apply();
        cache.remove(scopedKey(appContext, buildKey));
    }

    /**
     * An empty chapter id leaves the chapter out: ("b1", "", "questions") gives
     * "book:b1:questions"; otherwise the builder seeded with "book:", the book id, ":ch:", the
     * chapter id and ":" gets the name appended. A null chapter id fails at length().
     */
    public static String buildKey(String str, String str2, String str3) {
        if (str2.length() == 0) {
            return "book:" + str + ":" + str3;
        }
        StringBuilder sbBuildFive = MiscUtils.buildFive("book:", str, ":ch:", str2, ":");
        sbBuildFive.append(str3);
        return sbBuildFive.toString();
    }

    public static void checkItems(List list) {
        AppContext appContext = AppContext.current;
        Intrinsics.checkNotNullParameter(list, "items");
        if (list.size() <= 1) {
            return;
        }
        ExecutionMode executionMode = ExecutionMode.SEQUENTIAL;
    }

    /**
     * Read-through: a cache miss reads the stored subject, turns a missing one into an empty
     * string and caches that, so later calls return "" from the cache until the entry is dropped.
     */
    public static String getSubject(String bookId, String chapterId, AppContext appContext) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        String buildKey = buildKey(bookId, chapterId, "subject");
        String strScopedKey = scopedKey(appContext, buildKey);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            String string = UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null);
            if (string == null) {
                string = "";
            }
            obj_get = string;
            inputFrame.put(strScopedKey, string);
        }
        return (String) obj_get;
    }

    /**
     * Each element is cast to String, so a list holding any other type fails with
     * ClassCastException; an empty list gives [].
     */
    public static JSONArray toJsonArray(List list) {
        JSONArray jSONArray = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            jSONArray.put((String) it.next());
        }
        return jSONArray;
    }

    /**
     * Counts the entries of the current chapter's set named by str that parse as integers in [0,
     * i): with {"0","2","5","x"} and i = 3 the result is 2, since 5 is out of range and "x" does
     * not parse.
     */
    public static int countAnswered(int i, String str, AppContext appContext) {
        Set stringSet = UserDataStore.prefs(appContext, "quiz_store").getStringSet(chapterKey(appContext, str));
        if (stringSet == null) {
            stringSet = EmptySet.INSTANCE;
        }
        Iterable iterable = (Iterable) stringSet;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return 0;
        }
        int i2 = 0;
        for (String str2 : (Iterable<String>) iterable) {
            Number intOrNull = ByteUtils.toIntOrNull(str2);
            if (intOrNull != null) {
                int iIntValue = intOrNull.intValue();
                if (iIntValue >= 0 && iIntValue < i) {
                    i2++;
                    // A count that wraps below zero throws through
                    // CollectionsKt.throwCountOverflow; the throw null after it is never reached.
                    if (i2 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return i2;
    }

    /**
     * Stores the quiz position for the current chapter and resets "selected" to -1 in the same
     * edit; this editor's putInt takes the value first and the key second. The cache is not
     * touched, as getIndex reads storage directly.
     */
    public static void saveIndex(AppContext appContext, int index) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        UserDataStore.prefs(appContext, "quiz_store").edit().putInt(index, chapterKey(appContext, "index")).putInt(-1, chapterKey(appContext, "selected")).apply();
    }

    /**
     * Reads storage on each call; 0 when no position was saved for the current chapter.
     */
    public static int getIndex(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        return UserDataStore.prefs(appContext, "quiz_store").getInt(chapterKey(appContext, "index"), 0);
    }

    /**
     * Read-through for the current chapter: the cache is checked under the scoped key and, on a
     * miss, the stored JSON is parsed and the resulting list, even an empty one, is cached and
     * returned as that same instance.
     */
    public static List getCurrentFillQuestions(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        String key = chapterKey(appContext, "fill_questions");
        // The scoped key adds the user store suffix, so each store keeps its own entry for the
        // same storage key.
        String strScopedKey = scopedKey(appContext, key);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List fillQuestions = parseFillQuestions(UserDataStore.prefs(appContext, "quiz_store").getString(key, null));
            inputFrame.put(strScopedKey, (Serializable) fillQuestions);
            return fillQuestions;
        }
        return (List) obj_get;
    }

    /**
     * Same read-through as getCurrentFillQuestions, parsing the stored keyword array with
     * parseStringList.
     */
    public static List getCurrentKeywords(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        String key = chapterKey(appContext, "keywords");
        String strScopedKey = scopedKey(appContext, key);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List stringList = parseStringList(UserDataStore.prefs(appContext, "quiz_store").getString(key, null));
            inputFrame.put(strScopedKey, (Serializable) stringList);
            return stringList;
        }
        return (List) obj_get;
    }

    /**
     * Same read-through as getCurrentFillQuestions, parsing the stored knowledge-point array with
     * parseStringList.
     */
    public static List getCurrentKnowledgePoints(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        String key = chapterKey(appContext, "knowledge_points");
        String strScopedKey = scopedKey(appContext, key);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List stringList = parseStringList(UserDataStore.prefs(appContext, "quiz_store").getString(key, null));
            inputFrame.put(strScopedKey, (Serializable) stringList);
            return stringList;
        }
        return (List) obj_get;
    }

    /**
     * Same read-through as getCurrentFillQuestions, parsing the stored multiple-choice array with
     * parseQuestions.
     */
    public static List getCurrentQuestions(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        String key = chapterKey(appContext, "questions");
        String strScopedKey = scopedKey(appContext, key);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List questions = parseQuestions(UserDataStore.prefs(appContext, "quiz_store").getString(key, null));
            inputFrame.put(strScopedKey, (Serializable) questions);
            return questions;
        }
        return (List) obj_get;
    }

    /**
     * Keeps each character for which CharUtils.isWordChar is false and which is not in the listed
     * half- and full-width punctuation; saveChapter compares knowledge points through this, and an
     * empty result never matches there.
     */
    public static String normalize(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (!CharUtils.isWordChar(cCharAt) && !StringUtils.containsChar("，。；：、,.;:!！?？\"'“”‘’（）()【】[]《》<>-—…~·", cCharAt)) {
                sb.append(cCharAt);
            }
        }
        return sb.toString();
    }

    /**
     * A null or unparseable string, or any item lacking question or answer, gives an empty list,
     * so one bad item discards the whole array. explanation falls back to a fixed default text and
     * source_kp to 0.
     */
    public static List parseFillQuestions(String str) {
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                IntRange intRangeUntil = RangeUtils.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionSize.capacityFor(intRangeUntil, 10));
                IntIterator it = intRangeUntil.iterator();
                while (it.hasNext()) {
                    JSONObject jSONObject = jSONArray.getJSONObject(it.nextInt());
                    String string = jSONObject.getString("question");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = jSONObject.getString("answer");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String strOptString = jSONObject.optString("explanation", "本题考查相关关键词的记忆。");
                    Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
                    arrayList.add(new FillQuestion(jSONObject.optInt("source_kp", 0), string, string2, strOptString));
                }
                return arrayList;
            } catch (Exception unused) {
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Writes each FillQuestion as an object with question, answer, explanation and source_kp, the
     * names parseFillQuestions reads back; a checked JSONException leaves unchecked through
     * sneakyThrow.
     */
    public static JSONArray fillQuestionsToJson(List list) {
        try {
            JSONArray jSONArray = new JSONArray();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                FillQuestion fillQuestion = (FillQuestion) it.next();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("question", fillQuestion.question);
                jSONObject.put("answer", fillQuestion.answer);
                jSONObject.put("explanation", fillQuestion.explanation);
                jSONObject.put("source_kp", fillQuestion.sourceKp);
                jSONArray.put(jSONObject);
            }
            return jSONArray;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Removes "**" and then "*" from each string with ByteUtils.replaceText, trims it with
     * StringUtils.trimText, then drops blank results, so the list can be shorter than the array;
     * null or malformed input gives an empty list.
     */
    public static List parseStringList(String str) {
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                IntRange intRangeUntil = RangeUtils.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionSize.capacityFor(intRangeUntil, 10));
                IntIterator it = intRangeUntil.iterator();
                while (it.hasNext()) {
                    String string = jSONArray.getString(it.nextInt());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    arrayList.add(StringUtils.trimText(ByteUtils.replaceText(ByteUtils.replaceText(string, "**", ""), "*", "")).toString());
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (!StringUtils.isBlankText((String) next)) {
                        arrayList2.add(next);
                    }
                }
                return arrayList2;
            } catch (Exception unused) {
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Writes each ExerciseItem with its kind stored by enum name under "type" and its options as a
     * nested string array, matching the names parseQuestions reads.
     */
    public static JSONArray questionsToJson(List list) {
        try {
            JSONArray jSONArray = new JSONArray();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ExerciseItem exerciseItem = (ExerciseItem) it.next();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("question", exerciseItem.question);
                jSONObject.put("answer", exerciseItem.answer);
                jSONObject.put("explanation", exerciseItem.explanation);
                jSONObject.put("type", exerciseItem.kind.name());
                jSONObject.put("style", exerciseItem.style);
                jSONObject.put("source_kp", exerciseItem.sourceKp);
                JSONArray jSONArray2 = new JSONArray();
                Iterator it2 = exerciseItem.options.iterator();
                while (it2.hasNext()) {
                    jSONArray2.put((String) it2.next());
                }
                jSONObject.put("options", jSONArray2);
                jSONArray.put(jSONObject);
            }
            return jSONArray;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * options, question, answer (an int) and explanation are required, and a missing or mistyped
     * one makes the whole parse return an empty list; type, style and source_kp are optional.
     */
    public static List parseQuestions(String str) {
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                IntRange intRangeUntil = RangeUtils.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionSize.capacityFor(intRangeUntil, 10));
                IntIterator it = intRangeUntil.iterator();
                while (it.hasNext()) {
                    JSONObject jSONObject = jSONArray.getJSONObject(it.nextInt());
                    JSONArray jSONArray2 = jSONObject.getJSONArray("options");
                    String string = jSONObject.getString("question");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    IntRange optionRange = RangeUtils.until(0, jSONArray2.length());
                    ArrayList arrayList2 = new ArrayList(CollectionSize.capacityFor(optionRange, 10));
                    IntIterator it2 = optionRange.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(jSONArray2.getString(it2.nextInt()));
                    }
                    int i = jSONObject.getInt("answer");
                    String string2 = jSONObject.getString("explanation");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    Object kindResult;
                    try {
                        String typeName = jSONObject.getString("type");
                        Intrinsics.checkNotNullExpressionValue(typeName, "getString(...)");
                        kindResult = QuestionType.valueOf(typeName);
                    } catch (Throwable th) {
                        kindResult = StudyScreenKt.toErrorResult(th);
                    }
                    // A missing or unknown type name does not fail the item: the exception becomes
                    // a Failure and the kind falls back to PAIRING, e.g. "type": "" reads as
                    // PAIRING. style defaults to "" and source_kp to 0.
                    QuestionType fallbackKind = QuestionType.PAIRING;
                    if (kindResult instanceof Failure) {
                        kindResult = fallbackKind;
                    }
                    QuestionType kind = (QuestionType) kindResult;
                    String strOptString = jSONObject.optString("style", "");
                    Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
                    arrayList.add(new ExerciseItem(string, arrayList2, i, string2, kind, strOptString, jSONObject.optInt("source_kp", 0)));
                }
                return arrayList;
            } catch (Exception unused) {
            }
        }
        return EmptyList.INSTANCE;
    }

    // Prefixes a storage key with the current user's store suffix for cache lookups.
    public static String scopedKey(AppContext appContext, String str) {
        String suffix = UserDataStore.userStoreSuffix(appContext);
        // A null suffix becomes empty, so the key is still prefixed by the "|" separator.
        if (suffix == null) {
            suffix = "";
        }
        return MiscUtils.concatThreeStrings(suffix, "|", str);
    }

    /**
     * Same read-through as getCurrentFillQuestions for an explicit book and chapter; it reads and
     * fills the same cache entry whenever the resulting key matches the current chapter's.
     */
    public static List getFillQuestions(String bookId, String chapterId, AppContext appContext) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        String buildKey = buildKey(bookId, chapterId, "fill_questions");
        String strScopedKey = scopedKey(appContext, buildKey);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List fillQuestions = parseFillQuestions(UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null));
            inputFrame.put(strScopedKey, (Serializable) fillQuestions);
            return fillQuestions;
        }
        return (List) obj_get;
    }

    /**
     * Same read-through for the keyword list of an explicit book and chapter.
     */
    public static List getKeywords(String bookId, String chapterId, AppContext appContext) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        String buildKey = buildKey(bookId, chapterId, "keywords");
        String strScopedKey = scopedKey(appContext, buildKey);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List stringList = parseStringList(UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null));
            inputFrame.put(strScopedKey, (Serializable) stringList);
            return stringList;
        }
        return (List) obj_get;
    }

    public static List getKnowledgePoints(String bookId, String chapterId, AppContext appContext) {
        // Unlike the other explicit getters, this one also rejects a null context up front.
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        String buildKey = buildKey(bookId, chapterId, "knowledge_points");
        String strScopedKey = scopedKey(appContext, buildKey);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List stringList = parseStringList(UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null));
            inputFrame.put(strScopedKey, (Serializable) stringList);
            return stringList;
        }
        return (List) obj_get;
    }

    /**
     * Same read-through for the multiple-choice list of an explicit book and chapter.
     */
    public static List getQuestions(String bookId, String chapterId, AppContext appContext) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        String buildKey = buildKey(bookId, chapterId, "questions");
        String strScopedKey = scopedKey(appContext, buildKey);
        InputFrame inputFrame = cache;
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List questions = parseQuestions(UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null));
            inputFrame.put(strScopedKey, (Serializable) questions);
            return questions;
        }
        return (List) obj_get;
    }

    /**
     * Replaces the stored keyword array for the book and chapter with list as given, without the
     * merging saveChapter does; the cache entry is dropped both before and after the write, and
     * AppContext.current supplies the store.
     */
    public static void saveKeywords(String bookId, String chapterId, List list) {
        AppContext appContext = AppContext.current;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        String buildKey = buildKey(bookId, chapterId, "keywords");
        String strScopedKey = scopedKey(appContext, buildKey);
        InputFrame inputFrame = cache;
        inputFrame.remove(strScopedKey);
        UserDataStore.prefs(appContext, "quiz_store").edit().putString(buildKey, toJsonArray(list).toString()).apply();
        inputFrame.remove(scopedKey(appContext, buildKey));
    }

    /**
     * Replaces the stored knowledge-point array as given, with the same cache drops before and
     * after the write as saveKeywords.
     */
    public static void saveKnowledgePoints(String bookId, String chapterId, List list) {
        AppContext appContext = AppContext.current;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(list, "points");
        String buildKey = buildKey(bookId, chapterId, "knowledge_points");
        String strScopedKey = scopedKey(appContext, buildKey);
        InputFrame inputFrame = cache;
        inputFrame.remove(strScopedKey);
        UserDataStore.prefs(appContext, "quiz_store").edit().putString(buildKey, toJsonArray(list).toString()).apply();
        inputFrame.remove(scopedKey(appContext, buildKey));
    }

    /**
     * Writes a whole chapter in one editor commit: subject, questions and fill questions replace
     * what was stored, keywords and knowledge points are merged into the stored ones, and the
     * position and answered sets are reset.
     */
    public static void saveChapter(AppContext appContext, String bookId, String chapterId, String subject, List keywords, List questions, List fillQuestions, List knowledgePoints) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(fillQuestions, "fillQuestions");
        Intrinsics.checkNotNullParameter(knowledgePoints, "knowledgePoints");
        InputFrame inputFrame = cache;
        // The whole cache is cleared first, so the merge reads below come from storage instead of
        // from cached lists.
        inputFrame.clear();
        // Supplies the storage keys for the final write and cache cleanup; the merge reads use
        // buildKey directly.
        KeyLambda keyLambda = new KeyLambda(bookId, chapterId, 4);
        String keywordsKey = buildKey(bookId, chapterId, "keywords");
        String strScopedKey = scopedKey(appContext, keywordsKey);
        Object obj_get = inputFrame.get(strScopedKey);
        if (obj_get == null) {
            List stringList = parseStringList(UserDataStore.prefs(appContext, "quiz_store").getString(keywordsKey, null));
            inputFrame.put(strScopedKey, (Serializable) stringList);
            obj_get = stringList;
        }
        // The stored keywords are copied to a mutable list; a new keyword is added only if it is
        // non-blank and not already present by exact string match, so stored order comes first.
        ArrayList mutableList = CollectionJoins.toMutableList((List) obj_get);
        Iterator it = keywords.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            String str = (String) next;
            if (StringUtils.isBlankText(str)) {
                continue;
            } else if (!mutableList.contains(str)) {
                mutableList.add(next);
            }
        }
        String buildKey = buildKey(bookId, chapterId, "knowledge_points");
        String strScopedKey2 = scopedKey(appContext, buildKey);
        Object obj_get2 = inputFrame.get(strScopedKey2);
        if (obj_get2 == null) {
            List stringList2 = parseStringList(UserDataStore.prefs(appContext, "quiz_store").getString(buildKey, null));
            inputFrame.put(strScopedKey2, (Serializable) stringList2);
            obj_get2 = stringList2;
        }
        ArrayList mutableList2 = CollectionJoins.toMutableList((List) obj_get2);
        // Each non-blank new point goes through the search below: no match appends it, and a match
        // keeps whichever of the two raw strings is longer at the matched position. Only the first
        // matching stored point is considered.
        Iterator it2 = knowledgePoints.iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            if (!StringUtils.isBlankText(str2)) {
                // Find an existing point that equals or contains this one after normalization.
                int size = mutableList2.size();
                int i = 0;
                int index = 0;
                while (true) {
                    if (i >= size) {
                        index = -1;
                        break;
                    }
                    Object obj = mutableList2.get(i);
                    i++;
                    String existing = normalize((String) obj);
                    String candidate = normalize(str2);
                    boolean matches;
                    // Empty normalized forms never match, so a point made only of dropped
                    // characters is appended as new.
                    if (existing.length() == 0 || candidate.length() == 0) {
                        matches = false;
                    } else if (existing.equals(candidate)) {
                        matches = true;
                    } else {
                        // If the normalized forms differ, the shorter must occur inside the
                        // longer: "ab" matches "abc" in either role, while "ab" and "ba" do not
                        // match.
                        matches = existing.length() <= candidate.length() ? ByteUtils.containsText(candidate, existing, false) : ByteUtils.containsText(existing, candidate, false);
                    }
                    if (matches) {
                        break;
                    }
                    index++;
                }
                // On a match a longer new point replaces the stored one, e.g. a 12-character point
                // replaces a matched 8-character one, while a 5-character point is dropped.
                if (index < 0) {
                    mutableList2.add(str2);
                } else if (str2.length() > ((String) mutableList2.get(index)).length()) {
                    mutableList2.set(index, str2);
                }
            }
        }
        // One editor and one apply: ai_meta is rebuilt from SqlCacheManager.buildAigcMetadata,
        // index goes to 0, selected to -1, and both answered sets are emptied alongside the
        // content writes.
        UserDataStore.prefs(appContext, "quiz_store").edit().putString((String) keyLambda.invoke("subject"), subject).putString((String) keyLambda.invoke("keywords"), toJsonArray(mutableList).toString()).putString((String) keyLambda.invoke("questions"), questionsToJson(questions).toString()).putString((String) keyLambda.invoke("fill_questions"), fillQuestionsToJson(fillQuestions).toString()).putString((String) keyLambda.invoke("knowledge_points"), toJsonArray(mutableList2).toString()).putString((String) keyLambda.invoke("ai_meta"), SqlCacheManager.buildAigcMetadata().toString()).putInt(0, (String) keyLambda.invoke("index")).putInt(-1, (String) keyLambda.invoke("selected")).putStringSet((String) keyLambda.invoke("choice_answered"), EmptySet.INSTANCE).putStringSet((String) keyLambda.invoke("fill_answered"), EmptySet.INSTANCE).apply();
        // Drops the cache entry of each of the ten names written above, under the same keyLambda
        // keys used for the write.
        Iterator it3 = CollectionsKt.listOf(new String[]{"subject", "keywords", "questions", "fill_questions", "knowledge_points", "ai_meta", "index", "selected", "choice_answered", "fill_answered"}).iterator();
        while (it3.hasNext()) {
            inputFrame.remove(scopedKey(appContext, (String) keyLambda.invoke((String) it3.next())));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th), and the
        // method never returns.
        throw (T) thrown;
    }

    /** The store object, for callers that reach the static members through an instance. */
    public static final QuizStore INSTANCE = new QuizStore() {
    };

    /** Drops every cached value, so the next reads parse the stored preferences again. */
    public final void clearAll() {
        cache.clear();
    }

    /**
     * Same effect as clearAll; the stored preferences are not changed.
     */
    public final void reset() {
        clearAll();
    }

    // The current chapter's quiz content under the names StudyScreenKt.loadQuizState reads it by
    // (the order QuizStore.saveChapter writes it: subject, keywords, questions, fill questions,
    // knowledge points).

    /** chapterKey: the current book and chapter's key for name. */
    public static String getSetting(AppContext appContext, String name) {
        return chapterKey(appContext, name);
    }

    /** scopedKey: the cache key of a storage key. */
    public static String cacheKey(AppContext appContext, String key) {
        return scopedKey(appContext, key);
    }

    /** getCurrentKeywords. */
    public static List bankList(AppContext appContext) {
        return getCurrentKeywords(appContext);
    }

    /** getCurrentQuestions. */
    public static List completedList(AppContext appContext) {
        return getCurrentQuestions(appContext);
    }

    /** getCurrentFillQuestions. */
    public static List adCountList(AppContext appContext) {
        return getCurrentFillQuestions(appContext);
    }

    /** getCurrentKnowledgePoints. */
    public static List violationList(AppContext appContext) {
        return getCurrentKnowledgePoints(appContext);
    }

    // The quiz store under the names StudyApi calls.

    /** getCurrentQuestions. */
    public static List currentQuestions(AppContext appContext) {
        return getCurrentQuestions(appContext);
    }

    /** getCurrentFillQuestions. */
    public static List currentFillQuestions(AppContext appContext) {
        return getCurrentFillQuestions(appContext);
    }

    /** getCurrentKnowledgePoints: the review mode goes through the chapter's knowledge points. */
    public static List currentReviewItems(AppContext appContext) {
        return getCurrentKnowledgePoints(appContext);
    }

    /** getIndex: the current chapter's quiz position. */
    public static int currentReviewIndex(AppContext appContext) {
        return getIndex(appContext);
    }

    /** countAnswered. */
    public static int answeredCount(int count, String key, AppContext appContext) {
        return countAnswered(count, key, appContext);
    }

    /** getKnowledgePoints, as the strings it holds. */
    public static List<String> knowledgePoints(String bookId, String chapterId, AppContext appContext) {
        // The raw List from getKnowledgePoints is returned as List<String> by unchecked
        // conversion; its elements are the strings parseStringList produced.
        return getKnowledgePoints(bookId, chapterId, appContext);
    }

    /** buildKey. */
    public static String storeKey(String bookId, String chapterId, String name) {
        return buildKey(bookId, chapterId, name);
    }

    /**
     * The cache, which a rewrite of the store brackets as appendQuestions does: begin clears it,
     * publish drops the rewritten key's entry (snapshot gives that entry's cache key).
     */
    public static final InputFrame changes = cache;

    /** scopedKey: the cache key of a storage key. */
    public static String snapshot(AppContext appContext, String key) {
        return scopedKey(appContext, key);
    }

    /** appendQuestions: new questions go after the stored ones. */
    public static void saveQuestions(AppContext appContext, String bookId, String chapterId, List list) {
        appendQuestions(appContext, bookId, chapterId, list);
    }

    /** appendFillQuestions. */
    public static void saveFillQuestions(AppContext appContext, String bookId, String chapterId, List list) {
        appendFillQuestions(appContext, bookId, chapterId, list);
    }

    /** getSubject: the chapter's subject, which question generation sends with the points. */
    public static String chapterText(String bookId, String chapterId, AppContext appContext) {
        return getSubject(bookId, chapterId, appContext);
    }

    /** getKeywords: the chapter's keywords, sent as hints with the points. */
    public static List chapterHints(String bookId, String chapterId, AppContext appContext) {
        return getKeywords(bookId, chapterId, appContext);
    }

    /** The knowledge-point lines of a chapter, as KeywordHighlighter rewrites them: saveKnowledgePoints. */
    public static void saveLines(String bookId, String chapterId, List lines) {
        saveKnowledgePoints(bookId, chapterId, lines);
    }

    /**
     * A chapter's knowledge points as a new ArrayList (SharedHelper's audio cache lookups, which
     * read each point aloud as one part): getKnowledgePoints, copied so the cached list stays as is.
     */
    public static ArrayList knowledgePointList(String bookId, String chapterId, AppContext appContext) {
        return new ArrayList(getKnowledgePoints(bookId, chapterId, appContext));
    }

    /** buildKey under the name QuizGenerator calls. */
    public static String key(String bookId, String chapterId, String name) {
        return buildKey(bookId, chapterId, name);
    }

    /** The cache key of a store key (scopedKey), as QuizGenerator hands it to cache.update. */
    public static String load(AppContext appContext, String key) {
        return scopedKey(appContext, key);
    }

    /** A chapter's stored terms (its keywords), as ReaderTermsPanel's terms dialog reads them. GUESS: keywords. */
    public static List terms(String bookId, String chapterId, AppContext appContext) {
        return getKeywords(bookId, chapterId, appContext);
    }
}
