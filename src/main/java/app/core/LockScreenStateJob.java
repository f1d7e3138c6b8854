/*
 * Suspend lambda whose state value (0 to 3) picks one of four groups of updates on five captured
 * MutableState holders. invoke builds a fresh copy through create with the same state and runs
 * that copy's body once, returning Unit. Every body first rethrows a failed result, then writes to
 * the holders: state 0 turns the lock on and resets sync, session and points; state 1 saves the
 * enabled preference and writes a status message with the chapter title; states 2 and 3 clear
 * flags and blank two text holders. A holder receives different value types in different states,
 * so callers must pass holders that match the state they choose.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LockScreenStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in create and invokeSuspend. create copies it into the new job, so a job
     * keeps one behavior through every copy.
     */
    public final int state;
    public final MutableState lockEnabled;
    public final MutableState currentChapter;
    public final MutableState loading;
    public final MutableState chapterTitle;
    public final MutableState message;

    /**
     * Constructor used for states 0 and 1. Both switch arms store the same fields, so the state
     * only matters later in create and invokeSuspend.
     */
    public LockScreenStateJob(MutableState lockEnabled, MutableState currentChapter, MutableState loading, MutableState chapterTitle, MutableState message, Continuation continuationCallback, int state) {
        super(2, continuationCallback);
        this.state = state;
        switch (state) {
            case 1: {
                AppContext app = AppContext.INSTANCE;
                this.lockEnabled = lockEnabled;
                this.currentChapter = currentChapter;
                this.loading = loading;
                this.chapterTitle = chapterTitle;
                this.message = message;
                return;
            }
            default: {
                AppContext app = AppContext.INSTANCE;
                this.lockEnabled = lockEnabled;
                this.currentChapter = currentChapter;
                this.loading = loading;
                this.chapterTitle = chapterTitle;
                this.message = message;
                return;
            }
        }
    }

    /**
     * Constructor used for states 2 and 3. The boolean parameter only tells this overload apart
     * and is never read.
     */
    public LockScreenStateJob(MutableState lockEnabled, MutableState currentChapter, MutableState loading, MutableState chapterTitle, MutableState message, Continuation continuationCallback, int state, boolean marker) {
        super(2, continuationCallback);
        this.state = state;
        this.lockEnabled = lockEnabled;
        this.currentChapter = currentChapter;
        this.loading = loading;
        this.chapterTitle = chapterTitle;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // Each call builds a new job tied to the given continuation and runs its body directly
        // with Unit. The body's return value is discarded and Unit is returned.
        int state = this.state;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuationCallback = (Continuation) continuationArg;
        switch (state) {
            case 0: {
                LockScreenStateJob job = (LockScreenStateJob) create(scope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LockScreenStateJob job = (LockScreenStateJob) create(scope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                LockScreenStateJob job = (LockScreenStateJob) create(scope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                LockScreenStateJob job = (LockScreenStateJob) create(scope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuationCallback) {
        int state = this.state;
        switch (state) {
            case 0: {
                AppContext app = AppContext.INSTANCE;
                MutableState message = this.message;
                return new LockScreenStateJob(this.lockEnabled, this.currentChapter, this.loading, this.chapterTitle, message, continuationCallback, 0);
            }
            case 1: {
                AppContext app = AppContext.INSTANCE;
                MutableState message = this.message;
                return new LockScreenStateJob(this.lockEnabled, this.currentChapter, this.loading, this.chapterTitle, message, continuationCallback, 1);
            }
            // States 2 and 3 are rebuilt through the marker overload. Any state other than 0, 1 or
            // 2 becomes 3 in the copy; for example, state 7 becomes 3.
            case 2:
                return new LockScreenStateJob(this.lockEnabled, this.currentChapter, this.loading, this.chapterTitle, this.message, continuationCallback, 2, false);
            default:
                return new LockScreenStateJob(this.lockEnabled, this.currentChapter, this.loading, this.chapterTitle, this.message, continuationCallback, 3, false);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int state = this.state;
        String str = null;
        Unit unit = Unit.INSTANCE;
        MutableState message = this.message;
        MutableState chapterTitle = this.chapterTitle;
        MutableState loading = this.loading;
        MutableState currentChapter = this.currentChapter;
        MutableState lockEnabled = this.lockEnabled;
        switch (state) {
            case 0: {
                AppContext app = AppContext.INSTANCE;
                // Rethrows when the result holds a failure, so the updates below run only after a
                // successful resume.
                StudyScreenKt.throwIfFailed(result);
                // This guard makes state 0 take effect once: if lockEnabled already holds true,
                // nothing is reset.
                if (!((Boolean) lockEnabled.getValue()).booleanValue()) {
                    lockEnabled.setValue(Boolean.TRUE);
                    QuizWidgetState.refreshWidgets();
                    // The shared sync job, if there is one, is cancelled before the field is
                    // cleared and observation stops.
                    CancellableJob syncJob = CloudSync.syncJob;
                    if (syncJob != null) {
                        syncJob.cancel(null);
                    }
                    CloudSync.syncJob = null;
                    CloudSync.stopObserving();
                    SessionManager.reset();
                    // One Boolean.FALSE value resets both flags. In this state the chapterTitle
                    // holder carries a count, which is set to 0 along with the points total.
                    Boolean falseValue = Boolean.FALSE;
                    currentChapter.setValue(falseValue);
                    loading.setValue(falseValue);
                    StudyScreenKt.setCountValue(chapterTitle, 0);
                    Points.setPoints(app, 0);
                    StudyScreenKt.setAnswerFlag(message, true);
                }
                return unit;
            }
            case 1: {
                StudyScreenKt.throwIfFailed(result);
                AppContext app = AppContext.INSTANCE;
                // The enabled flag is written to the lock_screen preferences before any UI state
                // changes.
                PrefsEditor editor = (PrefsEditor) AppContext.getPrefs("lock_screen").edit();
                editor.putBoolean("enabled", true);
                editor.apply();
                ChapterPanel.refresh(AppHolder.getApp());
                ChapterPanel.refresh(AppHolder.getApp());
                lockEnabled.setValue(true);
                // The permission state is written only when it differs from the value already
                // held, which avoids a redundant state write.
                PermissionState notificationPermissionState = NoteUtils.getNotificationPermissionState();
                if (notificationPermissionState != (PermissionState) currentChapter.getValue()) {
                    currentChapter.setValue(notificationPermissionState);
                }
                loading.setValue(false);
                // A null chapter, a null title or a blank title all fall back to the fixed
                // placeholder title. For example, a title of "  " is blank and gets the
                // placeholder, while "Ch 3" is shown as it is.
                Chapter chapter = (Chapter) chapterTitle.getValue();
                if (chapter != null) {
                    String title = chapter.title;
                    if (title != null) {
                        String shown = !StringUtils.isBlank(title) ? title : null;
                        if (shown == null) {
                            shown = "未命名章节";
                        }
                        str = shown;
                    } else {
                        str = "未命名章节";
                    }
                } else {
                    str = "未命名章节";
                }
                message.setValue("锁屏显示已开启，正在显示本章（" + str + "）的内容");
                return unit;
            }
            case 2: {
                StudyScreenKt.throwIfFailed(result);
                // States 2 and 3 share these resets. State 2 then writes a fixed error text about
                // the points balance, and state 3 writes Boolean.TRUE into the same message
                // holder.
                StudyScreenKt.clearBoolean(lockEnabled);
                StudyScreenKt.setHiddenFlag(currentChapter, false);
                loading.setValue("");
                chapterTitle.setValue("");
                message.setValue("无法获取积分余额，请检查网络后重试");
                return unit;
            }
            default: {
                StudyScreenKt.throwIfFailed(result);
                StudyScreenKt.clearBoolean(lockEnabled);
                StudyScreenKt.setHiddenFlag(currentChapter, false);
                loading.setValue("");
                chapterTitle.setValue("");
                message.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
