package app.core;

import android.os.Handler;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.core.a72;
import app.core.ei1;
import app.core.ry3;

/**
 * Runs after a login sync finishes with the new points value. It resets local sync state, then
 * starts study preparation if account items are waiting.
 */
public final class LoginSyncHandler implements Function1 {
    public final Action onSynced;
    public final a72 pageIndex;
    public final a72 loadingState;
    public final a72 syncingState;
    public final a72 accountItems;
    public final List pendingTasks;
    public final CoroutineScopeLike syncConfig;
    public final a72 wordsState;
    public final a72 reviewState;
    public final a72 progressState;
    public final a72 errorState;
    public final a72 countState;
    public final a72 titleState;
    public final a72 flagState;
    public final a72 stageState;
    public final a72 cursorState;
    public final a72 batchState;
    public final a72 offsetState;
    public final a72 limitState;
    public final a72 storageState;
    public final a72 cacheState;
    public final a72 timerState;
    public final a72 retryState;
    public final a72 netState;
    public final a72 queueState;
    public final a72 routeState;
    public final a72 dataState;
    public final a72 tagState;
    public final a72 scoreState;
    public final a72 hintState;
    public final a72 modeState;
    public final a72 levelState;
    public final StudyPlan sessionHandle;

    public LoginSyncHandler(Action onSynced, a72 pageIndex, a72 loadingState, a72 syncingState, a72 accountItems, List pendingTasks, CoroutineScopeLike syncConfig, a72 wordsState, a72 reviewState, a72 progressState, a72 errorState, a72 countState, a72 titleState, a72 flagState, a72 stageState, a72 cursorState, a72 batchState, a72 offsetState, a72 limitState, a72 storageState, a72 cacheState, a72 timerState, a72 retryState, a72 netState, a72 queueState, a72 routeState, a72 dataState, a72 tagState, a72 scoreState, a72 hintState, a72 modeState, a72 levelState, StudyPlan sessionHandle) {
        AppContext appContext = AppContext.INSTANCE;
        this.onSynced = onSynced;
        this.pageIndex = pageIndex;
        this.loadingState = loadingState;
        this.syncingState = syncingState;
        this.accountItems = accountItems;
        this.pendingTasks = pendingTasks;
        this.syncConfig = syncConfig;
        this.wordsState = wordsState;
        this.reviewState = reviewState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.countState = countState;
        this.titleState = titleState;
        this.flagState = flagState;
        this.stageState = stageState;
        this.cursorState = cursorState;
        this.batchState = batchState;
        this.offsetState = offsetState;
        this.limitState = limitState;
        this.storageState = storageState;
        this.cacheState = cacheState;
        this.timerState = timerState;
        this.retryState = retryState;
        this.netState = netState;
        this.queueState = queueState;
        this.routeState = routeState;
        this.dataState = dataState;
        this.tagState = tagState;
        this.scoreState = scoreState;
        this.hintState = hintState;
        this.modeState = modeState;
        this.levelState = levelState;
        this.sessionHandle = sessionHandle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AppContext appContext = AppContext.INSTANCE;
        Integer points = (Integer) obj;
        // Points are stored both in the app context and in the page index state.
        Points.setPoints(appContext, points);
        this.pageIndex.setValue(points);
        this.loadingState.setValue(Boolean.FALSE);
        ei1 coroutineJob = CloudSync.syncJob;
        // The running sync job is cancelled, and its reference cleared, before observation stops.
        // This leaves no old job running alongside the restarted observer.
        if (coroutineJob != null) {
            coroutineJob.f(null);
        }
        CloudSync.syncJob = null;
        CloudSync.stopObserving();
        // Caches are cleared while observation is stopped; the UI is refreshed before observation
        // restarts.
        PrefsCache.clear();
        QuizStore.INSTANCE.reset();
        CloudSync.refreshUi();
        CloudSync.startObserving();
        Toaster2.launch(CloudSync.ioScope, null, new TaskCoroutine(15, null), 3);
        Handler handler = AlipayPayment.mainHandler;
        String string = AppContext.getPrefs("server_store_enc").sharedPrefs.getString("username", "");
        // Covers a stored null username, so the toast never shows "null".
        String str = string != null ? string : "";
        // Syncing is cleared before onSynced runs, so the callback sees the finished state.
        this.syncingState.setValue(Boolean.FALSE);
        this.onSynced.run();
        // With no pending account items the login is only announced; otherwise study preparation
        // starts with the full set of states.
        if (((List) this.accountItems.getValue()).isEmpty()) {
            Toaster2.show("已登录：" + str);
        } else {
            Toaster2.show("已登录：" + str + "，开始整理");
            List list = this.pendingTasks;
            StudyScreenKt.prepareStudySession(list, appContext, this.syncConfig, this.wordsState, this.reviewState, this.progressState, this.syncingState, this.accountItems, this.errorState, this.countState, this.titleState, this.flagState, this.stageState, this.cursorState, this.batchState, this.offsetState, this.limitState, this.storageState, this.cacheState, this.timerState, this.retryState, this.netState, this.pageIndex, this.queueState, this.routeState, this.dataState, this.tagState, this.scoreState, this.hintState, this.modeState, this.levelState, this.sessionHandle);
        }
        return ry3.a;
    }
}
