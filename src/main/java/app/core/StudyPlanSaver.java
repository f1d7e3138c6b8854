/*
 * Builds a day-by-day study schedule for one book inside a coroutine body, then saves it and
 * updates UI state. When _planByAi is set, it loads the book's pages and trims a review step
 * sequence to fit before the deadline. It then lays pages onto days by a minutes budget, turns the
 * per-day page counts into 1-based page ranges, and derives each day's review ranges from earlier
 * days. Otherwise those lists stay empty and the saved per-day fields come from _lastPlan. The
 * result is packed into a PlanInput, the book may be renamed, and the plan is written as JSON to
 * prefs and to PrefsCache. Finally it is pushed to the MutableState fields, and the step is set to
 * 7 last.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.core.pa4;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;
import app.core.zi;
import kotlinx.coroutines.CoroutineScope;

// 生成 plan 并存进 Prefs 和缓存，必要时改书名，跳到第 7 步
public final class StudyPlanSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true, pages are loaded and learn and review ranges are computed here. When false, those
     * lists are empty and the per-day page lists are copied from _lastPlan.
     */
    public final boolean                     _planByAi;
    public final BookItem                    _book;
    public final MutableState                         _bookFlow;
    public final StudySettings               _settings;
    public final ArrayList                   _slots;
    /**
     * Supplies the per-day learn counts used for scaling, along with rawText, byAi, newPagesPerDay
     * and, for non-AI plans, the stored gaps and page lists.
     */
    public final StudyPlanAdvice             _lastPlan;
    public final MutableState                         _deadlineFlow;
    public final MutableState                         _planFlow;
    /**
     * The name to save. If it differs from _book.name, or if the book type in _bookFlow changed, a
     * rename runs before saving.
     */
    public final String                      _bookName;
    public final String                      _subject;
    public final MutableState                         _loadingFlow;
    /**
     * Receives 7 once the plan has been stored.
     */
    public final MutableState                         _step;
    public final MutableState                         _error;

    /**
     * Parameter names differ from the fields they fill: fromPath becomes _book, fromPresetId
     * becomes _settings, fromPresetName becomes _bookName, and advice becomes _lastPlan.
     */
    public StudyPlanSaver(boolean planByAi, BookItem fromPath, StudySettings fromPresetId, StudyPlanAdvice advice,
                   String fromPresetName, String subject, ArrayList slots,
                   MutableState deadline, MutableState book, MutableState plan,
                   MutableState loadingFlow, MutableState errorFlow, MutableState stepFlow, Continuation $completion) {
        // The arity 2 matches the Function2 shape (scope, continuation) that invoke is called
        // with.
        super(2, $completion);
        _planByAi = planByAi;
        _book = fromPath;
        _settings = fromPresetId;
        _lastPlan = advice;
        _bookName = fromPresetName;
        _subject = subject;
        _slots = slots;
        _deadlineFlow = deadline;
        _bookFlow = book;
        _planFlow = plan;
        _loadingFlow = loadingFlow;
        _error = errorFlow;
        _step = stepFlow;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for this call and runs its body at once with Unit as the resume
        // value.
        return ((StudyPlanSaver) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        final AppContext ctx = AppContext.INSTANCE;
        // Each launch gets its own copy carrying the same captured values and the new
        // continuation. The ctx local is not passed on.
        return new StudyPlanSaver(_planByAi, _book, _settings, _lastPlan,
                _bookName, _subject, _slots, _deadlineFlow, _bookFlow,
                _planFlow, _loadingFlow, _error, _step, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            final int _rounds = _settings.rounds;
            final AppContext ctx = AppContext.INSTANCE;
            final String _oldName = _book.name;
            final String _bookId = _book.id;
            // Rethrows a failure handed in as the resume result before any work is done.
            ResultKt.throwOnFailure($result);
            final long _now = System.currentTimeMillis();
            // Clamped to at least 1 day, so the later divisions by _totalDays and the per-day
            // lists always have at least one slot.
            final int _totalDays = Math.max(1, pa4.w(_now, StudyPlanScreenKt.readLong(_deadlineFlow)));
            // Pages are only read for AI plans. With an empty list, learnRanges and reviewRanges
            // both end up empty.
            final Iterable pages = _planByAi ? CoroutineSupport.loadPages(ctx, _bookId) : EmptyList.INSTANCE;
            Iterator it = pages.iterator();
            // Each entry is the character length of one page's text. The code below treats it as
            // that page's word count.
            ArrayList lengths = new ArrayList(CollectionsKt.collectionSizeOrDefault(pages, 10));
            while (it.hasNext()) {
                PageItem page = (PageItem) it.next();
                lengths.add(page.text.length());
            }
            List wordCounts = lengths;
            // A step sequence is only used when there is more than one round.
            List stepSequence = _planByAi && _totalDays > 0 && _rounds > 1 ? PagePlanner.buildStepSequence(_rounds) : EmptyList.INSTANCE;
            // The largest gap must leave at least half the days, and at least 1, for learning.
            // With 10 days, minReserve is 5. A sequence ending in 7 loses that 7, because 10 − 7 =
            // 3, and keeps a last gap of 4, because 10 − 4 = 6.
            int minReserve = Math.max(1, _totalDays / 2);
            while (!stepSequence.isEmpty()) {
                Integer first2 = (Integer) CollectionsKt.lastOrNull(stepSequence);
                if (_totalDays - (first2 != null ? first2 : 0) >= minReserve) break;
                stepSequence = CollectionsKt.dropLast(stepSequence, 1);
            }
            final List learnRanges;
            if (_planByAi && !wordCounts.isEmpty()) {
                final List learnCountsByDay;
                // If the last plan gave per-day counts, they are reshaped to cover exactly the
                // book's page count. Otherwise the counts come from splitting the pages into
                // ranges over the learning days.
                if (!_lastPlan.learnCountsByDay.isEmpty()) {
                    List counts = _lastPlan.learnCountsByDay;
                    final int totalPages = wordCounts.size();
                    if (_totalDays <= 0) {
                        learnCountsByDay = EmptyList.INSTANCE;
                    } else if (totalPages <= 0) {
                        ArrayList zeros = new ArrayList(_totalDays);
                        for (int i = 0; i < _totalDays; i++) zeros.add(0);
                        learnCountsByDay = zeros;
                    } else {
                        ArrayList pagePlan = new ArrayList(_totalDays);
                        for (int i = 0; i < _totalDays; i++) {
                            int v2;
                            // Days past the end of the advice list count as 0. Negative values are
                            // clamped to 0 on the next step.
                            if (i >= 0 && i < counts.size()) {
                                v2 = ((Number) counts.get(i)).intValue();
                            } else {
                                v2 = 0;
                            }
                            pagePlan.add(Integer.max(v2, 0));
                        }
                        int planSum = CollectionsKt.sumOfInt(pagePlan);
                        // If the counts already sum to the page count, they are used as they are.
                        if (planSum != totalPages) {
                            if (planSum > 0) {
                                // 按 AI 给的比例缩放到总页数，取整后的差额按排序后的天数轮流补上
                                ArrayList shares = new ArrayList(CollectionsKt.collectionSizeOrDefault(pagePlan, 10));
                                Iterator it2 = pagePlan.iterator();
                                while (it2.hasNext()) {
                                    int v = ((Number) it2.next()).intValue();
                                    shares.add((double) totalPages * v / planSum);
                                }
                                ArrayList floors = new ArrayList(CollectionsKt.collectionSizeOrDefault(shares, 10));
                                Iterator it3 = shares.iterator();
                                while (it3.hasNext()) {
                                    int v = (int) ((Number) it3.next()).doubleValue();
                                    floors.add(Integer.valueOf(v));
                                }
                                ArrayList adjusted = (ArrayList) CollectionsKt.toMutableList(floors);
                                int remaining = totalPages - CollectionsKt.sumOfInt(adjusted);
                                // The leftover pages after flooring go one at a time to days in
                                // the order ShareComparator gives over the shares. The order
                                // cycles with step % _totalDays, which is valid because shares has
                                // exactly _totalDays entries.
                                List order = CollectionsKt.sortedWith(CollectionsKt.getIndices(shares), new ShareComparator(0, shares));
                                int step = 0;
                                while (remaining > 0) {
                                    int index = ((Number) order.get(step % _totalDays)).intValue();
                                    adjusted.set(index, ((Number) adjusted.get(index)).intValue() + 1);
                                    remaining--;
                                    step++;
                                }
                                // Only done when there are at least as many pages as days. The
                                // donor must keep at least 1 page. Example with 9 pages over 3
                                // days and counts [2,0,4]: shares are [3,0,6], so nothing is left
                                // over. Day 1 is empty, so index 2 gives one page, giving [3,1,5].
                                if (totalPages >= _totalDays) {
                                    // 空着的天从页数最多的那天匀一页过来
                                    for (int day = 0; day < _totalDays; day++) {
                                        if (((Number) adjusted.get(day)).intValue() == 0) {
                                            // A linear scan for the index with the largest count.
                                            // On ties the first index wins, because only a
                                            // strictly larger count replaces it.
                                            IntIterator indices = CollectionsKt.getIndices(adjusted).iterator();
                                            Object largest;
                                            if (!indices.hasNext()) {
                                                largest = null;
                                            } else {
                                                largest = indices.next();
                                                if (indices.hasNext()) {
                                                    int largestCount = ((Number) adjusted.get(((Number) largest).intValue())).intValue();
                                                    do {
                                                        Object next = indices.next();
                                                        int nextCount = ((Number) adjusted.get(((Number) next).intValue())).intValue();
                                                        if (largestCount < nextCount) {
                                                            largest = next;
                                                            largestCount = nextCount;
                                                        }
                                                    } while (indices.hasNext());
                                                }
                                            }
                                            Integer donorIndex = (Integer) largest;
                                            // This can only be null if adjusted were empty.
                                            if (donorIndex == null) break;
                                            int donor = donorIndex;
                                            if (((Number) adjusted.get(donor)).intValue() > 1) {
                                                adjusted.set(donor, ((Number) adjusted.get(donor)).intValue() - 1);
                                                adjusted.set(day, 1);
                                            }
                                        }
                                    }
                                }
                                learnCountsByDay = adjusted;
                            } else {
                                // Used when every advised count is 0. Pages are split evenly, and
                                // the first rem5 days get one extra. For 10 pages over 3 days this
                                // gives [4,3,3].
                                int base5 = totalPages / _totalDays;
                                int rem5 = totalPages % _totalDays;
                                ArrayList evenCounts = new ArrayList(_totalDays);
                                for (int i3 = 0; i3 < _totalDays; i3++) {
                                    evenCounts.add(Integer.valueOf((i3 < rem5 ? 1 : 0) + base5));
                                }
                                learnCountsByDay = evenCounts;
                            }
                        } else {
                            learnCountsByDay = pagePlan;
                        }
                    }
                } else {
                    List gapSequence;
                    // The gap sequence is rebuilt and trimmed by the same half-the-days rule as
                    // stepSequence. Its last gap decides how many leading days are used for
                    // learning.
                    if (_totalDays > 0 && _rounds > 1) {
                        gapSequence = PagePlanner.buildStepSequence(_rounds);
                        int minReserve2 = Math.max(1, _totalDays / 2);
                        while (!gapSequence.isEmpty()) {
                            Integer first3 = (Integer) CollectionsKt.lastOrNull(gapSequence);
                            if (_totalDays - (first3 != null ? first3 : 0) >= minReserve2) break;
                            gapSequence = CollectionsKt.dropLast(gapSequence, 1);
                        }
                    } else {
                        gapSequence = EmptyList.INSTANCE;
                    }
                    Integer firstGap = (Integer) CollectionsKt.lastOrNull(gapSequence);
                    int learnDays = _totalDays - (firstGap != null ? firstGap : 0);
                    // At least one range is requested even when the gap would take up all the
                    // days.
                    List pageRanges = BookItemsHelper.splitIntoRanges(wordCounts, learnDays < 1 ? 1 : learnDays);
                    ArrayList rangeSizes = new ArrayList(_totalDays);
                    for (int i4 = 0; i4 < _totalDays; i4++) {
                        IntRange range = (IntRange) CollectionsKt.getOrNull(pageRanges, i4);
                        // Days with no range, or an empty one, count 0. Otherwise the count is the
                        // range's size: 5..9 gives 5.
                        rangeSizes.add(range != null && !range.isEmpty() ? range.getLast() - range.getFirst() + 1 : 0);
                    }
                    learnCountsByDay = rangeSizes;
                }
                // 按每天的时间预算把页分到各天，之前学过的页按一半的时间算复习
                int minutesPer100Words = _settings.minutesPer100Words;
                int dailyMinutes = _settings.dailyMinutes;
                int totalPages2 = wordCounts.size();
                // learnCountsByDay sets how many days the layout below covers.
                int totalDays = learnCountsByDay.size();
                List layerPlan;
                if (totalPages2 != 0 && totalDays > 0) {
                    float dayLimit = dailyMinutes;
                    // Each day plans against 80% of its minutes. Reviewing a word costs half the
                    // time of learning it. With 60 daily minutes and 50 minutes per 100 words,
                    // dayBudget is 48, minutesPerWord is 0.5 and reviewCost is 0.25.
                    float dayBudget = 0.8f * dayLimit;
                    float minutesPerWord = minutesPer100Words / 100.0f;
                    float reviewCost = 0.5f * minutesPerWord;
                    ArrayList validRounds = new ArrayList();
                    Iterator it3 = stepSequence.iterator();
                    while (it3.hasNext()) {
                        Object x = it3.next();
                        int gap = ((Number) x).intValue();
                        // Only gaps that point back inside the schedule are kept. They are then
                        // deduplicated and sorted, so the last one is the largest. The days it
                        // reserves at the end are review-only.
                        if (1 <= gap && gap < totalDays) {
                            validRounds.add(x);
                        }
                    }
                    Iterable gaps = CollectionsKt.sorted(CollectionsKt.distinct(validRounds));
                    Integer first = (Integer) CollectionsKt.lastOrNull(gaps);
                    int learnDays = totalDays - (first != null ? first : 0);
                    if (learnDays < 1) learnDays = 1;
                    int[] pageCounts = new int[totalDays];
                    int[] dayWords = new int[totalDays];
                    int cursor = 0;
                    for (int day = 0; day < learnDays; day++) {
                        int reviewWords = 0;
                        // Reviews on a day are the words learned exactly one gap earlier, summed
                        // over all gaps.
                        for (Number round : (Iterable<Number>) gaps) {
                            int prevIdx = day - round.intValue();
                            if (prevIdx >= 0 && prevIdx < day) {
                                reviewWords += dayWords[prevIdx];
                            }
                        }
                        // The words still affordable after reviews. With 40 review words in the
                        // example above, (48 − 10) / 0.5 = 76.
                        int budget = (int) ((dayBudget - reviewWords * reviewCost) / minutesPerWord);
                        if (budget < 0) budget = 0;
                        int words = 0;
                        int count = 0;
                        while (true) {
                            int idx = cursor + count;
                            // Pages are taken in order until the next page would push the day over
                            // budget.
                            if (idx >= totalPages2 || ((Number) wordCounts.get(idx)).intValue() + words > budget) break;
                            words = ((Number) wordCounts.get(idx)).intValue() + words;
                            count++;
                        }
                        // A day that fits nothing still takes one page when pages remain. This way
                        // the cursor always moves forward.
                        if (count == 0 && cursor < totalPages2) {
                            words = ((Number) wordCounts.get(cursor)).intValue() + words;
                            count = 1;
                        }
                        pageCounts[day] = count;
                        dayWords[day] = words;
                        cursor += count;
                    }
                    // Pages that are left over may go up to 120% of the budget, but never beyond
                    // the full daily minutes. In the example this is min(60, 57.6) = 57.6.
                    float capMinutes = Math.min(dayLimit, 1.2f * dayBudget);
                    for (; cursor < totalPages2; cursor++) {
                        int bestDay = -1;
                        float bestCost = Float.MAX_VALUE;
                        // Each left-over page goes to the learning day whose resulting cost is
                        // lowest and within the cap. Costs are recomputed from the current
                        // dayWords each time.
                        for (int day = 0; day < learnDays; day++) {
                            int reviewWords = 0;
                            for (Number round : (Iterable<Number>) gaps) {
                                int prevIdx = day - round.intValue();
                                if (prevIdx >= 0 && prevIdx < day) {
                                    reviewWords += dayWords[prevIdx];
                                }
                            }
                            int words = dayWords[day];
                            float cost = reviewWords * reviewCost + (((Number) wordCounts.get(cursor)).intValue() + words) * minutesPerWord;
                            if (cost <= capMinutes && cost < bestCost) {
                                bestCost = cost;
                                bestDay = day;
                            }
                        }
                        // Once no day can fit the page under the cap, this pass stops and the rest
                        // are handled below.
                        if (bestDay < 0) break;
                        dayWords[bestDay] = ((Number) wordCounts.get(cursor)).intValue() + dayWords[bestDay];
                        pageCounts[bestDay]++;
                    }
                    // Any pages still unplaced are all added to the last learning day, whatever
                    // their cost.
                    if (cursor < totalPages2) {
                        int rest2 = 0;
                        for (; cursor < totalPages2; cursor++) {
                            rest2 += ((Number) wordCounts.get(cursor)).intValue();
                            pageCounts[learnDays - 1]++;
                        }
                        dayWords[learnDays - 1] += rest2;
                    }
                    layerPlan = zi.k0(pageCounts);
                } else {
                    // With no pages, every day gets 0 pages, so each range below is empty.
                    if (totalDays < 0) totalDays = 0;
                    ArrayList result = new ArrayList(totalDays);
                    for (int j = 0; j < totalDays; j++) {
                        result.add(0);
                    }
                    layerPlan = result;
                }
                // 每天的页数转成连续的页码区间
                ArrayList ranges = new ArrayList(layerPlan.size());
                Iterator it4 = layerPlan.iterator();
                int start = 0;
                while (it4.hasNext()) {
                    int dayPages = ((Number) it4.next()).intValue();
                    if (dayPages < 0) {
                        dayPages = 0;
                    }
                    IntRange range;
                    if (dayPages == 0) {
                        range = IntRange.Companion.getEMPTY();
                    } else {
                        range = new IntRange(start + 1, start + dayPages);
                    }
                    ranges.add(range);
                    start += dayPages;
                }
                learnRanges = ranges;
            } else {
                learnRanges = EmptyList.INSTANCE;
            }
            // 每天要复习的区间：按复习间隔往前找当天学过的区间
            final List reviewRanges;
            if (_planByAi && !learnRanges.isEmpty()) {
                if (_totalDays <= 0) {
                    reviewRanges = EmptyList.INSTANCE;
                } else {
                    // The same gap filter as in the layout above, but checked against _totalDays.
                    ArrayList validGaps = new ArrayList();
                    Iterator it5 = stepSequence.iterator();
                    while (it5.hasNext()) {
                        Object x = it5.next();
                        int gap = ((Number) x).intValue();
                        if (1 <= gap && gap < _totalDays) {
                            validGaps.add(x);
                        }
                    }
                    List gapList = CollectionsKt.sorted(CollectionsKt.distinct(validGaps));
                    // Without usable gaps, every day gets an empty review list.
                    if (gapList.isEmpty()) {
                        ArrayList empties = new ArrayList(_totalDays);
                        for (int i9 = 0; i9 < _totalDays; i9++) {
                            empties.add(EmptyList.INSTANCE);
                        }
                        reviewRanges = empties;
                    } else {
                        ArrayList perDay = new ArrayList(_totalDays);
                        for (int i10 = 0; i10 < _totalDays; i10++) {
                            List dayRanges;
                            // Days past the last learn range get no reviews.
                            if (i10 >= learnRanges.size()) {
                                dayRanges = EmptyList.INSTANCE;
                            } else {
                                ArrayList found = new ArrayList();
                                Iterator it6 = gapList.iterator();
                                while (it6.hasNext()) {
                                    // With gaps [1,3] on day 4, the ranges learned on days 3 and 1
                                    // are reviewed. Sources before day 0, and empty ranges, are
                                    // skipped.
                                    int source = i10 - ((Number) it6.next()).intValue();
                                    IntRange range;
                                    if (source < 0) {
                                        range = null;
                                    } else {
                                        range = (IntRange) learnRanges.get(source);
                                        if (range.isEmpty()) {
                                            range = null;
                                        }
                                    }
                                    if (range != null) {
                                        found.add(range);
                                    }
                                }
                                // Each day's review ranges are ordered by RangeComparator before
                                // saving.
                                dayRanges = CollectionsKt.sortedWith(found, new RangeComparator(20));
                            }
                            perDay.add(dayRanges);
                        }
                        reviewRanges = perDay;
                    }
                }
            } else {
                reviewRanges = EmptyList.INSTANCE;
            }
            final long _deadline = ((Number) _deadlineFlow.getValue()).longValue();
            // 没重排过的字段从历史快照里拿
            final List _reviewGaps = _planByAi ? stepSequence : _lastPlan.reviewGaps;
            final List _newPagesByDay = _planByAi ? EmptyList.INSTANCE : _lastPlan.newPagesByDay;
            final List _reviewPagesByDay = !_planByAi ? _lastPlan.reviewPagesByDay : EmptyList.INSTANCE;
            final boolean _planedByAi = _lastPlan.byAi;
            final int _minutesPerPage = _settings.minutesPer100Words;
            final String _advice = _lastPlan.rawText;
            // The buffer ratio is always stored as 0.2 here. The minutes value passed in is the
            // settings' minutes-per-100-words figure.
            final PlanInput _innerStorage = new PlanInput(_bookId, _bookName, _subject,
                    _deadline, _slots, _rounds, _settings.chapters, _settings.pagesPerChapter,
                    _settings.wordsPerPage, _now, _lastPlan.newPagesPerDay, _reviewGaps, _newPagesByDay,
                    _reviewPagesByDay, learnRanges, reviewRanges,
                    0.2f, _planedByAi, _planByAi, _minutesPerPage, _advice);
            if (!_bookName.equals(_oldName) || (BookType) _bookFlow.getValue() != _book.type) {
                // If another book already has the new name, the user is told and the old name is
                // kept. The type from _bookFlow is still applied.
                if (ChapterStore.hasDuplicateName(_bookName, _bookId)) {
                    Toaster2.show("书名《" + StringsKt.trim(_bookName).toString() + "》与其他书本重名，已保留原名《" + _oldName + "》");
                    ChapterStore.renameBook(_bookId, (BookType) _bookFlow.getValue(), _oldName);
                } else {
                    ChapterStore.renameBook(_bookId, (BookType) _bookFlow.getValue(), _bookName);
                }
            }
            // Each book's plan is stored under its own key, "plan_" followed by the book id, in
            // the study_plan store.
            PrefsEditor prefs = UserDataStore.userPrefs(ctx, "study_plan").edit();
            final String KEY = "plan_".concat(_bookId);
            final org.json.JSONObject json = new org.json.JSONObject();
            json.put("book_name", _bookName);
            json.put("subject", _subject);
            json.put("deadline", _deadline);
            final org.json.JSONArray slotsArr = new org.json.JSONArray();
            Iterator iterator2 = _slots.iterator();
            while (iterator2.hasNext()) {
                TimeSlot s = (TimeSlot) iterator2.next();
                // Slots are stored by their enum constant names.
                slotsArr.put(s.name());
            }
            json.put("slots", slotsArr);
            json.put("rounds", _innerStorage.rounds);
            json.put("chapters", _innerStorage.chapters);
            json.put("pages_per_chapter", _innerStorage.pagesPerChapter);
            json.put("words_per_page", _innerStorage.wordsPerPage);
            json.put("created_at", _innerStorage.createdAt);
            json.put("new_pages_per_day", _innerStorage.newPagesPerDay);
            final org.json.JSONArray reviewGapsArr = new org.json.JSONArray();
            Iterator iterator3 = _innerStorage.reviewGaps.iterator();
            while (iterator3.hasNext()) {
                int g = ((Number) iterator3.next()).intValue();
                reviewGapsArr.put(g);
            }
            json.put("review_gaps", reviewGapsArr);
            final org.json.JSONArray newPagesArr = new org.json.JSONArray();
            Iterator iterator4 = _innerStorage.aiNewPages.iterator();
            while (iterator4.hasNext()) {
                int p = ((Number) iterator4.next()).intValue();
                newPagesArr.put(p);
            }
            json.put("ai_new_pages", newPagesArr);
            final org.json.JSONArray reviewPagesArr = new org.json.JSONArray();
            Iterator iterator5 = _innerStorage.aiReviewPages.iterator();
            while (iterator5.hasNext()) {
                int p2 = ((Number) iterator5.next()).intValue();
                reviewPagesArr.put(p2);
            }
            json.put("ai_review_pages", reviewPagesArr);
            final org.json.JSONArray rangesArr = new org.json.JSONArray();
            Iterator iterator6 = ((Iterable) _innerStorage.learnRanges).iterator();
            while (iterator6.hasNext()) {
                IntRange range = (IntRange) iterator6.next();
                // Each learn range is written as "first-last", or an empty string when the day has
                // no new pages, so array positions stay aligned with days.
                rangesArr.put(range.isEmpty() ? "" : range.getFirst() + "-" + range.getLast());
            }
            json.put("learn_ranges", rangesArr);
            final org.json.JSONArray r1ArrayJson = new org.json.JSONArray();
            Iterator iterator7 = ((Iterable) _innerStorage.reviewRanges).iterator();
            while (iterator7.hasNext()) {
                List r1Ranges = (List) iterator7.next();
                // Each day's review ranges are joined with commas by RangeFormatter. A limit of -1
                // means no truncation.
                r1ArrayJson.put(CollectionsKt.joinToString(r1Ranges, ",", "", "", -1, "...", new RangeFormatter(27)));
            }
            json.put("review_ranges", r1ArrayJson);
            json.put("buffer_ratio", _innerStorage.bufferRatio);
            json.put("planned_by_ai", _innerStorage.plannedByAi);
            json.put("full_plan", _innerStorage.fullPlan);
            json.put("minutes_per_100_words", _innerStorage.minutesPer100Words);
            json.put("raw_advice", _innerStorage.rawAdvice);
            String str = json.toString();
            // The JSON string is written first, then the same PlanInput object is put into the
            // cache under the same store and key.
            prefs.putString(KEY, str).apply();
            PrefsCache.put(ctx, "study_plan", "plan_".concat(_bookId), _innerStorage);
            // The UI state is updated only after both stores are written. Loading and error are
            // cleared, and the step moves to 7.
            _planFlow.setValue(_innerStorage);
            _loadingFlow.setValue(false);
            _error.setValue(false);
            _step.setValue(7);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Any failure, including a JSONException from put, reaches the caller as the original
            // throwable.
            throw sneakyThrow(t);
        }
    }

    // 让受检异常（如 JSONException）不经包装原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast does nothing and the original throwable is
        // thrown. The declared return is never reached.
        throw (T) thrown;
    }
}
