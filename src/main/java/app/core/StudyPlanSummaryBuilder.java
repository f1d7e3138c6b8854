/*
 * Gathers a study-plan summary when invoked, whether through a() or invoke(). It reads the form's
 * title, subtitle, start time and profile from MutableState fields, and it reads the book's
 * chapters, images, learned-page records and text entries from storage. From these it derives
 * counts and averages and packs them into a PlanSummaryData. It then sets loadingState to true and
 * launches a SaveSummaryJob on the coroutine scope with the shared dispatcher. The job receives
 * the summary and the same state objects.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

public final class StudyPlanSummaryBuilder implements Action {

    public final Book plan;
    public final Integer dailyGoal;
    /**
     * fallbackCount is used for dailyRounds only when no chapter page counts were gathered, and it
     * is raised to at least 1.
     */
    public final int fallbackCount;
    /**
     * fallbackAverage is used for chapterTotalRounds only when no chapter page counts were
     * gathered, and it is raised to at least 1.
     */
    public final int fallbackAverage;
    /**
     * defaultSessions becomes totalRoundsRequired when it is 1 or more; otherwise 1 is used.
     */
    public final int defaultSessions;
    public final int studyDays;
    public final ArrayList studyBlocks;
    public final StudyPlan schedule;
    public final CoroutineScope coroutineScope;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState startTimeState;
    public final MutableState profileState;
    public final MutableState loadingState;
    public final MutableState refreshState;
    public final Function1 onComplete;
    public final MutableState progressState;
    public final MutableState flagState;
    public final MutableState errorState;

    public StudyPlanSummaryBuilder(Book plan, Integer dailyGoal, int fallbackCount, int fallbackAverage, int defaultSessions, int studyDays, ArrayList studyBlocks, StudyPlan schedule, CoroutineScope coroutineScope, MutableState titleState, MutableState subtitleState, MutableState startTimeState, MutableState profileState, MutableState loadingState, MutableState refreshState, Function1 onComplete, MutableState progressState, MutableState flagState, MutableState errorState) {
        AppContext context = AppContext.INSTANCE;
        this.plan = plan;
        this.dailyGoal = dailyGoal;
        this.fallbackCount = fallbackCount;
        this.fallbackAverage = fallbackAverage;
        this.defaultSessions = defaultSessions;
        this.studyDays = studyDays;
        this.studyBlocks = studyBlocks;
        this.schedule = schedule;
        this.coroutineScope = coroutineScope;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.startTimeState = startTimeState;
        this.profileState = profileState;
        this.loadingState = loadingState;
        this.refreshState = refreshState;
        this.onComplete = onComplete;
        this.progressState = progressState;
        this.flagState = flagState;
        this.errorState = errorState;
    }

    /** The Action callback: invoke. */
    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        AppContext context = AppContext.INSTANCE;
        // The title is trimmed, and a blank title becomes a fixed placeholder. A blank subtitle
        // then takes that resolved title.
        String title = StringUtils.trim((String)this.titleState.getValue()).toString();
        if (StringUtils.isBlank(title)) title = "未命名";
        String subtitle = StringUtils.trim((String)this.subtitleState.getValue()).toString();
        if (StringUtils.isBlank(subtitle)) subtitle = title;
        Book book = this.plan;
        String bookId = book.id;
        // chapters is iterated four separate times below, so the returned Iterable must support
        // repeated iteration.
        Iterable chapters = ChapterStore.getChapters(context, bookId);
        Iterator iterator = chapters.iterator();
        int imageCount = 0;
        while (iterator.hasNext()) {
            Chapter chapter = (Chapter)iterator.next();
            // imageCount is the total number of images across all chapters of the book.
            imageCount = ChapterStore.getImages(bookId, chapter.id, context).size() + imageCount;
        }
        iterator = chapters.iterator();
        int learnedPages = 0;
        Integer roundsSummary2;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // roundsSummary2 is reset on each pass and is null when the loop exits. It stays null
            // until the chapter page check further down.
            roundsSummary2 = null;
            if (!hasNext) {
                break;
            }
            String chapterId = ((Chapter)iterator.next()).id;
            NullChecks.checkParameter("chapterId", chapterId);
            // The learned-pages JSON is loaded inside the loop, once per chapter, and then looked
            // up under the key "bookId|chapterId".
            JSONObject learnedMap = (JSONObject)Refresher.load(context, "study_plan", "study_plan_learned_pages", new PlanSelector("study_plan_learned_pages", 7));
            String key = bookId + "|" + chapterId;
            JSONObject chapterLearnedMap = learnedMap.optJSONObject(key);
            int chapterLearnedCount = 0;
            if (chapterLearnedMap != null) {
                Iterator keys = chapterLearnedMap.keys();
                NullChecks.checkExpression("keys(...)", keys);
                IteratorSequence indices = (IteratorSequence) Sequences.asSequence(keys);
                Iterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    String k = (String) indexIterator.next();
                    // An entry counts as learned when its value, read with optLong and a default
                    // of 0, is 0 or more. A key whose value is missing or not a number therefore
                    // counts too.
                    boolean isLearned = chapterLearnedMap.optLong(k, 0L) >= 0L;
                    if (isLearned) {
                        // If the int count wraps to negative, the overflow is reported through
                        // SharedUtils.throwCountOverflow.
                        if (++chapterLearnedCount < 0) {
                            SharedUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            learnedPages += chapterLearnedCount;
        }
        // Per-chapter page counts and entry lengths are gathered only for a complete plan.
        // Otherwise chapterPages and letters both remain the shared empty list.
        boolean isComplete = ContentTypes.isStudyPlanComplete(context, bookId);
        List letters = EmptyListHolder.EMPTY;
        int totalRoundsRequired = 1;
        List chapterPages;
        if (isComplete) {
            ArrayList counts = new ArrayList(CollectionUtils2.sizeOrDefault(chapters, 10));
            Iterator iterator2 = chapters.iterator();
            while (iterator2.hasNext()) {
                Chapter chapter = (Chapter) iterator2.next();
                int n = ChapterStore.getImages(bookId, chapter.id, context).size();
                // A chapter with no images still counts as one page, so every gathered count is at
                // least 1.
                if (n < 1) {
                    n = 1;
                }
                counts.add(Integer.valueOf(n));
            }
            chapterPages = counts;
        } else {
            chapterPages = letters;
        }
        String today = SharedUtils.formatDate(System.currentTimeMillis());
        if (isComplete) {
            ArrayList entries = CoroutineSupport.loadEntries(context, bookId);
            ArrayList entrySizes = new ArrayList(CollectionUtils2.sizeOrDefault(entries, 10));
            Iterator iterator2 = entries.iterator();
            while (iterator2.hasNext()) {
                TextEntry entry = (TextEntry) iterator2.next();
                // letters holds the character length of each stored text entry.
                entrySizes.add(Integer.valueOf(entry.text.length()));
            }
            letters = entrySizes;
        }
        long startTime = StudyPlanScreenKt.readLong(this.startTimeState);
        // A null dailyGoal is treated as 1 when computing the round count from the start time.
        int totalRounds = StudyPlanScreenKt.computeRoundCount(dailyGoal != null ? dailyGoal.intValue() : 1, startTime);

        BookType bookType = (BookType)this.profileState.getValue();
        String name = bookType.label;
        String startDateText = SharedUtils.formatDate(((Number)this.startTimeState.getValue()).longValue());
        int scheduledDays = SharedUtils.daysBetween(System.currentTimeMillis(), ((Number)this.startTimeState.getValue()).longValue());
        // scheduledDays is clamped so that a start time at or before now still yields 1 day.
        if (scheduledDays < 1) scheduledDays = 1;

        int size = chapterPages.size();
        Integer roundsSummary = size < 1 ? 1 : size;
        // When page counts exist, dailyRounds is the number of chapters; for example, three
        // chapters give 3.
        if (!chapterPages.isEmpty()) roundsSummary2 = roundsSummary;
        int dailyRounds;
        if (roundsSummary2 != null) {
            dailyRounds = roundsSummary2.intValue();
        } else {
            dailyRounds = this.fallbackCount;
            if (dailyRounds < 1) dailyRounds = 1;
        }
        int chapterTotalRounds;
        if (!chapterPages.isEmpty()) {
            // This is the integer average of pages per chapter: counts [4, 1, 6] sum to 11, and 11
            // / 3 = 3. Results below 1 are raised to 1.
            chapterTotalRounds = CollectionUtils.sum(chapterPages) / chapterPages.size();
            if (chapterTotalRounds < 1) chapterTotalRounds = 1;
        } else {
            chapterTotalRounds = this.fallbackAverage;
            if (chapterTotalRounds < 1) chapterTotalRounds = 1;
        }
        int sessions = this.defaultSessions;
        if (sessions >= 1) {
            totalRoundsRequired = sessions;
        }
        DispatchLambda joinFormatter = new DispatchLambda(24);
        // The study blocks are joined with an empty separator, and DispatchLambda(24) formats each
        // block.
        String studyTimeFormatted = CollectionUtils.joinToString(studyBlocks, "", null, null, joinFormatter, 30);
        float hours = 0.0f;
        Iterator blockIterator = studyBlocks.iterator();
        while (blockIterator.hasNext()) hours = ((TimeSlot) blockIterator.next()).durationHours() + hours;
        // Minutes come from the summed block durations in hours. For example, 1.5 h + 0.25 h =
        // 1.75 h, and 1.75 × 60 gives 105 minutes.
        int minutes = MathUtils.roundToInt(hours * 60.0F);

        // totalLetters is the number of entries and letterCount is the total number of characters.
        // Both are 0 when the plan is not complete.
        int totalLetters = letters.size();
        int letterCount = CollectionUtils.sum(letters);
        StudyPlan schedule = this.schedule;
        // This default text stands until a schedule exists and buildReviewSummary returns a focus.
        // The text is then replaced with the chapter name followed by the start and end page
        // range.
        String id = "尚未安排（首次制定计划）";
        TodayFocus summary = schedule != null ? ContentTypes.buildReviewSummary(context, schedule, System.currentTimeMillis()) : null;
        if (summary != null) {
            id = summary.chapterName + " 第 " + summary.startPage + "-" + summary.endPage + " 页";
        }
        ArrayList chapterTitles = new ArrayList(CollectionUtils2.sizeOrDefault(chapters, 10));
        Iterator chapterIterator = chapters.iterator();
        while (chapterIterator.hasNext()) chapterTitles.add(((Chapter) chapterIterator.next()).title);

        PlanSummaryData summaryData = new PlanSummaryData(
                title,
                subtitle,
                name,
                today,
                startDateText,
                scheduledDays,
                dailyRounds,
                chapterTotalRounds,
                totalRoundsRequired,
                this.studyDays,
                totalRounds,
                studyTimeFormatted,
                minutes,
                totalLetters,
                letterCount,
                imageCount,
                learnedPages,
                id,
                chapterTitles,
                chapterPages
        );
        // Loading is flagged before the job is launched, so the UI shows it while the save runs.
        // The same state object is handed to the job.
        this.loadingState.setValue(Boolean.TRUE);
        CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;
        SaveSummaryJob job = new SaveSummaryJob(
                summaryData,
                this.refreshState,
                this.onComplete,
                isComplete,
                this.plan,
                title,
                subtitle,
                this.studyBlocks,
                this.startTimeState,
                this.profileState,
                this.progressState,
                this.loadingState,
                this.flagState,
                this.errorState,
                null
        );
        // The value of the Toaster2.launch call is returned to the Action caller.
        return Toaster2.launch(this.coroutineScope, dispatcher, job, 2);
    }
}
