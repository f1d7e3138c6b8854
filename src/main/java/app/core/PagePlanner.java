/*
 * Builds a day-by-day study schedule from chapter page counts and turns it into daily page and
 * minute figures. When the plan has no aiNewPages, makeInitialPlan feeds searchPlan, which picks a
 * pace and trims review intervals until the busiest day fits the minute budget. groupPages then
 * lays pages out at that pace, with review copies on later days. Otherwise assignPages takes each
 * day's new-page count from aiNewPages. computePlan and todayEntry both make this same choice, the
 * first to summarize totals and costs, the second to return one day's entry.
 */
package app.core;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class PagePlanner {

    /**
     * Review offsets in days, added to a study day's index; buildStepSequence extends them.
     */
    public static final List PAGE_STEPS = SharedHelpers.listOfAll(new Integer[]{1, 2, 4, 7, 15, 30});

    /**
     * Yields rounds - 1 offsets. Rounds 8 gives 1, 2, 4, 7, 15, 30, 60 and rounds 9 adds 90;
     * rounds of 1 or less gives an empty list.
     */
    public static ArrayList buildStepSequence(int rounds) {
        IntRange range = RangeUtils.until(0, Math.max(0, rounds - 1));
        ArrayList steps = new ArrayList(CollectionUtils2.sizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            int index = it.nextInt();
            // past the table, every further step adds 30 to the last entry
            int step = index < PAGE_STEPS.size() ? ((Number) PAGE_STEPS.get(index)).intValue() : (((index - PAGE_STEPS.size()) + 1) * 30) + ((Number) CollectionUtils.last(PAGE_STEPS)).intValue();
            steps.add(Integer.valueOf(step));
        }
        return steps;
    }

    /**
     * Turns the plan's settings into a PaceInput for searchPlan. Daily minutes are the summed
     * time-slot hours times 60, rounded, so slots of 1.5 and 0.5 hours give 120. fixedPace is 0
     * unless enabled, and paceBase is chapterCount times pagesPerChapter, raised to at least 1.
     */
    public static PlanPace makeInitialPlan(StudyPlan plan, int totalPages, List chapters, int days) {
        int reviewRounds = plan.reviewRounds;
        int effortPercent = plan.effortPercent;
        int costPerPage = plan.costPerPage;
        Iterator it = plan.timeSlots.iterator();
        float hours = 0.0f;
        while (it.hasNext()) {
            hours += ((TimeSlot) it.next()).hours();
        }
        int dailyMinutes = MiscHelpers.roundToInt(hours * 60.0f);
        float reserveRatio = plan.reserveRatio;
        int fixedPace = plan.fixedPaceEnabled ? plan.fixedPace : 0;
        List reviewIntervals = plan.reviewIntervals;
        int paceBase = plan.chapterCount * plan.pagesPerChapter;
        int paceBaseOrOne = paceBase < 1 ? 1 : paceBase;
        return searchPlan(new PaceInput(totalPages, chapters, days, reviewRounds, effortPercent, costPerPage, dailyMinutes, reserveRatio, fixedPace, reviewIntervals, paceBaseOrOne));
    }

    /**
     * Rounds value × percent / 100 × cost, so 10 pages at 80 and cost 3 gives 800 / 100 × 3 = 24.
     * value × percent is an int product taken before the float division.
     */
    public static int percentOf(int value, int percent, int cost) {
        return MiscHelpers.roundToInt(value * percent / 100.0F * cost);
    }

    /**
     * Same as percentOf but halved before rounding; the example above gives 12.
     */
    public static int halfPercentOf(int value, int percent, int cost) {
        return MiscHelpers.roundToInt(value * percent / 100.0F * cost * 0.5F);
    }

    /**
     * Summarizes the plan as of today: page and day counts, daily new and review pages, intervals,
     * minute costs, time figures and two progress fractions.
     */
    public static PlanSummary computePlan(StudyPlan plan, PlanProgress progress, long today) {
        int costPerPage = plan.costPerPage;
        int effortPercent = plan.effortPercent;
        List aiNewPages = plan.aiNewPages;
        ArrayList completedPages = progress.completedPages;
        ArrayList chapterPages = progress.chapterPages;
        // totalPages is at least 1, so the completion fraction never divides by zero.
        int totalPages = CollectionUtils.count(chapterPages);
        int activeDays = 1;
        if (totalPages < 1) {
            totalPages = 1;
        }
        long startDay = plan.startDay;
        // totalDays is at least 1; it is both the layout length and the divisor for reviewPerDay
        // and for the elapsed fraction.
        int totalDays = SharedHelpers.daysBetween(startDay, plan.endDay);
        if (totalDays < 1) {
            totalDays = 1;
        }
        int elapsed = SharedHelpers.daysBetween(startDay, today);
        int newPageSum = 0;
        // elapsedDays is clamped into 0..totalDays, so a date before the start counts 0 and one
        // past the end counts totalDays, leaving remainingDays in 0..totalDays.
        int elapsedDays = RangeUtils.clampInt(elapsed, 0, totalDays);
        int remainingDays = totalDays - elapsedDays;
        if (remainingDays < 0) {
            remainingDays = 0;
        }
        List chapters = chaptersToLayOut(plan, chapterPages);
        // Without AI counts, the pace comes from makeInitialPlan and the layout from groupPages.
        // With them, assignPages lays out the days, taking review counts from reviewPagesFor.
        PlanPace pace = aiNewPages.isEmpty() ? makeInitialPlan(plan, totalPages, chapters, totalDays) : null;
        ArrayList entries = pace != null ? groupPages(totalDays, pace.pagesPerDay, chapters, pace.reviewIntervals) : assignPages(chapters, aiNewPages, SharedHelpers.reviewPagesFor(plan, totalDays), totalDays);
        int daysWithNewPages = 0;
        int entryCount = entries.size();
        for (int index = 0; index < entryCount; index++) {
            // Counts the days with at least one new page; the guard throws through
            // throwCountOverflow if the count wraps negative.
            if (((PagePlanEntry) entries.get(index)).newPageCount() > 0 && ++daysWithNewPages < 0) {
                SharedHelpers.throwCountOverflow();
                throw null;
            }
        }
        // activeDays stays 1 when no day has new pages, which keeps the division below safe.
        if (daysWithNewPages >= 1) {
            activeDays = daysWithNewPages;
        }
        int reviewSum = 0;
        for (int index = 0; index < entryCount; index++) {
            reviewSum += ((PagePlanEntry) entries.get(index)).reviewPageCount();
        }
        float days = totalDays;
        // Review pages are averaged over all totalDays, not just the active days.
        int reviewPerDay = MiscHelpers.roundToInt(reviewSum / days);
        int newPerDay;
        if (pace != null) {
            newPerDay = pace.pagesPerDay;
        } else {
            for (int index = 0; index < entryCount; index++) {
                newPageSum = ((PagePlanEntry) entries.get(index)).newPageCount() + newPageSum;
            }
            // On the AI path, new pages are averaged over the active days; new counts 5, 5, 0 give
            // 10 / 2 = 5.
            newPerDay = MiscHelpers.roundToInt((float) newPageSum / activeDays);
        }
        List intervals;
        if (pace != null) {
            intervals = pace.reviewIntervals;
        } else {
            // Uses the plan's intervals, or a sequence built from reviewRounds when those are
            // empty.
            intervals = plan.reviewIntervals;
            if (intervals.isEmpty()) {
                intervals = buildStepSequence(plan.reviewRounds);
            }
        }
        // Daily minutes count new pages at the full rate and reviews at half rate.
        int newCost = percentOf(newPerDay, effortPercent, costPerPage);
        int reviewCost = halfPercentOf(reviewPerDay, effortPercent, costPerPage);
        int totalCost = newCost + reviewCost;
        Iterator it = plan.timeSlots.iterator();
        float hours = 0.0f;
        while (it.hasNext()) {
            hours += ((TimeSlot) it.next()).hours();
        }
        int dailyMinutes = MiscHelpers.roundToInt(hours * 60.0f);
        // The share of daily minutes set aside by reserveRatio, e.g. 120 × 0.2 = 24.
        int reservedMinutes = MiscHelpers.roundToInt(dailyMinutes * plan.reserveRatio);
        // The last two values are the elapsed fraction elapsedDays / totalDays and the share of
        // completed pages, clamped to 0..1.
        return new PlanSummary(totalPages, CollectionUtils.count(completedPages), totalDays, elapsedDays, remainingDays, newPerDay, reviewPerDay, intervals, newCost, reviewCost, totalCost, dailyMinutes, reservedMinutes, elapsedDays / days, RangeUtils.clampFloat((float) CollectionUtils.count(completedPages) / totalPages, 0.0f, 1.0f));
    }

    /**
     * Chooses a pages-per-day pace and the review intervals to use. Days, pages and budget are
     * each at least 1. The budget is daily minutes less the reserve, e.g. 120 × (1 - 0.2) = 96.
     */
    public static PlanPace searchPlan(PaceInput input) {
        int costPerPage = input.costPerPage;
        int effortPercent = input.effortPercent;
        int days = input.days;
        if (days < 1) {
            days = 1;
        }
        int totalPages = input.totalPages;
        if (totalPages < 1) {
            totalPages = 1;
        }
        float dailyMinutes = input.dailyMinutes;
        int budget = MiscHelpers.roundToInt((1.0f - input.reserveRatio) * dailyMinutes);
        if (budget < 1) {
            budget = 1;
        }
        // minPace is the slowest pace that covers every page in the given days: 300 pages over 30
        // days gives 10.
        int minPace = (int) Math.ceil((double) totalPages / days);
        if (minPace < 1) {
            minPace = 1;
        }
        int fixedPace = input.fixedPace;
        int pace;
        if (fixedPace > 0) {
            int paceBase = input.paceBase;
            // A fixed pace is scaled by totalPages / paceBase: fixedPace 10 with 300 pages and
            // base 200 gives 15, and it never goes below minPace.
            pace = MiscHelpers.roundToInt((float) fixedPace * totalPages / (paceBase < 1 ? 1 : paceBase));
            if (pace <= minPace) {
                pace = minPace;
            }
        } else {
            pace = minPace;
        }
        int pageCost = percentOf(1, effortPercent, costPerPage);
        // affordable is the number of new pages the budget allows: 96 minutes at 5 per page gives
        // 19. A pace above it drops to affordable but not below minPace, so covering all pages
        // comes before the budget.
        int affordable = budget / (pageCost < 1 ? 1 : pageCost);
        if (pace > affordable) {
            pace = Math.max(minPace, affordable);
        }
        List intervals = input.reviewIntervals;
        if (intervals.isEmpty()) {
            // An empty interval list is replaced by the reviewRounds sequence before any trimming.
            intervals = buildStepSequence(input.reviewRounds);
        }
        // drop leading review intervals until the busiest day fits into the budget
        for (; !intervals.isEmpty(); intervals = CollectionUtils.drop(intervals, 1)) {
            Iterator it = groupPages(days, pace, input.chapterPages, intervals).iterator();
            Integer busiest;
            if (!it.hasNext()) {
                busiest = null;
            } else {
                PagePlanEntry first = (PagePlanEntry) it.next();
                // A day's cost is its new-page minutes plus its half-rate review minutes; busiest
                // keeps the maximum.
                busiest = percentOf(first.newPageCount(), effortPercent, costPerPage) + halfPercentOf(first.reviewPageCount(), effortPercent, costPerPage);
                while (it.hasNext()) {
                    PagePlanEntry entry = (PagePlanEntry) it.next();
                    Integer cost = percentOf(entry.newPageCount(), effortPercent, costPerPage) + halfPercentOf(entry.reviewPageCount(), effortPercent, costPerPage);
                    if (busiest.compareTo(cost) < 0) {
                        busiest = cost;
                    }
                }
            }
            // Stops at the first interval list whose busiest day fits the budget, with an empty
            // layout counting as 0. If no list fits, the loop ends with an empty list and so with
            // no reviews.
            if ((busiest != null ? busiest.intValue() : 0) <= budget) {
                break;
            }
        }
        // The pace set above is kept whatever intervals remain.
        return new PlanPace(intervals, pace);
    }

    /**
     * Lays out new pages at pagesPerDay per day, walking the chapters in order, then copies each
     * day's tasks onto its review days. An empty chapter list becomes one 1-page chapter, and days
     * is raised to at least 1, so the result has dayCount entries.
     */
    public static ArrayList groupPages(int days, int pagesPerDay, List chapters, List reviewIntervals) {
        int dayCount = Math.max(days, 1);
        List chapterList = chapters.isEmpty() ? SharedHelpers.listOfOne(1) : chapters;
        ArrayList dailyTasks = new ArrayList(dayCount);
        int page = 1;
        int chapter = 0;
        for (int day = 0; day < dayCount; day++) {
            ArrayList tasks = new ArrayList(2);
            int remaining = pagesPerDay;
            // Fills the day until its quota is used or the chapters run out; once they run out,
            // every later day gets no tasks.
            while (remaining > 0 && chapter < chapterList.size()) {
                int chapterSize = ((Number) chapterList.get(chapter)).intValue();
                // Keeps the start page from passing the chapter's last page.
                if (page > chapterSize) {
                    page = chapterSize;
                }
                // A task runs to the quota or to the chapter's end. With page 5, 4 pages left and
                // a 5-page chapter, lastPage is min(8, 5) = 5, so the walk moves on to the next
                // chapter at page 1.
                int lastPage = Math.min((page + remaining) - 1, chapterSize);
                int nextPage = lastPage + 1;
                int nextChapter;
                if (nextPage > chapterSize) {
                    nextChapter = chapter + 1;
                    nextPage = 1;
                } else {
                    nextChapter = chapter;
                }
                // Chapter numbers in tasks are 1-based, and remaining drops by the task's
                // pageCount.
                PlanTask task = new PlanTask(chapter + 1, page, lastPage);
                chapter = nextChapter;
                page = nextPage;
                remaining -= task.pageCount();
                tasks.add(task);
            }
            dailyTasks.add(tasks);
        }
        ArrayList reviews = new ArrayList(dayCount);
        for (int day = 0; day < dayCount; day++) {
            reviews.add(new ArrayList(2));
        }
        int day = 0;
        for (Object obj : dailyTasks) {
            int nextDay = day + 1;
            if (day < 0) {
                SharedHelpers.throwIndexOverflow();
                throw null;
            }
            List tasks = (List) obj;
            if (!tasks.isEmpty()) {
                HashSet reviewDays = new HashSet();
                Iterator it = reviewIntervals.iterator();
                while (it.hasNext()) {
                    // Offsets past the schedule are clamped to the last day, and the set keeps one
                    // copy per target day. With 10 days, day 7 and offsets 1, 2, 4, the targets
                    // are days 8 and 9; the third offset also maps to 9 and is skipped. Tasks on
                    // the last day get no review.
                    int reviewDay = Math.min(((Number) it.next()).intValue() + day, dayCount - 1);
                    if (reviewDay > day && reviewDays.add(Integer.valueOf(reviewDay))) {
                        ((List) reviews.get(reviewDay)).addAll(tasks);
                    }
                }
            }
            day = nextDay;
        }
        IntRange range = RangeUtils.until(0, dayCount);
        ArrayList entries = new ArrayList(CollectionUtils2.sizeOrDefault(range, 10));
        IntIterator it2 = range.iterator();
        while (it2.hasNext()) {
            int index = it2.nextInt();
            // Each entry pairs the day index with its new tasks and its review tasks; on this path
            // the second argument is always -1.
            entries.add(new PagePlanEntry(index, -1, (List) dailyTasks.get(index), (List) reviews.get(index)));
        }
        return entries;
    }

    /**
     * Works like groupPages, but each day's new-page count is aiNewPages[day], or 0 past its end,
     * and no review tasks are built. The review count comes from aiReviewPages[day], also 0 past
     * its end. The chapter position carries over between days, so the day counts use up pages in
     * order.
     */
    public static ArrayList assignPages(List chapters, List aiNewPages, List aiReviewPages, int days) {
        int dayCount = Math.max(days, 1);
        List chapterList = chapters.isEmpty() ? SharedHelpers.listOfOne(1) : chapters;
        IntRange range = RangeUtils.until(0, dayCount);
        ArrayList entries = new ArrayList(CollectionUtils2.sizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        int page = 1;
        int chapter = 0;
        while (it.hasNext()) {
            int day = it.nextInt();
            ArrayList tasks = new ArrayList(2);
            int remaining = day < aiNewPages.size() ? ((Number) aiNewPages.get(day)).intValue() : 0;
            while (remaining > 0 && chapter < chapterList.size()) {
                int chapterSize = ((Number) chapterList.get(chapter)).intValue();
                if (page > chapterSize) {
                    page = chapterSize;
                }
                int lastPage = Math.min((page + remaining) - 1, chapterSize);
                int nextPage = lastPage + 1;
                int nextChapter;
                if (nextPage > chapterSize) {
                    nextChapter = chapter + 1;
                    nextPage = 1;
                } else {
                    nextChapter = chapter;
                }
                PlanTask task = new PlanTask(chapter + 1, page, lastPage);
                chapter = nextChapter;
                page = nextPage;
                remaining -= task.pageCount();
                tasks.add(task);
            }
            entries.add(new PagePlanEntry(day, day < aiReviewPages.size() ? ((Number) aiReviewPages.get(day)).intValue() : 0, tasks, NoItems.INSTANCE));
        }
        return entries;
    }

    /**
     * The chapter page counts a plan lays out: zero-page chapters are dropped. If none remain, one
     * chapter of pagesPerChapter pages (at least 1) stands in, so there is still something to lay out.
     */
    static List chaptersToLayOut(StudyPlan plan, List chapterPages) {
        ArrayList nonEmptyChapters = new ArrayList();
        List chapters = nonEmptyChapters;
        int chapterCount = chapterPages.size();
        for (int index = 0; index < chapterCount; index++) {
            Object pages = chapterPages.get(index);
            if (((Number) pages).intValue() > 0) {
                nonEmptyChapters.add(pages);
            }
        }
        if (nonEmptyChapters.isEmpty()) {
            int pagesPerChapter = plan.pagesPerChapter;
            chapters = SharedHelpers.listOfOne(pagesPerChapter < 1 ? 1 : pagesPerChapter);
        }
        return chapters;
    }

    /**
     * The entry of the plan day today falls on, with the days laid out as computePlan lays them
     * out, over the given chapter page counts. A day before the start counts as the first day; a
     * day past the last gives null.
     */
    public static PagePlanEntry todayEntry(StudyPlan plan, List chapters, long today) {
        // totalPages here only feeds makeInitialPlan; like in computePlan, it is at least 1.
        int totalPages = CollectionUtils.count(chapters);
        if (totalPages < 1) {
            totalPages = 1;
        }
        long startDay = plan.startDay;
        int totalDays = SharedHelpers.daysBetween(startDay, plan.endDay);
        if (totalDays < 1) {
            totalDays = 1;
        }
        List aiNewPages = plan.aiNewPages;
        chapters = chaptersToLayOut(plan, chapters);
        PlanPace pace = aiNewPages.isEmpty() ? makeInitialPlan(plan, totalPages, chapters, totalDays) : null;
        ArrayList entries = pace != null ? groupPages(totalDays, pace.pagesPerDay, chapters, pace.reviewIntervals) : assignPages(chapters, aiNewPages, SharedHelpers.reviewPagesFor(plan, totalDays), totalDays);
        int day = SharedHelpers.daysBetween(startDay, today);
        if (day < 0) {
            day = 0;
        }
        // There are totalDays entries, at least one. With a 30-day plan, a today 30 days after the
        // start gives index 30 and so null.
        return day < entries.size() ? (PagePlanEntry) entries.get(day) : null;
    }

    /** The default review offsets in days (PAGE_STEPS). */
    public static final List defaultGaps = PAGE_STEPS;

    /** Minutes for value new pages: percentOf (value pages of percent characters at cost minutes per 100). */
    public static int newPageMinutes(int value, int percent, int cost) {
        return percentOf(value, percent, cost);
    }

    /** Minutes to review value pages, half a new page each: halfPercentOf. */
    public static int reviewPageMinutes(int value, int percent, int cost) {
        return halfPercentOf(value, percent, cost);
    }

    /** computePlan with the stats StudyApi.getStats reads (BookScreensKt's book item). */
    public static PlanSummary compute(StudyPlan plan, PlanStats stats, long today) {
        return computePlan(plan, stats.progress, today);
    }
}
