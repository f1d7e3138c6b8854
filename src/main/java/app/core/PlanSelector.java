/*
 * Turns one argument into a value chosen by kind, and every branch works with the key given at
 * construction. Kind 0 makes a regex match start on its own line within key, and kind 3 may copy a
 * PendingFile with key. The other kinds read a PrefsReader: the string stored for the current
 * chapter, the chapter list, membership in the done set, a completion flag, or a whole StudyPlan.
 * Any remaining kind returns a JSON object stored under key itself. Unparsable stored data does
 * not throw out of invoke; it falls back to a one-chapter list, a null plan or an empty
 * JSONObject.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Each instance serves one kind with one key, and both fields are final, so a selector always
 * reads the same entry.
 */
public final class PlanSelector implements Function1 {
    public final int kind;
    public final String key;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                RegexMatchResult regexMatchResult = (RegexMatchResult) obj;
                Intrinsics.checkNotNullParameter(regexMatchResult, "match");
                // The match range indexes into key, so key must be the text the regex was run
                // over.
                int iA = regexMatchResult.getRange().getFirst();
                // A match at the start of key or right after a newline comes back unchanged, and
                // any other match gets a newline prefix. In key "ab#c" the match "#c" starts at 2,
                // the char before it is 'b', so "\n#c" is returned.
                return (iA == 0 || this.key.charAt(iA + (-1)) == '\n') ? regexMatchResult.getValue() : "\n".concat(regexMatchResult.getValue());
            }
            case 1: {
                PrefsReader prefsReader = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader, "sp");
                String string = prefsReader.getString(ChapterStore.currentChapterKey(this.key), null);
                // A missing entry becomes the empty string, so callers never get null.
                return string != null ? string : "";
            }
            case 2: {
                PrefsReader prefsReader = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader, "sp");
                List chapters = EmptyList.INSTANCE;
                String string = prefsReader.getString(ChapterStore.chaptersKey(this.key), null);
                if (string != null) {
                    try {
                        // Any exception while parsing lands in the catch while chapters is still
                        // empty. One example is a non-object element making getJSONObject throw.
                        // So a partly readable array yields the default chapter, not the readable
                        // part.
                        JSONArray array = new JSONArray(string);
                        IntRange indices = RangesKt.until(0, array.length());
                        ArrayList parsed = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                        IntIterator indexIterator = indices.iterator();
                        while (indexIterator.hasNext()) {
                            JSONObject jsonObject = array.getJSONObject(indexIterator.nextInt());
                            String id = jsonObject.optString("id");
                            String name = jsonObject.optString("name");
                            // optString and optBoolean fill absent fields with an empty string and
                            // false, so a sparse entry still builds a Chapter.
                            boolean last = jsonObject.optBoolean("last", false);
                            String parent = jsonObject.optString("parent");
                            if (RangeUtils.w0(parent)) {
                                parent = null;
                            }
                            parsed.add(new Chapter(id, name, parent, last));
                        }
                        chapters = parsed;
                    } catch (Exception e) {
                        // malformed data falls back to the default chapter below
                    }
                }
                // No entry, a failed parse and an empty array all end here with a one-element
                // default list, so callers never see an empty list.
                return chapters.isEmpty() ? CollectionsKt.listOf(new Chapter(12, false, "", "\u7b2c\u4e00\u7ae0")) : chapters;
            }
            case 3: {
                PendingFile pendingFile = (PendingFile) obj;
                Intrinsics.checkNotNullParameter(pendingFile, "current");
                // Only when w0 holds for probeRequestId is a copy made, with key as its third
                // argument; otherwise the same object is returned untouched.
                return RangeUtils.w0(pendingFile.probeRequestId) ? PendingFile.copy$default(pendingFile, null, null, this.key, 2047) : pendingFile;
            }
            case 4: {
                PrefsReader prefsReader2 = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader2, "sp");
                Set set = prefsReader2.readStringSet("study_plan_done_chapters");
                // A missing set counts as empty, so the answer is false rather than an exception.
                return Boolean.valueOf((set == null ? EmptySet.a : set).contains(this.key));
            }
            case 5: {
                PrefsReader prefsReader3 = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader3, "sp");
                // Each key has its own flag, stored under the fixed prefix followed by key.
                return Boolean.valueOf(prefsReader3.readBoolean("study_plan_declared_complete_" + this.key));
            }
            case 6: {
                PrefsReader prefsReader5 = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader5, "sp");
                List emptyList = EmptyList.INSTANCE;
                String bookId = this.key;
                // The plan lives under "plan_" plus the book id in key. A null value, or one for
                // which w0 holds, skips parsing and returns null.
                String planJson = prefsReader5.getString("plan_" + bookId, null);
                if (planJson != null && !RangeUtils.w0(planJson)) {
                    try {
                        JSONObject object = new JSONObject(planJson);
                        String bookName = object.optString("book_name");
                        String subject = object.optString("subject");
                        long deadline = object.optLong("deadline");
                        // getJSONArray throws when "slots" is absent or not an array, so such a
                        // plan yields null, unlike the optional fields read later.
                        IntRange slotIndices = RangesKt.until(0, object.getJSONArray("slots").length());
                        ArrayList slotList = new ArrayList();
                        IntIterator slotIterator = slotIndices.iterator();
                        while (slotIterator.hasNext()) {
                            int nextInt = slotIterator.nextInt();
                            String slotName = object.getJSONArray("slots").getString(nextInt);
                            // look up the slot by its enum name; unknown names are skipped
                            Iterator iterator = TimeSlot.ENTRIES.iterator();
                            Object match;
                            // Linear search over the entries: match ends as the first TimeSlot
                            // whose name equals slotName, or null once the iterator runs out.
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                            } while (!Intrinsics.areEqual(((TimeSlot) match).name(), slotName));
                            TimeSlot slot = (TimeSlot) match;
                            if (slot != null) {
                                slotList.add(slot);
                            }
                        }
                        List sortedSlots = CollectionJoins.O0(slotList, new SlotOrder(1));
                        int rounds = object.optInt("rounds", 1);
                        // rounds, chapters, pages per chapter and words per page are each raised
                        // to at least 1, so a stored 0 or -3 reads as 1. newPagesPerDay is read
                        // without any clamp.
                        if (rounds < 1) {
                            rounds = 1;
                        }
                        int chapters = object.optInt("chapters", 1);
                        int chapterCount = chapters < 1 ? 1 : chapters;
                        int pagesPerChapter = object.optInt("pages_per_chapter", 1);
                        if (pagesPerChapter < 1) {
                            pagesPerChapter = 1;
                        }
                        int words = object.optInt("words_per_page", 1);
                        int wordsPerPage = words < 1 ? 1 : words;
                        long createdAt = object.optLong("created_at");
                        int newPagesPerDay = object.optInt("new_pages_per_day", 0);

                        JSONArray gapsArray = object.optJSONArray("review_gaps");
                        List reviewGaps;
                        if (gapsArray != null) {
                            IntRange gapIndices = RangesKt.until(0, gapsArray.length());
                            ArrayList allGaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(gapIndices, 10));
                            IntIterator gapIterator = gapIndices.iterator();
                            while (gapIterator.hasNext()) {
                                // optInt maps non-numeric entries to 0, which the positive filter
                                // below then drops.
                                allGaps.add(Integer.valueOf(gapsArray.optInt(gapIterator.nextInt())));
                            }
                            ArrayList positiveGaps = new ArrayList();
                            int size = allGaps.size();
                            int index = 0;
                            while (index < size) {
                                Object gap = allGaps.get(index);
                                index++;
                                // Only positive gaps are kept, in stored order: [3, 0, -1, 7]
                                // leaves [3, 7].
                                if (((Number) gap).intValue() > 0) {
                                    positiveGaps.add(gap);
                                }
                            }
                            reviewGaps = CollectionJoins.N0(positiveGaps);
                        } else {
                            reviewGaps = null;
                        }
                        // An absent review_gaps array becomes the empty list, so the plan never
                        // holds null here.
                        if (reviewGaps == null) {
                            reviewGaps = emptyList;
                        }

                        JSONArray newPagesArray = object.optJSONArray("ai_new_pages");
                        ArrayList newPagesList;
                        if (newPagesArray != null) {
                            IntRange newPageIndices = RangesKt.until(0, newPagesArray.length());
                            newPagesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(newPageIndices, 10));
                            IntIterator newPageIterator = newPageIndices.iterator();
                            while (newPageIterator.hasNext()) {
                                int pages = newPagesArray.optInt(newPageIterator.nextInt());
                                // Negative counts become 0 but stay in the list, so each position
                                // still matches the stored array. Review gaps differ: there, bad
                                // entries are removed.
                                if (pages < 0) {
                                    pages = 0;
                                }
                                newPagesList.add(Integer.valueOf(pages));
                            }
                        } else {
                            newPagesList = null;
                        }
                        // Absent page arrays fall back to the empty list, and the same holds for
                        // review pages and both range lists below.
                        List aiNewPages = newPagesList == null ? emptyList : newPagesList;

                        JSONArray reviewPagesArray = object.optJSONArray("ai_review_pages");
                        ArrayList reviewPagesList;
                        if (reviewPagesArray != null) {
                            IntRange reviewPageIndices = RangesKt.until(0, reviewPagesArray.length());
                            reviewPagesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(reviewPageIndices, 10));
                            IntIterator reviewPageIterator = reviewPageIndices.iterator();
                            while (reviewPageIterator.hasNext()) {
                                int pages = reviewPagesArray.optInt(reviewPageIterator.nextInt());
                                if (pages < 0) {
                                    pages = 0;
                                }
                                reviewPagesList.add(Integer.valueOf(pages));
                            }
                        } else {
                            reviewPagesList = null;
                        }
                        List aiReviewPages = reviewPagesList == null ? emptyList : reviewPagesList;

                        JSONArray learnArray = object.optJSONArray("learn_ranges");
                        ArrayList learnList;
                        if (learnArray != null) {
                            IntRange learnIndices = RangesKt.until(0, learnArray.length());
                            learnList = new ArrayList(CollectionsKt.collectionSizeOrDefault(learnIndices, 10));
                            IntIterator learnIterator = learnIndices.iterator();
                            while (learnIterator.hasNext()) {
                                learnList.add(pa4.V(learnArray.optString(learnIterator.nextInt())));
                            }
                        } else {
                            learnList = null;
                        }
                        List learnRanges = learnList == null ? emptyList : learnList;

                        JSONArray reviewArray = object.optJSONArray("review_ranges");
                        ArrayList reviewList;
                        if (reviewArray != null) {
                            IntRange reviewIndices = RangesKt.until(0, reviewArray.length());
                            reviewList = new ArrayList(CollectionsKt.collectionSizeOrDefault(reviewIndices, 10));
                            IntIterator reviewIterator = reviewIndices.iterator();
                            while (reviewIterator.hasNext()) {
                                reviewList.add(pa4.W(reviewArray.optString(reviewIterator.nextInt())));
                            }
                        } else {
                            reviewList = null;
                        }
                        List reviewRanges = reviewList == null ? emptyList : reviewList;

                        // The default is the float 0.2 widened to double, so the cast back gives
                        // exactly 0.2f when the field is absent.
                        float bufferRatio = (float) object.optDouble("buffer_ratio", 0.20000000298023224);
                        boolean plannedByAi = object.optBoolean("planned_by_ai", false);
                        boolean fullPlan = object.optBoolean("full_plan", false);
                        // Defaults to 2 and is clamped into 1..120: 0 becomes 1 and 500 becomes
                        // 120.
                        int minutesPer100Words = RangesKt.coerceIn(object.optInt("minutes_per_100_words", 2), 1, 120);
                        String rawAdvice = object.optString("raw_advice", "");
                        // Arguments are positional, so their order must follow the StudyPlan
                        // constructor exactly.
                        return new StudyPlan(bookId, bookName, subject, deadline, sortedSlots, rounds, chapterCount,
                                pagesPerChapter, wordsPerPage, createdAt, newPagesPerDay, reviewGaps, aiNewPages,
                                aiReviewPages, learnRanges, reviewRanges, bufferRatio, plannedByAi, fullPlan,
                                minutesPer100Words, rawAdvice);
                    } catch (Exception e) {
                        // malformed plan data yields no plan
                    }
                }
                // Reached when nothing usable is stored or any step above threw.
                return null;
            }
            default: {
                PrefsReader prefsReader4 = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader4, "sp");
                // Unlike the other preference branches, key here is the full preference name, not
                // a part from which a name is derived.
                String string2 = prefsReader4.getString(this.key, null);
                if (string2 != null) {
                    Object parsed;
                    try {
                        parsed = new JSONObject(string2);
                    } catch (Throwable th) {
                        // The throwable is wrapped as a Result failure so the next line can tell a
                        // parse error from a parsed object.
                        parsed = StudyScreenKt.createFailure(th);
                    }
                    JSONObject jSONObject = (JSONObject) (!(parsed instanceof Failure) ? parsed : null);
                    if (jSONObject != null) {
                        return jSONObject;
                    }
                }
                // A missing entry and unparsable text both give a fresh empty object, so callers
                // always receive a JSONObject.
                return new JSONObject();
            }
        }
    }

    /**
     * Takes key first and kind second.
     */
    public PlanSelector(String str, int i) {
        this.kind = i;
        this.key = str;
    }
}
