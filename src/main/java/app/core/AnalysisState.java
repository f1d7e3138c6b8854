/*
 * Decides what happens when an analysis is requested. When the count in $capturedChapterIds is
 * above 100 and a stored preference does not hide the prompt, it raises a cost-confirmation flag
 * instead of starting. Otherwise it marks the run as started and passes the remaining captured
 * holders to StudyScreenKt.startAnalysis. The constructor only stores values and run() reads them
 * on each call, so one instance can be run more than once; a() forwards to run().
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class AnalysisState implements Action {
    /**
     * Compared with 100 in run(). Only a value strictly greater than 100 can lead to confirmation,
     * so exactly 100 starts at once.
     */
    public final int $capturedChapterIds;
    /**
     * run() only ever sets this to true and never resets it to false.
     */
    public final MutableState $showCostConfirm;
    /**
     * Set to true just before startAnalysis is called, and also passed to it as its second-to-last
     * argument.
     */
    public final MutableState $isRunning;
    public final List $alsoInvalidates;
    public final CoroutineScope $chapters;
    public final MutableState $fetchError$delegate;
    public final MutableState $dupError$delegate;
    public final MutableState $isStudyStarted$delegate;
    public final MutableState $isSheetVisible$delegate;
    public final MutableState $isFullscreenVisible$delegate;
    public final MutableState $isFullscreen$delegate;
    public final MutableState $isTranslationOn$delegate;
    public final MutableState $isOfflineSelectionMode$delegate;
    public final MutableState $detectedProgress$delegate;
    public final MutableState $detectedLanguage$delegate;
    public final MutableState $disposableStreamJob$delegate;
    public final MutableState $_bridgePort;
    public final MutableState $_sessionContext;
    public final MutableState $_assignedSheetId;
    public final MutableState $_userAnswers;
    public final MutableState $_startingStreamSessionCache;
    public final MutableState $_lastCorrect;
    public final MutableState $_totalElapsed;
    public final MutableState $_totalScore;
    public final MutableState $_userSubmitted;
    public final MutableState $_bookshelfGroupFilter;
    public final MutableState $saInitialized;
    public final MutableState $saStatus;
    public final MutableState $savedDirectoryPath;
    public final MutableState $savedStageContext;
    public final MutableState $allowDirtyFileDeletion;
    public final MutableState $motionUtils$delegate;
    public final PlanInput $voices;

    /**
     * Stores each argument in its matching field. Almost every parameter has type MutableState, so
     * swapping two at a call site would still compile; callers must keep this exact order.
     */
    public AnalysisState(int i, MutableState mutableState, MutableState mutableState2, List list, CoroutineScope coroutineScope2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, PlanInput planInput) {
        this.$capturedChapterIds = i;
        this.$showCostConfirm = mutableState;
        this.$isRunning = mutableState2;
        this.$alsoInvalidates = list;
        this.$chapters = coroutineScope2;
        this.$fetchError$delegate = mutableState3;
        this.$dupError$delegate = mutableState4;
        this.$isStudyStarted$delegate = mutableState5;
        this.$isSheetVisible$delegate = mutableState6;
        this.$isFullscreenVisible$delegate = mutableState7;
        this.$isFullscreen$delegate = mutableState8;
        this.$isTranslationOn$delegate = mutableState9;
        this.$isOfflineSelectionMode$delegate = mutableState10;
        this.$detectedProgress$delegate = mutableState11;
        this.$detectedLanguage$delegate = mutableState12;
        this.$disposableStreamJob$delegate = mutableState13;
        this.$_bridgePort = mutableState14;
        this.$_sessionContext = mutableState15;
        this.$_assignedSheetId = mutableState16;
        this.$_userAnswers = mutableState17;
        this.$_startingStreamSessionCache = mutableState18;
        this.$_lastCorrect = mutableState19;
        this.$_totalElapsed = mutableState20;
        this.$_totalScore = mutableState21;
        this.$_userSubmitted = mutableState22;
        this.$_bookshelfGroupFilter = mutableState23;
        this.$saInitialized = mutableState24;
        this.$saStatus = mutableState25;
        this.$savedDirectoryPath = mutableState26;
        this.$savedStageContext = mutableState27;
        this.$allowDirtyFileDeletion = mutableState28;
        this.$motionUtils$delegate = mutableState29;
        this.$voices = planInput;
    }

    @Override
    public final Object a() {
        // Delegates to run(), so both entry points behave the same.
        return run();
    }

    @Override
    public final Object run() {
        // The same AppContext.INSTANCE supplies the preference below and is the context argument
        // handed to startAnalysis.
        AppContext appContext = AppContext.INSTANCE;
        // Large jobs ask for confirmation unless the user chose to hide that prompt.
        if (this.$capturedChapterIds > 100 && !AppContext.preferences("analysis_prompt").sharedPreferences.getBoolean("big_cost_confirm_hidden", false)) {
            Boolean bool = Boolean.TRUE;
            this.$showCostConfirm.setValue(bool);
        } else {
            Boolean bool = Boolean.TRUE;
            MutableState mutableState = this.$isRunning;
            // Raised before the call, so the flag is already true for anything startAnalysis does
            // with this same holder.
            mutableState.setValue(bool);
            StudyScreenKt.startAnalysis(this.$alsoInvalidates, appContext, this.$chapters, this.$fetchError$delegate, this.$dupError$delegate, this.$isStudyStarted$delegate, this.$isSheetVisible$delegate, this.$isFullscreenVisible$delegate, this.$isFullscreen$delegate, this.$isTranslationOn$delegate, this.$isOfflineSelectionMode$delegate, this.$detectedProgress$delegate, this.$detectedLanguage$delegate, this.$disposableStreamJob$delegate, this.$_bridgePort, this.$_sessionContext, this.$_assignedSheetId, this.$_userAnswers, this.$_startingStreamSessionCache, this.$_lastCorrect, this.$_totalElapsed, this.$_totalScore, this.$_userSubmitted, this.$_bookshelfGroupFilter, this.$saInitialized, this.$saStatus, this.$savedDirectoryPath, this.$savedStageContext, this.$allowDirtyFileDeletion, this.$motionUtils$delegate, mutableState, this.$voices);
        }
        // Both branches return Unit; the outcome shows only through the state holders.
        return Unit.INSTANCE;
    }
}
