/*
 * Applies the outcome of a background study task to screen state held in Compose MutableState
 * slots and to stored preferences, using one of three bodies chosen by kind. Kind 0 reports the
 * counts in a ProgressInfo after clearing stored progress and stripping pending page ids from the
 * book's stored page lists. Kind 1 applies an InvalidStateException, resetting busy state and
 * showing its message when the book matches. Kind 2 applies one chapter's analysis Element: it
 * shows it when that book and chapter are on screen, saves it, refreshes quiz widgets and advances
 * the chapter's done-page count. Each run goes through create, which copies every field into a
 * fresh instance of the same kind, then runs invokeSuspend straight through without suspending.
 */
package app.core;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import cn.juhua.android.widget.QuizWidgetReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/** Three coroutine bodies share this class; {@code kind} selects the one that runs. */
public final class StudyTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke, create and invokeSuspend: 0 and 1 select their own branches,
     * and any other value, set to 2 by the first constructor, falls to the default branch.
     */
    public final int kind;
    public final String bookId;
    /**
     * Holds the chapter id String in kinds 0 and 2 and the InvalidStateException in kind 1; each
     * body casts it back to the type its constructor stored.
     */
    public final Serializable payload;
    /**
     * Holds a ProgressInfo in kind 0, a MutableState in kind 1 and the analysis Element in kind 2.
     */
    public final Object result;
    public final AppContext context;
    /**
     * A MutableState in kinds 0 and 1 and a PlanInput in kind 2, where a null value skips the
     * upload count and the daily-task toast.
     */
    public final Object plan;
    /**
     * The state fields are positional slots whose role varies by kind: the selected BookItem is
     * read from loadingState in kind 0, chapterState in kind 1 and bookState in kind 2. Check the
     * kind's constructor and create branch before changing any argument order.
     */
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState bookState;
    public final MutableState chapterState;
    public final MutableState summaryState;
    public final MutableState keywordsState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState statusState;
    public final MutableState analyzedState;
    public final MutableState uploadCountState;
    /**
     * A List of PendingFile pages in kinds 0 and 2 and a MutableState in kind 1.
     */
    public final Object pages;
    public final MutableState pageCountState;
    public final MutableState pagesState;
    public final MutableState resumeState;
    /**
     * Used by launchSync and Toaster2.launch; create copies this field rather than taking the
     * scope passed to invoke.
     */
    public final CoroutineScope scope;
    public final MutableState syncState;

    /**
     * Builds a kind 2 instance, which applies one chapter's analysis Element; chapterId is stored
     * in payload.
     */
    public StudyTaskCoroutine(String bookId, String chapterId, Element result, AppContext context, PlanInput plan,
            MutableState loadingState, MutableState messageState, MutableState bookState, MutableState chapterState, MutableState summaryState,
            MutableState keywordsState, MutableState errorState, MutableState resultState, MutableState statusState, MutableState analyzedState,
            MutableState uploadCountState, List pages, MutableState pageCountState, MutableState pagesState, MutableState resumeState, CoroutineScope scope,
            MutableState syncState, Continuation completion) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, completion);
        this.kind = 2;
        this.bookId = bookId;
        this.payload = chapterId;
        this.result = result;
        this.context = context;
        this.plan = plan;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.bookState = bookState;
        this.chapterState = chapterState;
        this.summaryState = summaryState;
        this.keywordsState = keywordsState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.statusState = statusState;
        this.analyzedState = analyzedState;
        this.uploadCountState = uploadCountState;
        this.pages = pages;
        this.pageCountState = pageCountState;
        this.pagesState = pagesState;
        this.resumeState = resumeState;
        this.scope = scope;
        this.syncState = syncState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches behave the same: create a fresh instance bound to the given
        // continuation, run its body with Unit, and return Unit. The result of invokeSuspend is
        // dropped, which holds here because every body returns Unit without suspending.
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (kind) {
            case 0:
                StudyTaskCoroutine studyTaskCoroutine = (StudyTaskCoroutine) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                studyTaskCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                StudyTaskCoroutine studyTaskCoroutine2 = (StudyTaskCoroutine) create(scope, completion);
                Unit unit2 = Unit.INSTANCE;
                studyTaskCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                StudyTaskCoroutine studyTaskCoroutine3 = (StudyTaskCoroutine) create(scope, completion);
                Unit unit3 = Unit.INSTANCE;
                studyTaskCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (kind) {
            case 0: {
                ProgressInfo progress = (ProgressInfo) result;
                String chapterId = (String) payload;
                List pendingPages = (List) pages;
                MutableState planState = (MutableState) plan;
                return new StudyTaskCoroutine(context, bookId, progress, this.scope, loadingState, messageState,
                        chapterId, pendingPages, bookState, chapterState, summaryState, keywordsState, errorState,
                        resultState, statusState, analyzedState, uploadCountState, pageCountState, pagesState,
                        resumeState, syncState, planState, completion);
            }
            case 1: {
                InvalidStateException error = (InvalidStateException) payload;
                MutableState planState = (MutableState) plan;
                MutableState resultHolder = (MutableState) result;
                MutableState pagesHolder = (MutableState) pages;
                return new StudyTaskCoroutine(bookId, error, loadingState, messageState, bookState, chapterState,
                        summaryState, keywordsState, context, this.scope, errorState, resultState, statusState,
                        analyzedState, uploadCountState, pageCountState, pagesState, resumeState, syncState,
                        planState, resultHolder, pagesHolder, completion);
            }
            default: {
                String chapterId = (String) payload;
                Element element = (Element) result;
                PlanInput planInput = (PlanInput) plan;
                List pendingPages = (List) pages;
                CoroutineScope currentScope = this.scope;
                MutableState currentSyncState = syncState;
                return new StudyTaskCoroutine(bookId, chapterId, element, context, planInput, loadingState,
                        messageState, bookState, chapterState, summaryState, keywordsState, errorState, resultState,
                        statusState, analyzedState, uploadCountState, pendingPages, pageCountState, pagesState,
                        resumeState, currentScope, currentSyncState, completion);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        MutableState errorState = this.errorState;
        MutableState keywordsState = this.keywordsState;
        MutableState summaryState = this.summaryState;
        MutableState chapterState = this.chapterState;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        Object pages = this.pages;
        Object plan = this.plan;
        MutableState bookState = this.bookState;
        String suffix = "";
        MutableState messageState = this.messageState;
        MutableState loadingState = this.loadingState;
        Object result = this.result;
        AppContext context = this.context;
        String bookId = this.bookId;
        Serializable payload = this.payload;
        switch (kind) {
            case 0: {
                ProgressInfo progress = (ProgressInfo) result;
                // Runs before any state change, so if it throws, none of the steps below happen.
                StudyScreenKt.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(context, "context");
                // Removes the ref entry from the study_task_ref preferences; the kind 2 body ends
                // with the same removal, so both completion paths leave no stored reference.
                PrefsEditor editor = (PrefsEditor) AppContext.userPrefs("study_task_ref").edit();
                editor.remove("ref");
                editor.apply();
                // In this kind, loadingState holds the selected BookItem and messageState the
                // selected Chapter; with no book selected, progress clearing is skipped.
                BookItem book = (BookItem) loadingState.getValue();
                if (book != null) {
                    List cache = ChapterStore.cache;
                    String selectedBookId = book.id;
                    Chapter chapter = (Chapter) messageState.getValue();
                    String chapterId;
                    if (chapter != null) {
                        chapterId = chapter.id;
                    } else {
                        chapterId = null;
                    }
                    // A missing chapter is passed as the empty string rather than null.
                    ChapterStore.clearChapterProgress(selectedBookId, chapterId == null ? "" : chapterId, context);
                }
                // A null bookId skips all pending-page cleanup.
                if (bookId != null) {
                    String chapterId = (String) payload;
                    Iterable pendingPages = (List) pages;
                    List cache = ChapterStore.cache;
                    // The chapter's own pending list is overwritten with an empty list first; the
                    // ids gathered below are then stripped from every matching stored page list of
                    // the book.
                    ChapterStore.savePendingPages(context, bookId, chapterId, EmptyList.INSTANCE);
                    // Presizes for the pending list, falling back to 10 only when the Iterable is
                    // not a Collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(pendingPages, 10);
                    ArrayList pageIds = new ArrayList<>(capacity);
                    for (PendingFile file : (Iterable<PendingFile>) pendingPages) {
                        pageIds.add(file.id);
                    }
                    List cacheAfter = ChapterStore.cache;
                    // With no pending ids there is nothing to strip, so the store is not scanned
                    // and no change event is sent.
                    if (!pageIds.isEmpty()) {
                        Set removedIds = CollectionsKt.toSet(pageIds);
                        PrefsStore store = Prefs.open(context, "book_store");
                        String prefix = ChapterStore.keyPrefix(bookId, "");
                        Iterable keys = (Iterable) store.getAll().keySet();
                        ArrayList matchingKeys = new ArrayList<>();
                        for (Object key : keys) {
                            String name = (String) key;
                            // A key counts only if it equals the prefix or continues it with an
                            // underscore; a key that extends the prefix with other characters is
                            // skipped.
                            if (Intrinsics.areEqual(name, prefix) || StringsKt.startsWith(name, prefix + "_", false)) {
                                matchingKeys.add(key);
                            }
                        }
                        // Keys are gathered into a list before any edit, so the removals below
                        // never change the list being walked.
                        int size = matchingKeys.size();
                        int index = 0;
                        while (index < size) {
                            Object key = matchingKeys.get(index);
                            index++;
                            String name = (String) key;
                            List stored = ChapterStore.parsePages(store.getString(name, null));
                            // A key whose stored text parses to an empty list is left untouched.
                            if (!stored.isEmpty()) {
                                ArrayList kept = new ArrayList<>();
                                for (Object entry : stored) {
                                    if (!removedIds.contains(((PendingFile) entry).id)) {
                                        kept.add(entry);
                                    }
                                }
                                // Writes only when at least one id was removed, and a list left
                                // empty removes the key instead of storing an empty value.
                                // Example: stored ids a, b and c with a and c pending keeps b and
                                // rewrites the key.
                                if (kept.size() != stored.size()) {
                                    SecurePreferencesEditor storeEditor = store.edit();
                                    if (kept.isEmpty()) {
                                        storeEditor.remove(name);
                                    } else {
                                        storeEditor.putString(name, ChapterStore.serializePages(kept));
                                    }
                                    storeEditor.apply();
                                }
                            }
                        }
                        // One change notification covers every key. It is sent whenever there were
                        // pending ids, even if no stored list changed.
                        BookStoreEvents.notifyChanged();
                    }
                }
                StudyScreenKt.setHiddenFlag(bookState, false);
                MutableState pageCountState = this.pageCountState;
                MutableState pagesState = this.pagesState;
                StudyScreenKt.saveStudyState(this.context, this.loadingState, this.chapterState, this.messageState,
                        this.summaryState, this.keywordsState, this.errorState, resultState, this.statusState,
                        analyzedState, this.uploadCountState, pageCountState, pagesState);
                // The resume flag is cleared unconditionally here, while kind 2 clears it only for
                // the chapter on screen.
                resumeState.setValue(Boolean.FALSE);
                // Example: 3 chapters, 40 pages, 25 keywords, 60 questions and 2 failed batches
                // give the count message plus a suffix naming the 2 batches. With 0 failed
                // batches, the suffix stays empty.
                int failedBatches = progress.failedBatchCount;
                int questionCount = progress.questionCount;
                int pageCount = progress.pageCount;
                int chapterCount = progress.chapterCount;
                int keywordCount = progress.keywordCount;
                if (failedBatches > 0) {
                    suffix = Formatter.format(failedBatches, "，其中 ", " 批内容未能整理，可重新分析补齐");
                }
                MutableState syncState = this.syncState;
                // Any message already in syncState is kept and only a blank one is replaced, while
                // the toast below is shown every time.
                if (StringsKt.isBlank((String) syncState.getValue())) {
                    StringBuilder builder = Formatter.startBuilder(chapterCount, pageCount, "已分成 ", " 章、",
                            " 页，整理出 ");
                    MiscUtils.appendPair(builder, keywordCount, " 个关键词、", questionCount, " 道题");
                    syncState.setValue(builder.append(suffix).toString());
                }
                // The message is built again, so the toast does not depend on whether the branch
                // above ran.
                StringBuilder builder = Formatter.startBuilder(chapterCount, pageCount, "已分成 ", " 章、",
                        " 页，整理出 ");
                MiscUtils.appendPair(builder, keywordCount, " 个关键词、", questionCount, " 道题");
                Toaster2.show(builder.append(suffix).toString());
                // With zero keywords, an extra StudyScreenLambda job is launched in scope.
                if (keywordCount == 0) {
                    Toaster2.launch(scope, null, new StudyScreenLambda(2, null, 2), 3);
                }
                // In this kind, plan is a MutableState, and that is what launchSync receives.
                StudyScreenKt.launchSync(context, scope, (MutableState) plan);
                return unit;
            }
            case 1: {
                StudyScreenKt.throwIfFailed(obj);
                // These three slots are reset on every call, whichever book the exception belongs
                // to.
                StudyScreenKt.setHiddenFlag(loadingState, false);
                StudyScreenKt.setIntState(messageState, 0);
                bookState.setValue("");
                BookItem book = (BookItem) chapterState.getValue();
                // The summary is cleared and the message shown only when the BookItem in
                // chapterState matches bookId. The exception's message is used, or a fixed
                // queue-cancelled text when it has none.
                if (Intrinsics.areEqual(book != null ? book.id : null, bookId)) {
                    summaryState.setValue("");
                    String message = ((InvalidStateException) payload).getMessage();
                    keywordsState.setValue(message == null ? "已取消排队" : message);
                }
                // Here errorState is the slot handed to launchSync; kinds 0 and 2 pass plan and
                // syncState in that position.
                StudyScreenKt.launchSync(context, scope, errorState);
                MutableState planState = (MutableState) plan;
                MutableState resultHolder = (MutableState) result;
                MutableState pagesHolder = (MutableState) pages;
                // This call passes a different set of slots than kind 0, including the three
                // MutableState values held in plan, result and pages.
                StudyScreenKt.saveStudyState(this.context, this.chapterState, resultState, this.statusState,
                        analyzedState, this.uploadCountState, pageCountState, pagesState, resumeState, syncState,
                        planState, resultHolder, pagesHolder);
                return unit;
            }
            default: {
                String chapterId = (String) payload;
                Element element = (Element) result;
                List extraQuestions = element.extraQuestions;
                List questions = element.questions;
                List keywords = element.keywords;
                StudyScreenKt.throwIfFailed(obj);
                StudyScreenKt.clearBoolean(loadingState);
                messageState.setValue("");
                BookItem book = (BookItem) bookState.getValue();
                boolean isCurrent;
                // isCurrent is true only when the displayed book and chapter both match this task.
                // Intrinsics.areEqual treats two nulls as equal, so a null bookId matches when no
                // book is shown, and likewise for the chapter.
                if (Intrinsics.areEqual(book != null ? book.id : null, bookId)) {
                    Chapter chapter = (Chapter) chapterState.getValue();
                    if (Intrinsics.areEqual(chapter != null ? chapter.id : null, chapterId)) {
                        isCurrent = true;
                    } else {
                        isCurrent = false;
                    }
                } else {
                    isCurrent = false;
                }
                // Summary and keywords reach the screen only for the current chapter; results for
                // other chapters are still saved below.
                if (isCurrent) {
                    summaryState.setValue(element.summary);
                    keywordsState.setValue(keywords);
                }
                // With neither questions nor keywords, nothing is saved, and the current chapter
                // only gets a retake-the-photo hint in errorState. The preference cleanup at the
                // end still runs.
                if (questions.isEmpty() && keywords.isEmpty()) {
                    if (isCurrent) {
                        errorState.setValue("未从图片中整理出重点。请光线充足、正对文字拍摄，手机贴近纸面，避免阴影与反光后重试");
                    }
                } else {
                    if (isCurrent) {
                        resultState.setValue(element);
                    }
                    // Saving, widget refresh and page counting need at least one question, extra
                    // question or extra; an Element with keywords alone skips all of them.
                    if (!questions.isEmpty() || !extraQuestions.isEmpty() || !element.extras.isEmpty()) {
                        MutableState statusState = this.statusState;
                        // Filled only when blank. Example: 5 keywords, 8 questions and 2 extra
                        // questions give counts 5 and 10, because extra questions are added to the
                        // question total.
                        if (StringsKt.isBlank((String) statusState.getValue())) {
                            int keywordCount = keywords.size();
                            int questionCount = questions.size();
                            statusState.setValue(MiscUtils.concatWithInts(keywordCount,
                                    extraQuestions.size() + questionCount, "分析完成：整理出 ", " 个关键词、", " 道题"));
                        }
                        InputFrame quizCache = QuizStore.cache;
                        // A null bookId is saved under the empty string.
                        String safeBookId = bookId == null ? "" : bookId;
                        String summary = element.summary;
                        List keywordList = element.keywords;
                        List questionList = element.questions;
                        List extraQuestionList = element.extraQuestions;
                        List extraList = element.extras;
                        QuizStore.saveChapter(this.context, safeBookId, chapterId, summary, keywordList, questionList,
                                extraQuestionList, extraList);
                        Intrinsics.checkNotNullParameter(context, "context");
                        // Every placed QuizWidgetReceiver widget gets rebuilt views, then
                        // ChapterPanel.refreshWidgets runs, for any chapter, current or not.
                        Application application = AppHolder.get();
                        AppWidgetManager manager = AppWidgetManager.getInstance(application);
                        int widgetType = QuizWidgetReceiver.widgetType;
                        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(application,
                                QuizWidgetReceiver.class));
                        Intrinsics.checkNotNull(appWidgetIds);
                        for (int widgetId : appWidgetIds) {
                            manager.updateAppWidget(widgetId,
                                    QuizWidgetViews.build(application, Integer.valueOf(widgetId)));
                        }
                        ChapterPanel.refreshWidgets(AppHolder.get());
                        if (isCurrent) {
                            StudyScreenKt.setLoadingFlag(analyzedState, true);
                            PlanInput planInput = (PlanInput) plan;
                            // A null PlanInput skips the upload counter and the daily-task toast.
                            if (planInput != null) {
                                MutableState uploadCountState = this.uploadCountState;
                                // Counts one more analysed upload for the current chapter.
                                uploadCountState.setValue(StudyScreenKt.unboxInt(uploadCountState) + 1);
                                BookItem selected = (BookItem) bookState.getValue();
                                // The daily-task toast is considered only if no book is selected
                                // or StudyApi reports the selected book's task as not done. A null
                                // result from buildReviewSummary shows nothing.
                                if (selected == null || !StudyApi.isTaskDone(context, selected.id)) {
                                    TodayFocus focus = StudyApi.buildReviewSummary(context, planInput,
                                            System.currentTimeMillis());
                                    if (focus != null) {
                                        int startPage = focus.startPage;
                                        String chapterTitle = focus.chapterTitle;
                                        int uploadedPages = focus.uploadedPages;
                                        int endPage = focus.endPage;
                                        String message;
                                        // Example: startPage 3, endPage 10 and 6 uploaded pages
                                        // take the first form, which reports the 6 pages uploaded
                                        // so far. With 10 or more uploaded, the second form says
                                        // the range is complete and adds a review note only when
                                        // reviewPages is above 0.
                                        if (uploadedPages < endPage) {
                                            StringBuilder builder = new StringBuilder("今日任务：");
                                            builder.append(chapterTitle);
                                            builder.append(" 第 ");
                                            builder.append(startPage);
                                            builder.append("-");
                                            MiscUtils.appendPair(builder, endPage, " 页（共 ", endPage,
                                                    " 页）。本章目前上传 ");
                                            message = MiscUtils.appendAndBuild(builder, uploadedPages,
                                                    " 页，补齐后计划更准确。");
                                        } else {
                                            int reviewPages = focus.reviewPages;
                                            message = "今日 " + chapterTitle + " 已上传完毕（第 " + startPage + "-"
                                                    + endPage + " 页）" + (reviewPages > 0
                                                    ? Formatter.format(reviewPages, "，请按计划复习 ", " 页。")
                                                    : "。");
                                        }
                                        Toaster2.show(message);
                                    }
                                }
                            }
                        }
                        // A null bookId skips the page bookkeeping.
                        if (bookId != null) {
                            List pendingPages = (List) pages;
                            List cache = ChapterStore.cache;
                            List allPages = ChapterStore.loadPages(bookId, chapterId, context);
                            int doneCount = ChapterStore.loadDoneCount(bookId, chapterId, context);
                            // The pages just analysed are added to the stored done count, capped
                            // at the chapter's page total. Example: 4 pending, 7 already done and
                            // 10 pages in all give 11, cut to 10.
                            int newDoneCount = pendingPages.size() + doneCount;
                            int total = allPages.size();
                            if (newDoneCount > total) {
                                newDoneCount = total;
                            }
                            ChapterStore.saveDoneCount(context, bookId, chapterId, newDoneCount);
                            // drop keeps the pages after the first newDoneCount ones. With 10
                            // pages and a count of 7, the last 3 go to saveDonePages; a count
                            // equal to the total saves an empty list.
                            List donePages = CollectionsKt.drop(allPages, newDoneCount);
                            ChapterStore.saveDonePages(context, bookId, chapterId, donePages);
                            // The page count, page list and resume flag on screen change only for
                            // the current chapter.
                            if (isCurrent) {
                                Integer boxedCount = newDoneCount;
                                pageCountState.setValue(boxedCount);
                                StudyScreenKt.updatePages(pagesState, bookState, context, chapterState, donePages);
                            }
                            if (isCurrent) {
                                Boolean resumed = Boolean.FALSE;
                                resumeState.setValue(resumed);
                            }
                        }
                    }
                }
                // These final steps run whatever happened above, including the empty-result path.
                // The ref entry is removed as in kind 0, then the notifier is updated and sync is
                // launched with syncState.
                Intrinsics.checkNotNullParameter(context, "context");
                PrefsEditor editor = (PrefsEditor) AppContext.userPrefs("study_task_ref").edit();
                editor.remove("ref");
                editor.apply();
                StudyTaskNotifier.update(context);
                StudyScreenKt.launchSync(context, scope, syncState);
                return unit;
            }
        }
    }

    /**
     * Builds a kind 1 instance, which applies an InvalidStateException to the state of the book
     * named by bookId.
     */
    public StudyTaskCoroutine(String bookId, InvalidStateException error, MutableState loadingState, MutableState messageState,
            MutableState bookState, MutableState chapterState, MutableState summaryState, MutableState keywordsState, AppContext context, CoroutineScope scope,
            MutableState errorState, MutableState resultState, MutableState statusState, MutableState analyzedState, MutableState uploadCountState,
            MutableState pageCountState, MutableState pagesState, MutableState resumeState, MutableState syncState, MutableState plan, MutableState result, MutableState pages,
            Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.bookId = bookId;
        this.payload = error;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.bookState = bookState;
        this.chapterState = chapterState;
        this.summaryState = summaryState;
        this.keywordsState = keywordsState;
        this.context = context;
        this.scope = scope;
        this.errorState = errorState;
        this.resultState = resultState;
        this.statusState = statusState;
        this.analyzedState = analyzedState;
        this.uploadCountState = uploadCountState;
        this.pageCountState = pageCountState;
        this.pagesState = pagesState;
        this.resumeState = resumeState;
        this.syncState = syncState;
        this.plan = plan;
        this.result = result;
        this.pages = pages;
    }

    /**
     * Builds a kind 0 instance from ProgressInfo counts and the pending pages of chapterId.
     */
    public StudyTaskCoroutine(AppContext context, String bookId, ProgressInfo progress, CoroutineScope scope,
            MutableState loadingState, MutableState messageState, String chapterId, List pages, MutableState bookState, MutableState chapterState,
            MutableState summaryState, MutableState keywordsState, MutableState errorState, MutableState resultState, MutableState statusState,
            MutableState analyzedState, MutableState uploadCountState, MutableState pageCountState, MutableState pagesState, MutableState resumeState,
            MutableState syncState, MutableState plan, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.context = context;
        this.bookId = bookId;
        this.result = progress;
        this.scope = scope;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.payload = chapterId;
        this.pages = pages;
        this.bookState = bookState;
        this.chapterState = chapterState;
        this.summaryState = summaryState;
        this.keywordsState = keywordsState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.statusState = statusState;
        this.analyzedState = analyzedState;
        this.uploadCountState = uploadCountState;
        this.pageCountState = pageCountState;
        this.pagesState = pagesState;
        this.resumeState = resumeState;
        this.syncState = syncState;
        this.plan = plan;
    }
}
