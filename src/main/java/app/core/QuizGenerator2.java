/*
 * Suspend lambda whose label selects one of three bodies, and each body is set only by its own
 * constructor. Most fields are generic slots whose meaning and type change by label. Label 0
 * clears a loading flag and refreshes the quiz widgets from thirteen states. Labels 1 and 2 take a
 * finished Kotlin Result, clear loading, call GenerationLock.acquire and run an Action. On success
 * they store, save and reload questions and reset answer state; on failure label 1 shows a toast
 * and label 2 writes the message into a state. invoke copies the lambda through create, then runs
 * invokeSuspend.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class QuizGenerator2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the three coroutine bodies this instance runs.
    public final int label;
    /**
     * Slot roles depend on label. For example, owner holds a plain state for label 0, the Action
     * for label 1 and the error-message state for label 2, and create and invokeSuspend cast each
     * slot to match.
     */
    public final Object owner;
    public final Object source;
    public final Object result;
    public final Object topic;
    public final Object category;
    public final Object ruleOne;
    public final Object ruleTwo;
    public final Object ruleThree;
    public final Object options;
    /**
     * The one slot with the same role for every label: a flag that each body clears first.
     */
    public final MutableState loading;
    public final MutableState pending;
    public final MutableState questions;
    public final MutableState summary;
    public final MutableState progress;

    /**
     * Label 0 constructor; the AppContext goes into options and the thirteen states fill the rest.
     */
    public QuizGenerator2(MutableState mutableState, AppContext appContext, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.label = 0;
        this.loading = mutableState;
        this.options = appContext;
        this.pending = mutableState2;
        this.questions = mutableState3;
        this.summary = mutableState4;
        this.progress = mutableState5;
        this.owner = mutableState6;
        this.source = mutableState7;
        this.result = mutableState8;
        this.topic = mutableState9;
        this.category = mutableState10;
        this.ruleOne = mutableState11;
        this.ruleTwo = mutableState12;
        this.ruleThree = mutableState13;
    }

    /**
     * Label 1 constructor. obj is a Kotlin Result value, either a Failure or a List of questions,
     * and function1 maps that list before display.
     */
    public QuizGenerator2(Action actionHandler, Object obj, MutableState mutableState, Function1 function1, String str, String str2, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, AnswerMap answerMap, AnswerMap answerMap2, AnswerMap answerMap3, AnswerMap answerMap4, MutableState mutableState5, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.label = 1;
        this.owner = actionHandler;
        this.source = obj;
        this.loading = mutableState;
        this.result = function1;
        this.topic = str;
        this.category = str2;
        this.pending = mutableState2;
        this.questions = mutableState3;
        this.summary = mutableState4;
        this.ruleOne = answerMap;
        this.ruleTwo = answerMap2;
        this.ruleThree = answerMap3;
        this.options = answerMap4;
        this.progress = mutableState5;
    }

    /**
     * Label 2 constructor. It has no mapping function, and mutableState6 lands in owner and
     * receives failure messages.
     */
    public QuizGenerator2(Action actionHandler, Object obj, MutableState mutableState, String str, String str2, MutableState mutableState2, MutableState mutableState3, AnswerMap answerMap, AnswerMap answerMap2, AnswerMap answerMap3, AnswerMap answerMap4, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.label = 2;
        this.source = actionHandler;
        this.result = obj;
        this.loading = mutableState;
        this.topic = str;
        this.category = str2;
        this.pending = mutableState2;
        this.questions = mutableState3;
        this.ruleOne = answerMap;
        this.ruleTwo = answerMap2;
        this.ruleThree = answerMap3;
        this.options = answerMap4;
        this.summary = mutableState4;
        this.progress = mutableState5;
        this.owner = mutableState6;
    }

    /**
     * Each branch builds a fresh copy through create and runs it at once with Unit as the resume
     * value. It returns Unit whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj; Continuation continuationCallback = (Continuation) obj2;
                QuizGenerator2 quizGenerator2 = (QuizGenerator2) create(coroutineScope2, continuationCallback);
                Unit unit = Unit.INSTANCE;
                quizGenerator2.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope22 = (CoroutineScope) obj; Continuation continuationCallback2 = (Continuation) obj2;
                QuizGenerator2 quizGenerator22 = (QuizGenerator2) create(coroutineScope22, continuationCallback2);
                Unit unit2 = Unit.INSTANCE;
                quizGenerator22.invokeSuspend(unit2);
                return unit2;
            default:
                CoroutineScope coroutineScope23 = (CoroutineScope) obj; Continuation continuationCallback3 = (Continuation) obj2;
                QuizGenerator2 quizGenerator23 = (QuizGenerator2) create(coroutineScope23, continuationCallback3);
                Unit unit3 = Unit.INSTANCE;
                quizGenerator23.invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * Rebuilds through the constructor that matches the label, so the copy keeps the same body.
     * The argument order differs from field order; label 2, for instance, passes source as the
     * Action first. The scope argument obj is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        switch (this.label) {
            case 0:
                return new QuizGenerator2(this.loading, (AppContext) this.options, (MutableState) this.pending, (MutableState) this.questions, (MutableState) this.summary, (MutableState) this.progress, (MutableState) this.owner, (MutableState) this.source, (MutableState) this.result, (MutableState) this.topic, (MutableState) this.category, (MutableState) this.ruleOne, (MutableState) this.ruleTwo, (MutableState) this.ruleThree, continuationCallback);
            case 1:
                return new QuizGenerator2((Action) this.owner, this.source, this.loading, (Function1) this.result, (String) this.topic, (String) this.category, this.pending, this.questions, this.summary, (AnswerMap) this.ruleOne, (AnswerMap) this.ruleTwo, (AnswerMap) this.ruleThree, (AnswerMap) this.options, this.progress, continuationCallback);
            default:
                return new QuizGenerator2((Action) this.source, this.result, this.loading, (String) this.topic, (String) this.category, this.pending, this.questions, (AnswerMap) this.ruleOne, (AnswerMap) this.ruleTwo, (AnswerMap) this.ruleThree, (AnswerMap) this.options, this.summary, this.progress, (MutableState) this.owner, continuationCallback);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons typeTokenLiteral = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                StudyScreenKt.throwIfFailed(obj);
                // Clears loading before the widget refresh, so the refresh runs with loading
                // already false.
                StudyScreenKt.clearBoolean(this.loading);
                StudyScreenKt.updateQuizWidgets((AppContext) this.options, this.pending, this.questions, this.summary, this.progress, (MutableState) this.owner, (MutableState) this.source, (MutableState) this.result, (MutableState) this.topic, (MutableState) this.category, (MutableState) this.ruleOne, (MutableState) this.ruleTwo, (MutableState) this.ruleThree);
                return Unit.INSTANCE;
            case 1:
                StudyScreenKt.throwIfFailed(obj);
                // Loading is cleared before the result is checked, so the flag drops on success
                // and on failure alike.
                this.loading.setValue(Boolean.FALSE);
                // The lock call comes before the Action run here, and the same order holds in
                // label 2.
                GenerationLock.acquire();
                ((Action) this.owner).run();
                Object obj2 = this.source;
                AppContext appContext = AppContext.INSTANCE;
                Function1 function1 = (Function1) this.result;
                String str = (String) this.topic;
                String str2 = (String) this.category;
                // A Kotlin Result holds a Failure instance on failure; any other value is the
                // success payload, here the generated list.
                if (!(obj2 instanceof Failure)) {
                    List list = (List) obj2;
                    this.pending.setValue(null);
                    Points.sync(appContext);
                    // The displayed list is function1's mapping, while the save below stores the
                    // unmapped list.
                    this.questions.setValue((List) function1.invoke(list));
                    // Label 1 saves the list as the third argument with null as the fourth; label
                    // 2 passes an empty list third and the list fourth, so the two labels store
                    // generated questions in different argument slots.
                    StudyApi.savePracticeSets$default(str, str2, list, null, 112);
                    // Reloading from storage right after saving makes summary reflect the stored
                    // set rather than the in-memory list.
                    this.summary.setValue(StudyApi.loadPracticeQuestions(str, str2));
                    // Answer state resets only after the new questions are in place; here progress
                    // is the fifth argument.
                    QuizComposables.resetAnswerState((AnswerMap) this.ruleOne, (AnswerMap) this.ruleTwo, (AnswerMap) this.ruleThree, (AnswerMap) this.options, this.progress);
                }
                // exceptionOrNull is non-null only for a Failure, so exactly one of the success
                // and failure blocks takes effect for a given result.
                Throwable thExceptionOrNull = Results.exceptionOrNull(obj2);
                if (thExceptionOrNull != null) {
                    String strMessage = thExceptionOrNull.getMessage();
                    // A null or blank message falls back to the fixed text. For example, a message
                    // of "  " is blank, turns into null and is replaced.
                    if (strMessage == null || (strMessage = StringUtils.isBlank(strMessage) ? null : strMessage) == null) {
                        strMessage = "题目生成失败，请稍后重试";
                    }
                    // Label 1 reports the failure as a toast and writes no error state.
                    Toaster2.show(strMessage);
                }
                return Unit.INSTANCE;
            default:
                // Mirrors label 1 with slots shifted: the Action sits in source, the Result in
                // result, and summary and progress swap roles.
                StudyScreenKt.throwIfFailed(obj);
                this.loading.setValue(Boolean.FALSE);
                GenerationLock.acquire();
                ((Action) this.source).run();
                Object obj3 = this.result;
                AppContext appContext2 = AppContext.INSTANCE;
                String str3 = (String) this.topic;
                String str4 = (String) this.category;
                if (!(obj3 instanceof Failure)) {
                    List list2 = (List) obj3;
                    this.pending.setValue(null);
                    Points.sync(appContext2);
                    // Unlike label 1, the list is shown as it is, with no mapping.
                    this.questions.setValue(list2);
                    // summary is the fifth argument here, where label 1 passes progress.
                    QuizComposables.resetAnswerState((AnswerMap) this.ruleOne, (AnswerMap) this.ruleTwo, (AnswerMap) this.ruleThree, (AnswerMap) this.options, this.summary);
                    StudyApi.savePracticeSets$default(str3, str4, EmptyList.INSTANCE, list2, 64);
                    // progress, not summary, takes the reloaded practice questions in this label.
                    this.progress.setValue(StudyApi.loadPracticeQuestions(str3, str4));
                }
                Throwable thExceptionOrNull2 = Results.exceptionOrNull(obj3);
                // Label 2 writes the resolved message into the owner state instead of showing a
                // toast. Null and blank messages both end up as the fixed fallback text.
                if (thExceptionOrNull2 != null) {
                    String strMessage2 = thExceptionOrNull2.getMessage();
                    if (strMessage2 != null) {
                        strMessage2 = StringUtils.isBlank(strMessage2) ? null : strMessage2;
                        strMessage2 = strMessage2 == null ? "题目生成失败，请稍后重试" : strMessage2;
                    } else {
                        strMessage2 = "题目生成失败，请稍后重试";
                    }
                    ((MutableState) this.owner).setValue(strMessage2);
                }
                return Unit.INSTANCE;
        }
    }
}
