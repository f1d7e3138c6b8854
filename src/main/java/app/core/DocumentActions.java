/*
 * Bundles four click handlers in one class. Each constructor fixes state to a value from 0 to 3
 * and stores its arguments in the same eight fields, and run casts them back according to state.
 * State 0 opens a document picker, state 1 deletes a chapter and refreshes the lists and
 * home-screen widgets that depend on it, state 2 routes the study-start flow by login and plan,
 * and state 3 starts an audio fetch in a coroutine. a() delegates to run().
 */
package app.core;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import cn.juhua.android.widget.QuizWidgetReceiver;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DocumentActions implements Action {
    public final MutableState stateB;
    // Selects which of the four actions run() performs.
    public final int state;
    /**
     * input, first, second and third change type with state: in state 1, input is the chapter
     * name, first the Book, second the StudyPlan and third the Chapter, while in state 3 second
     * and third are Actions.
     */
    public final Object input;
    public final MutableState stateA;
    public final MutableState stateD;
    public final Object first;
    public final Object second;
    public final MutableState stateC;
    public final Object third;

    /**
     * State 0: input is the CoroutineScope, and first, second and third are MutableStates handed
     * on to DocumentPickedHandler.
     */
    public DocumentActions(MutableState stateA, CoroutineScope input, MutableState stateB, MutableState stateC, MutableState stateD, MutableState first, MutableState second, MutableState third) {
        this.state = 0;
        AppContext context = AppContext.INSTANCE;
        this.stateA = stateA;
        this.input = input;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * State 1: the parameter order differs from the field order, so first receives the Book,
     * second the StudyPlan and third the Chapter.
     */
    public DocumentActions(String input, Book first, Chapter third, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, StudyPlan second) {
        this.state = 1;
        AppContext context = AppContext.INSTANCE;
        this.first = first;
        this.second = second;
        this.third = third;
        this.input = input;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    /**
     * State 2: input is the plan used to build today's review summary.
     */
    public DocumentActions(StudyPlan input, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState first, MutableState second, MutableState third) {
        this.state = 2;
        AppContext context = AppContext.INSTANCE;
        this.input = input;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * State 3: second and third are Actions passed to the coroutine task, and first is the state
     * that holds the status text.
     */
    public DocumentActions(CoroutineScope input, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState first, Action second, Action third) {
        this.state = 3;
        AppContext context = AppContext.INSTANCE;
        this.input = input;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object a() {
        return run();
    }

    @Override
    public Object run() {
        Unit unit = Unit.INSTANCE;
        TodayFocus focus = null;
        int state = this.state;
        MutableState stateD = this.stateD;
        MutableState stateC = this.stateC;
        MutableState stateA = this.stateA;
        MutableState stateB = this.stateB;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object input = this.input;
        switch (state) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) input;
                MutableState firstState = (MutableState) first;
                MutableState secondState = (MutableState) second;
                AppContext context = AppContext.INSTANCE;
                MutableState thirdState = (MutableState) third;
                // Sets stateA to false before the picker opens.
                stateA.setValue(Boolean.FALSE);
                PatternMatcher ordinalPattern = TitleUtils.ORDINAL_PATTERN;
                // The picker offers only the PDF, DOCX, PPTX, plain text and Markdown MIME types.
                List list = ArrayUtils.asList(new String[]{"application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "text/plain", "text/markdown"});
                MutableState stateB1 = this.stateB;
                MutableState stateC1 = this.stateC;
                MutableState stateD1 = this.stateD;
                FilePicker.pickDocument(list, new DocumentPickedHandler(scope, stateB1, stateC1, stateD1, firstState, secondState, thirdState));
                return unit;
            }
            case 1: {
                Book book = (Book) first;
                StudyPlan plan = (StudyPlan) second;
                AppContext context = AppContext.INSTANCE;
                Chapter chapter = (Chapter) third;
                String name = (String) input;
                // A null book skips the deletion, and so does a locked plan; a null plan counts as
                // unlocked.
                if (book != null) {
                    String bookId = book.id;
                    if (plan == null || !plan.locked) {
                        // After the delete, the chapter list and current chapter are read again
                        // from ChapterStore, and the integer in stateC is incremented (for
                        // example, 4 becomes 5), so observers see a change.
                        ChapterComposablesKt.deleteChapterData(bookId, chapter.id, context);
                        stateA.setValue(ChapterStore.getChapters(context, bookId));
                        stateB.setValue(ChapterStore.getCurrentChapter(context, bookId));
                        stateC.setValue(((Number) stateC.getValue()).intValue() + 1);
                        // Refresh every placed quiz widget after the deletion.
                        Application application = AppHolder.get();
                        AppWidgetManager instance = AppWidgetManager.getInstance(application);
                        int receiverId = QuizWidgetReceiver.RECEIVER_ID;
                        // Each id returned for the quiz widget receiver is rebuilt with
                        // ErrorPanel.buildWidgetViews; checkNotNull throws if the manager returns
                        // null instead of an array.
                        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(application, QuizWidgetReceiver.class));
                        Intrinsics.checkNotNull(appWidgetIds);
                        for (int i1 : appWidgetIds) {
                            instance.updateAppWidget(i1, ErrorPanel.buildWidgetViews(application, Integer.valueOf(i1)));
                        }
                        ChapterPanel.onChaptersChanged(AppHolder.get());
                        Toaster2.showToast("已删除\u300C" + name + "\u300D");
                    }
                }
                // This runs whether or not anything was deleted, so a null book or a locked plan
                // still clears stateD.
                stateD.setValue(null);
                return unit;
            }
            case 2: {
                AppContext context = AppContext.INSTANCE;
                StudyPlan plan = (StudyPlan) input;
                MutableState firstState = (MutableState) first;
                MutableState secondState = (MutableState) second;
                MutableState thirdState = (MutableState) third;
                // Without a saved token, the flow stops after setting the answer flag on stateA
                // and setting stateB to true.
                if (!AuthUtils.hasToken(context)) {
                    StudyScreenKt.setAnswerFlag(stateA, true);
                    stateB.setValue(Boolean.TRUE);
                } else {
                    Book value = (Book) stateC.getValue();
                    // A summary is built only when a plan exists and either no book is selected or
                    // the book's plan is not complete, using the current time.
                    if ((value == null || !StudyApi.isStudyPlanComplete(context, value.id)) && plan != null) {
                        focus = StudyApi.buildReviewSummary(context, plan, System.currentTimeMillis());
                    }
                    // The branches are checked in priority order: a pending task writes its
                    // chapter and page range to stateD and sets firstState; otherwise a missing
                    // book sets thirdState, and if a book is selected secondState is enabled. For
                    // example, with a book selected and its plan complete, focus stays null and
                    // secondState is set.
                    if (focus != null) {
                        stateD.setValue("今日任务：" + focus.chapterName + " 第 " + focus.fromPage + "-" + focus.toPage + " 页。请一次上传完本章全部内容，学习计划方能准确。");
                        firstState.setValue(Boolean.TRUE);
                    } else if ((Book) stateC.getValue() == null) {
                        StudyScreenKt.setSelected(thirdState, true);
                    } else {
                        StudyScreenKt.setEnabledFlag(secondState, true);
                    }
                }
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) input;
                MutableState firstState = (MutableState) first;
                Action secondAction = (Action) second;
                AppContext context = AppContext.INSTANCE;
                Action thirdAction = (Action) third;
                // The fetch starts only if the list in stateA has at least one entry and stateB's
                // dismissed flag is not set; otherwise run does nothing.
                if (!((List) stateA.getValue()).isEmpty() && !TtsJobsKt.readDismissed(stateB)) {
                    TtsJobsKt.writeFlag(stateC, true);
                    stateD.setValue("");
                    firstState.setValue("正在获取音频…");
                    // stateC is flagged, stateD is emptied and a "fetching audio" message is shown
                    // before the task is launched, and the task receives the same states.
                    Toaster2.launch(scope, null, new CoroutineTask(secondAction, thirdAction, stateA, stateC, firstState, stateD, null), 3);
                }
                return unit;
            }
        }
    }
}
