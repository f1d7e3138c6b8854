/*
 * Login completion callback that takes an Integer and stores it. It then restarts cloud sync on a
 * cleared local cache and reports the signed-in user. Most captured states are held only to be
 * forwarded to StudyScreenKt.prepareStudySession, which runs only when accountItems holds a
 * non-empty list. Each call sets loadingState and syncingState to false and runs onSynced before
 * showing the message and before any session preparation.
 */
package app.core;

import android.os.Handler;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LoginSyncHandler implements Function1 {
    /**
     * Run after the sync restart and before the login message.
     */
    public final Action onSynced;
    public final MutableState pageIndex;
    public final MutableState loadingState;
    public final MutableState syncingState;
    public final MutableState accountItems;
    /**
     * Passed unchanged to prepareStudySession as its first argument.
     */
    public final List pendingTasks;
    public final CoroutineScope syncConfig;
    public final MutableState wordsState;
    public final MutableState reviewState;
    public final MutableState progressState;
    public final MutableState errorState;
    public final MutableState countState;
    public final MutableState titleState;
    public final MutableState flagState;
    public final MutableState stageState;
    public final MutableState cursorState;
    public final MutableState batchState;
    public final MutableState offsetState;
    public final MutableState limitState;
    public final MutableState storageState;
    public final MutableState cacheState;
    public final MutableState timerState;
    public final MutableState retryState;
    public final MutableState netState;
    public final MutableState queueState;
    public final MutableState routeState;
    public final MutableState dataState;
    public final MutableState tagState;
    public final MutableState scoreState;
    public final MutableState hintState;
    public final MutableState modeState;
    public final MutableState levelState;
    public final PlanInput sessionHandle;

    public LoginSyncHandler(Action onSynced, MutableState pageIndex, MutableState loadingState, MutableState syncingState, MutableState accountItems, List pendingTasks, CoroutineScope syncConfig, MutableState wordsState, MutableState reviewState, MutableState progressState, MutableState errorState, MutableState countState, MutableState titleState, MutableState flagState, MutableState stageState, MutableState cursorState, MutableState batchState, MutableState offsetState, MutableState limitState, MutableState storageState, MutableState cacheState, MutableState timerState, MutableState retryState, MutableState netState, MutableState queueState, MutableState routeState, MutableState dataState, MutableState tagState, MutableState scoreState, MutableState hintState, MutableState modeState, MutableState levelState, PlanInput sessionHandle) {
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

    /**
     * Receives the new points value as an Integer. It is stored both through Points.setPoints and
     * in pageIndex before any sync work starts.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AppContext appContext = AppContext.INSTANCE;
        Integer points = (Integer) obj;
        Points.setPoints(appContext, points);
        this.pageIndex.setValue(points);
        this.loadingState.setValue(Boolean.FALSE);
        CurrentScope coroutineJob = CloudSync.syncJob;
        // A running sync job is cancelled and the field is cleared. A null job is skipped, so a
        // login with no sync in progress passes straight through.
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        CloudSync.syncJob = null;
        // Observation is stopped before the cache and quiz store are reset and is restarted only
        // afterwards, so the reset happens while nothing is observing.
        CloudSync.stopObserving();
        PrefsCache.clear();
        QuizStore.INSTANCE.reset();
        CloudSync.refreshUi();
        CloudSync.startObserving();
        Toaster2.launch(CloudSync.ioScope, null, new TaskCoroutine(15, null), 3);
        Handler handler = AlipayPayment.mainHandler;
        // The username is read from the server_store_enc preferences. The null check below turns a
        // missing value into an empty string, so the message never shows null.
        String string = AppContext.getPrefs("server_store_enc").sharedPrefs.getString("username", "");
        String str = string != null ? string : "";
        this.syncingState.setValue(Boolean.FALSE);
        this.onSynced.run();
        // An empty account list shows only the logged-in message. Otherwise the message adds that
        // sorting has begun, and a study session is prepared with every captured state.
        if (((List) this.accountItems.getValue()).isEmpty()) {
            Toaster2.show("已登录：" + str);
        } else {
            Toaster2.show("已登录：" + str + "，开始整理");
            List list = this.pendingTasks;
            // The arguments follow prepareStudySession's order, which differs from the field
            // order: syncingState, accountItems and pageIndex sit at other positions.
            StudyScreenKt.prepareStudySession(list, appContext, this.syncConfig, this.wordsState, this.reviewState, this.progressState, this.syncingState, this.accountItems, this.errorState, this.countState, this.titleState, this.flagState, this.stageState, this.cursorState, this.batchState, this.offsetState, this.limitState, this.storageState, this.cacheState, this.timerState, this.retryState, this.netState, this.pageIndex, this.queueState, this.routeState, this.dataState, this.tagState, this.scoreState, this.hintState, this.modeState, this.levelState, this.sessionHandle);
        }
        return Unit.INSTANCE;
    }
}
