/*
 * Validates a request to generate practice questions for one chapter and, if every check passes,
 * launches a background task that does the generation. invoke does nothing while the shared
 * loading state is true. It then requires a non-blank book id, a logged-in user and at least one
 * knowledge point. It picks a batch of up to 20 knowledge points, starting at 1 or, in continue
 * mode, after the highest one already used. It checks the batch's point cost against the balance,
 * builds a PracticeRequest, takes the global GenerationLock and launches GenerateQuestionsTask
 * with that request and the shared state.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

/**
 * Checks login, knowledge points and the points balance, then starts generating practice
 * questions for the current chapter.
 */
public final class QuestionGenerator implements UiAction {
    public final String bookId;
    public final String chapterId;
    public final boolean continueMode;
    public final boolean groupedMode;
    public final List selectedItems;
    public final Book book;
    public final Chapter chapter;
    /**
     * Compose state shared with the caller's UI; while it is true, invoke returns without doing
     * anything, and every early exit below sets it back to false.
     */
    public final MutableState loading;
    /**
     * Holds the session id across invocations, so consecutive rounds on the same screen reuse one
     * id.
     */
    public final MutableState sessionIdState;
    /**
     * onResult and onDone are not called here; they are only handed to the launched task.
     */
    public final Function1 onResult;
    public final UiAction onDone;

    public QuestionGenerator(String bookId, String chapterId, boolean continueMode, boolean groupedMode, List selectedItems,
                             Book book, Chapter chapter, MutableState loading, MutableState sessionIdState,
                             Function1 onResult, UiAction onDone) {
        AppContext context = AppContext.INSTANCE;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.continueMode = continueMode;
        this.groupedMode = groupedMode;
        this.selectedItems = selectedItems;
        this.book = book;
        this.chapter = chapter;
        this.loading = loading;
        this.sessionIdState = sessionIdState;
        this.onResult = onResult;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        AppContext context = AppContext.INSTANCE;
        MutableState loading = this.loading;
        // Re-entry guard: a second trigger while a round is being checked or launched is ignored,
        // and Unit is still returned.
        if (!(Boolean) loading.getValue()) {
            String bookId = this.bookId;
            // A null or blank book id skips every other check and only shows the toast at the end
            // of this branch.
            if (bookId != null && !StringChecks.isBlank(bookId)) {
                if (!LoginState.isLoggedIn(context)) {
                    AppUtils.showToast("\u51fa\u9898\u9700\u8981\u767b\u5f55\uff1a\u8bf7\u5148\u5728\u300c\u6211\u7684\u300d\u9875\u9762\u767b\u5f55\u8d26\u53f7");
                } else {
                    // Loading is raised before the repository reads, so the UI is blocked during
                    // the checks.
                    loading.setValue(Boolean.TRUE);
                    String chapterId = this.chapterId;
                    List knowledgePoints = QuestionRepository.getKnowledgePoints(bookId, chapterId, context);
                    if (knowledgePoints.isEmpty()) {
                        loading.setValue(Boolean.FALSE);
                        AppUtils.showToast("\u8bf7\u5148\u6574\u7406\u672c\u7ae0\u77e5\u8bc6\u70b9\uff0c\u518d\u751f\u6210\u9898\u76ee");
                    } else {
                        boolean continueMode = this.continueMode;
                        boolean groupedMode = this.groupedMode;
                        EmptyList emptyList = EmptyList.INSTANCE;
                        // Indices of the questions generated so far
                        List existingIndices;
                        // Continue mode collects the sourceKp of every question already stored,
                        // from the grouped or the plain question list depending on groupedMode;
                        // fresh mode starts from an empty list.
                        if (continueMode) {
                            ArrayList indices;
                            if (groupedMode) {
                                Iterable questions = QuestionRepository.getGroupedQuestions(bookId, chapterId, context);
                                // The capacity hint comes from the source's size, or 10 when no
                                // size is available.
                                indices = new ArrayList<>(CollectionUtils.sizeOrDefault(questions, 10));
                                for (FillQuestion question : (Iterable<FillQuestion>) questions) {
                                    indices.add(Integer.valueOf(question.sourceKp));
                                }
                            } else {
                                Iterable questions = QuestionRepository.getQuestions(bookId, chapterId, context);
                                indices = new ArrayList<>(CollectionUtils.sizeOrDefault(questions, 10));
                                for (ExerciseItem question : (Iterable<ExerciseItem>) questions) {
                                    indices.add(Integer.valueOf(question.sourceKp));
                                }
                            }
                            existingIndices = indices;
                        } else {
                            existingIndices = emptyList;
                        }
                        int startIndex;
                        if (continueMode) {
                            // Hand-written maximum over the collected indices; an empty list gives
                            // null, which maps to start index 1. Example: indices [2, 5, 3] give
                            // max 5 and startIndex 6.
                            Iterator iterator = existingIndices.iterator();
                            Integer max;
                            if (!iterator.hasNext()) {
                                max = null;
                            } else {
                                max = ((Number) iterator.next()).intValue();
                                while (iterator.hasNext()) {
                                    Integer next = ((Number) iterator.next()).intValue();
                                    if (max.compareTo(next) < 0) {
                                        max = next;
                                    }
                                }
                            }
                            // sourceKp values are treated as 1-based knowledge point numbers, so
                            // the next batch begins right after the highest one.
                            startIndex = (max != null ? max.intValue() : 0) + 1;
                        } else {
                            startIndex = 1;
                        }
                        // Only continue mode can run past the end. Example: 8 knowledge points and
                        // a highest sourceKp of 8 give startIndex 9, so nothing is generated. In
                        // fresh mode startIndex is 1 and the list is non-empty.
                        if (continueMode && startIndex > knowledgePoints.size()) {
                            loading.setValue(Boolean.FALSE);
                            AppUtils.showToast("\u672c\u7ae0\u77e5\u8bc6\u70b9\u7684\u9898\u76ee\u5df2\u5168\u90e8\u751f\u6210\u5b8c\u6bd5");
                        } else {
                            // Takes at most 20 points starting at the 1-based startIndex. Example:
                            // 45 points with startIndex 21 drop 20 and take points 21 to 40; with
                            // startIndex 41 only points 41 to 45 remain.
                            List batch = ListUtils.take(ListUtils.drop(knowledgePoints, startIndex - 1), 20);
                            int size = batch.size();
                            int questionCount;
                            // One question per knowledge point: dividing by 1 and rounding up
                            // gives the batch size itself.
                            if (size <= 0) {
                                questionCount = 0;
                            } else {
                                questionCount = (int) Math.ceil((double) size / 1);
                                if (questionCount < 1) {
                                    questionCount = 1;
                                }
                            }
                            // Points charged for the batch
                            int cost;
                            // Because the checks above leave at least one point in the batch, the
                            // cost here is always at least 1.
                            if (questionCount <= 0) {
                                cost = 0;
                            } else {
                                // Cost is one point per started block of 10 questions. Example: 5
                                // questions cost 1, 11 cost 2, 20 cost 2.
                                cost = (int) Math.ceil((double) questionCount / 10);
                                if (cost < 1) {
                                    cost = 1;
                                }
                            }
                            // The balance is only compared here; no points are deducted in this
                            // method.
                            if (PointsStore.getBalance(context) < cost) {
                                loading.setValue(Boolean.FALSE);
                                int batchSize = batch.size();
                                int balance = PointsStore.getBalance(context);
                                // The toast text joins the batch size, the cost and the current
                                // balance, which is read again for the message.
                                AppUtils.showToast(TemplateUtils.buildMessage(batchSize, cost, "\u672c\u6b21\u9884\u8ba1\u751f\u6210 ",
                                        " \u9898\u3001\u6d88\u8017 ", " \u79ef\u5206\uff0c\u5f53\u524d\u4f59\u989d ")
                                        .append(balance)
                                        .append(" \u79ef\u5206\uff0c\u8bf7\u5148\u5230\u300c\u6211\u7684\u300d\u9875\u5145\u503c")
                                        .toString());
                            } else {
                                List referenceItems = QuestionRepository.getReferenceItems(bookId, chapterId, context);
                                List selectedItems = this.selectedItems;
                                // The user's selection only applies to a fresh round with a
                                // non-empty selection; in continue mode an empty list is passed as
                                // the requested items (see requestedItems below). selectedItems
                                // must not be null.
                                boolean useSelection = !continueMode && !selectedItems.isEmpty();
                                MutableState sessionIdState = this.sessionIdState;
                                // The session id is created lazily and written back, so later
                                // rounds and the launched task see the same value.
                                String sessionId = (String) sessionIdState.getValue();
                                if (sessionId == null) {
                                    sessionId = IdGenerator.newId();
                                    sessionIdState.setValue(sessionId);
                                }
                                Object tracker = EventTracker.INSTANCE;
                                // The tracking event is sent before the lock check, so it is
                                // recorded even when another round is still running.
                                EventTracker.track(context, sessionId, "\u7ec3\u4e60\u9898\u76ee\u751f\u6210", null);
                                Book book = this.book;
                                String bookTitle;
                                if (book != null) {
                                    bookTitle = book.title;
                                } else {
                                    bookTitle = null;
                                }
                                // A missing book or chapter, or a null title or name, becomes an
                                // empty string in the request.
                                String bookTitleText = bookTitle == null ? "" : bookTitle;
                                Chapter chapter = this.chapter;
                                String chapterName;
                                if (chapter != null) {
                                    chapterName = chapter.name;
                                } else {
                                    chapterName = null;
                                }
                                String chapterNameText = chapterName == null ? "" : chapterName;
                                // A blank subject name falls back to the book title, then to an
                                // empty string.
                                String subjectName = QuestionRepository.getSubjectName(bookId, chapterId, context);
                                if (StringChecks.isBlank(subjectName)) {
                                    String fallbackTitle;
                                    if (book != null) {
                                        fallbackTitle = book.title;
                                    } else {
                                        fallbackTitle = null;
                                    }
                                    subjectName = fallbackTitle != null ? fallbackTitle : "";
                                }
                                int batchSize = batch.size();
                                List requestedItems = continueMode ? emptyList : selectedItems;
                                int existingCount = existingIndices.size();
                                // Question numbers are the batch positions shifted by startIndex.
                                // Example: startIndex 21 with 20 points gives 21 to 40.
                                IntRange range = RangeUtils.indices(batch);
                                ArrayList questionNumbers = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                                IntIterator rangeIterator = range.iterator();
                                while (rangeIterator.hasNext()) {
                                    questionNumbers.add(Integer.valueOf(rangeIterator.nextInt() + startIndex));
                                }
                                PracticeRequest request = new PracticeRequest(bookTitleText, chapterNameText, subjectName, "",
                                        batch, referenceItems, batchSize, requestedItems, groupedMode, sessionId, startIndex,
                                        existingCount, questionNumbers, false);
                                // Only one generation round may run at a time
                                if (!((AtomicInteger) GenerationLock.INSTANCE.state).compareAndSet(0, 1)) {
                                    loading.setValue(Boolean.FALSE);
                                    AppUtils.showToast("\u4e0a\u4e00\u8f6e\u51fa\u9898\u4ecd\u5728\u8fdb\u884c\u4e2d\uff0c\u8bf7\u7a0d\u5019");
                                } else {
                                    loading.setValue(Boolean.TRUE);
                                    // The task receives the request, the mode flags, the batch,
                                    // the session state and the loading state, so everything after
                                    // the launch runs inside GenerateQuestionsTask.
                                    AppUtils.launch(GenerationScope.INSTANCE, null, new GenerateQuestionsTask(groupedMode, request,
                                            continueMode, useSelection, bookId, chapterId, onResult, onDone, startIndex, batch,
                                            sessionId, sessionIdState, loading, null), 3);
                                }
                            }
                        }
                    }
                }
            } else {
                AppUtils.showToast("\u8bf7\u5148\u9009\u62e9\u4e00\u672c\u4e66");
            }
        }
        return Unit.INSTANCE;
    }
}
