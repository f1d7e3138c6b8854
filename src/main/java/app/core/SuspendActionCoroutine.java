/*
 * One coroutine class carries five separate bodies, each chosen by the label its constructor
 * fixes: reporting an error and starting a sync, applying a sync outcome, requesting account
 * deletion with an entered code, applying a payment result, and recording the current page in the
 * day's study progress. Each constructor stores its arguments in five untyped slots whose meaning
 * depends on the label, so create and invokeSuspend must cast them back in the same slot order.
 * invoke clones the coroutine through create for the given continuation and runs invokeSuspend on
 * the clone. invokeSuspend then switches on the label and writes Compose state, preferences or
 * callbacks.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once by the constructor and read by invoke, create and invokeSuspend: 2 error report, 3
     * sync outcome, 4 deletion request, 5 payment result, 6 page progress.
     */
    public final int label;
    /**
     * This slot and the four below hold constructor arguments whose meaning depends on the label;
     * readers must use the slot the matching constructor wrote.
     */
    public Object subject;
    public final Object extra;
    public final Object textState;
    public final Object countState;
    public final Object flagState;


    /**
     * Label 2 takes the error whose message is shown, the loading flag to clear, the state that
     * receives the message, and the scope and state passed on to launchSync.
     */
    public SuspendActionCoroutine(Throwable error, MutableState loadingState, MutableState errorState, CoroutineScope scope, MutableState syncState, Continuation continuation) {
        super(2, continuation);
        this.label = 2;
        AppContext appContext = AppContext.a;
        this.subject = error;
        this.textState = loadingState;
        this.countState = errorState;
        this.extra = scope;
        this.flagState = syncState;
    }

    /**
     * Label 6 takes the saved page numbers, the subject id used in the preference keys, the page
     * ranges, the action run after saving, and the state holding the current page.
     */
    public SuspendActionCoroutine(ArrayList snapshot, String prevId, List progressNodes, Action markLabelsAction, MutableState numbers, Continuation continuation) {
        super(2, continuation);
        this.label = 6;
        AppContext appContext = AppContext.a;
        this.extra = snapshot;
        this.subject = prevId;
        this.countState = progressNodes;
        this.flagState = markLabelsAction;
        this.textState = numbers;
    }


    /**
     * Label 4 takes the scope that later runs the follow-up task, the state holding the entered
     * code, and three more states passed to that task unchanged.
     */
    public SuspendActionCoroutine(CoroutineScope scope, MutableState codeState, MutableState firstState, MutableState secondState, MutableState thirdState, Continuation continuation) {
        super(2, continuation);
        this.label = 4;
        AppContext appContext = AppContext.a;
        this.subject = scope;
        this.textState = codeState;
        this.countState = firstState;
        this.flagState = secondState;
        this.extra = thirdState;
    }

    /**
     * Label 5 takes the payment outcome, the callback fed the new balance, the bought option, the
     * state that receives the result text, and the state cleared for every handled outcome.
     */
    public SuspendActionCoroutine(PayResult payResult, Function1 onBalanceUpdated, RechargeOption rechargeOption, MutableState messageState, MutableState payingState, Continuation continuation) {
        super(2, continuation);
        this.label = 5;
        AppContext appContext = AppContext.a;
        this.subject = payResult;
        this.extra = onBalanceUpdated;
        this.flagState = rechargeOption;
        this.textState = messageState;
        this.countState = payingState;
    }

    /**
     * Label 3 takes the sync outcome, the syncing flag to clear, the state for the last sync time,
     * the failure flag, and the state for the status text.
     */
    public SuspendActionCoroutine(SyncState state, MutableState syncingState, MutableState lastSyncedState, MutableState failedState, MutableState messageState, Continuation continuation) {
        super(2, continuation);
        this.label = 3;
        AppContext appContext = AppContext.a;
        this.subject = state;
        this.textState = syncingState;
        this.countState = lastSyncedState;
        this.flagState = failedState;
        this.extra = messageState;
    }

    /**
     * Every branch builds a fresh copy through create with the given continuation and runs
     * invokeSuspend on that copy with Unit as the resume value. The receiver's own body is not
     * run.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                SuspendActionCoroutine suspendActionCoroutine = (SuspendActionCoroutine) create(coroutineScope2, continuation);
                suspendActionCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope22 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                SuspendActionCoroutine suspendActionCoroutine2 = (SuspendActionCoroutine) create(coroutineScope22, continuation2);
                return suspendActionCoroutine2.invokeSuspend(unit);
            case 2:
                CoroutineScope coroutineScope23 = (CoroutineScope) obj;
                Continuation continuation3 = (Continuation) obj2;
                SuspendActionCoroutine suspendActionCoroutine3 = (SuspendActionCoroutine) create(coroutineScope23, continuation3);
                suspendActionCoroutine3.invokeSuspend(unit);
                return unit;
            case 3:
                CoroutineScope coroutineScope24 = (CoroutineScope) obj;
                Continuation continuation4 = (Continuation) obj2;
                SuspendActionCoroutine suspendActionCoroutine4 = (SuspendActionCoroutine) create(coroutineScope24, continuation4);
                suspendActionCoroutine4.invokeSuspend(unit);
                return unit;
            case 4:
                CoroutineScope coroutineScope25 = (CoroutineScope) obj;
                Continuation continuation5 = (Continuation) obj2;
                SuspendActionCoroutine suspendActionCoroutine5 = (SuspendActionCoroutine) create(coroutineScope25, continuation5);
                suspendActionCoroutine5.invokeSuspend(unit);
                return unit;
            case 5:
                CoroutineScope coroutineScope26 = (CoroutineScope) obj;
                Continuation continuation6 = (Continuation) obj2;
                SuspendActionCoroutine suspendActionCoroutine6 = (SuspendActionCoroutine) create(coroutineScope26, continuation6);
                suspendActionCoroutine6.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope27 = (CoroutineScope) obj;
                Continuation continuation7 = (Continuation) obj2;
                SuspendActionCoroutine suspendActionCoroutine7 = (SuspendActionCoroutine) create(coroutineScope27, continuation7);
                suspendActionCoroutine7.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Rebuilds an instance of the same label from this one's slots, passing each slot back to the
     * constructor position it came from. The obj argument is not kept. Labels not listed,
     * including 6, fall to the default, which rebuilds the page-progress form.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.label;
        Object obj2 = this.textState;
        Object obj3 = this.flagState;
        Object obj4 = this.countState;
        Object obj5 = this.extra;
        Object obj6 = this.subject;
        switch (i) {
            case 2:
                Throwable el = (Throwable) obj6;
                MutableState mutableState4 = (MutableState) obj2;
                MutableState mutableState5 = (MutableState) obj4;
                AppContext appContext3 = AppContext.a;
                CoroutineScope coroutineScope = (CoroutineScope) obj5;
                MutableState mutableState6 = (MutableState) obj3;
                SuspendActionCoroutine suspendActionCoroutine3 = new SuspendActionCoroutine(el, mutableState4, mutableState5, coroutineScope, mutableState6, continuation);
                return suspendActionCoroutine3;
            case 3:
                AppContext appContext4 = AppContext.a;
                MutableState mutableState7 = (MutableState) obj2;
                MutableState mutableState8 = (MutableState) obj4;
                MutableState mutableState9 = (MutableState) obj3;
                SuspendActionCoroutine suspendActionCoroutine4 = new SuspendActionCoroutine((SyncState) obj6, mutableState7, mutableState8, mutableState9, (MutableState) obj5, continuation);
                return suspendActionCoroutine4;
            case 4:
                AppContext appContext5 = AppContext.a;
                CoroutineScope coroutineScope2 = (CoroutineScope) obj6;
                MutableState mutableState10 = (MutableState) obj2;
                MutableState mutableState11 = (MutableState) obj4;
                MutableState mutableState12 = (MutableState) obj3;
                SuspendActionCoroutine suspendActionCoroutine5 = new SuspendActionCoroutine(coroutineScope2, mutableState10, mutableState11, mutableState12, (MutableState) obj5, continuation);
                return suspendActionCoroutine5;
            case 5:
                PayResult payResult = (PayResult) obj6;
                AppContext appContext6 = AppContext.a;
                Function1 onBalanceUpdated = (Function1) obj5;
                RechargeOption rechargeOption = (RechargeOption) obj3;
                MutableState mutableState13 = (MutableState) obj2;
                MutableState mutableState14 = (MutableState) obj4;
                SuspendActionCoroutine suspendActionCoroutine6 = new SuspendActionCoroutine(payResult, onBalanceUpdated, rechargeOption, mutableState13, mutableState14, continuation);
                return suspendActionCoroutine6;
            default:
                // The casts mirror the label-6 constructor, which stored the snapshot in extra and
                // the subject id in subject.
                ArrayList snapshot = (ArrayList) obj5;
                AppContext appContext7 = AppContext.a;
                String prevId = (String) obj6;
                List progressNodes = (List) obj4;
                Action markLabelsAction = (Action) obj3;
                MutableState numbers = (MutableState) obj2;
                SuspendActionCoroutine suspendActionCoroutine7 = new SuspendActionCoroutine(snapshot, prevId, progressNodes, markLabelsAction, numbers, continuation);
                return suspendActionCoroutine7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any throwable from a body, checked or not, leaves unchanged through sneakyThrow, so the
        // method needs no throws clause.
        try {
            int i = this.label;
            Object obj2 = this.flagState;
            Object obj3 = this.countState;
            Object obj4 = this.extra;
            Object obj5 = this.textState;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 2:
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Every branch passes the resume value to throwIfFailed before it writes any
                    // state.
                    StudyScreenKt.throwIfFailed(obj);
                    ((MutableState) obj5).setValue(Boolean.FALSE);
                    MutableState mutableState = (MutableState) obj3;
                    // Falls back to a fixed message when the throwable has none, so the error
                    // state never receives null here.
                    String str3 = ((Throwable) this.subject).getMessage();
                    if (str3 == null) {
                        str3 = "资料解析失败，请重试";
                    }
                    mutableState.setValue(str3);
                    AppContext appContext = AppContext.a;
                    MutableState mutableState2 = (MutableState) obj2;
                    // launchSync is called last, after the loading flag and the message have both
                    // been written.
                    StudyScreenKt.launchSync(appContext, (CoroutineScope) obj4, mutableState2);
                    return unit;
                case 3:
                    MutableState lastSyncNodes = (MutableState) obj4;
                    MutableState progressNodes = (MutableState) obj2;
                    MutableState lastSyncedState = (MutableState) obj3;
                    MutableState syncStatusNodes = (MutableState) obj5;
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    // The syncing flag is cleared before the outcome is examined, so it is cleared
                    // even when the outcome is unknown and the branch throws.
                    syncStatusNodes.setValue(Boolean.FALSE);
                    MutableState mutableState3 = lastSyncNodes;
                    List list = CloudSync.storeNames;
                    AppContext appContext2 = AppContext.a;
                    // The last sync time is refreshed before the outcome is checked, so it is
                    // updated for success, failure and the two fixed statuses alike.
                    lastSyncedState.setValue(CloudSync.getLastSyncTime());
                    SyncState state = (SyncState) this.subject;
                    // Each known outcome sets the failure flag and the status text together.
                    // Success and the both-exist status clear the flag, while failure and
                    // not-logged-in set it. Success and failure take their text from the outcome;
                    // the other two use fixed text. Any other state throws NoWhenBranchException.
                    if (state instanceof SyncSuccess) {
                        StudyScreenKt.setBooleanValue(progressNodes, false);
                        mutableState3.setValue(((SyncSuccess) state).message);
                        return unit;
                    }
                    if (state instanceof SyncFailure) {
                        StudyScreenKt.setBooleanValue(progressNodes, true);
                        mutableState3.setValue(((SyncFailure) state).message);
                        return unit;
                    }
                    if (Intrinsics.areEqual(state, SyncStatus.bothExist)) {
                        StudyScreenKt.setBooleanValue(progressNodes, false);
                        mutableState3.setValue("本地与云端都有数据");
                        return unit;
                    }
                    if (Intrinsics.areEqual(state, SyncStatus.notLoggedIn)) {
                        StudyScreenKt.setBooleanValue(progressNodes, true);
                        mutableState3.setValue("未登录，无法同步");
                        return unit;
                    }
                    throw new NoWhenBranchException(0);
                case 4: {
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    AppContext appContext3 = AppContext.a;
                    // The entered code is normalized and sent as the only field, "code", of a JSON
                    // body. checkNotNullParameter throws before any request if the code state
                    // holds null.
                    String value = (String) ((MutableState) obj5).getValue();
                    Intrinsics.checkNotNullParameter(value, "code");
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("code", StringUtils.normalize(value).toString());
                    String body = jSONObject.toString();
                    Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
                    String errorText;
                    // The labelled block lets the catch jump straight to the follow-up launch with
                    // the exception's message, skipping the status mapping below.
                    request: {
                        HttpResponse response;
                        try {
                            String authToken = TokenStore.get("server_token");
                            // The old preferences are read only when the token store returns an
                            // empty token. A null read from them is treated as empty.
                            if (authToken.length() <= 0) {
                                // Move a token left in the old preferences store into the token store
                                authToken = AppContext.getPrefs("server_store_enc").prefs.getString("token", "");
                                if (authToken == null) {
                                    authToken = "";
                                }
                                // The old entry is removed only after the token has been written
                                // to the token store, so a non-empty token is never held by
                                // neither store.
                                if (authToken.length() > 0) {
                                    TokenStore.put("server_token", authToken);
                                    PrefsEditor editor = (PrefsEditor) AppContext.getPrefs("server_store_enc").edit();
                                    editor.remove("token");
                                    editor.apply();
                                }
                            }
                            // The request is sent even when both stores give an empty token; the
                            // status and error code then decide the text below.
                            response = StudyApi.requestWithAuth(appContext3, "/api/auth/delete", "POST", body, authToken, 20000);
                        } catch (Exception e) {
                            errorText = StudyApi.errorMessage(e);
                            break request;
                        }
                        errorText = response.message;
                        int i3 = response.status;
                        String errorCode = response.errorCode;
                        // Any 2xx status yields a null error text. Known codes get fixed messages.
                        // PHONE_REQUIRED keeps the server's message as it is. Any other code keeps
                        // the server's message unless it is blank, in which case a generic text
                        // carrying the status is built, e.g. status 500 puts 500 between the two
                        // fixed parts.
                        if (200 <= i3 && i3 < 300) {
                            errorText = null;
                        } else if (errorCode.equals("SMS_CODE_EXPIRED")) {
                            errorText = "验证码已过期，请重新获取";
                        } else if (errorCode.equals("INVALID_SMS_CODE")) {
                            errorText = "验证码错误，请重新输入";
                        } else if (!errorCode.equals("PHONE_REQUIRED")) {
                            if (errorCode.equals("UNAUTHORIZED") || errorCode.equals("TOKEN_INVALID")) {
                                errorText = "登录已过期，请重新登录后再试";
                            } else if (StringUtils.isBlank(errorText)) {
                                errorText = Formatter.formatWithCode(i3, "注销失败（", "），请稍后重试");
                            }
                        }
                    }
                    // The result, either a null error text or an error text, goes to
                    // ImportOrLogoutTask together with the four states, launched on the stored
                    // scope. This body writes none of those states itself.
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.subject;
                    Toaster2.launch(coroutineScope2, null, new ImportOrLogoutTask(errorText, (MutableState) obj3, (MutableState) obj2, (MutableState) obj5, (MutableState) obj4, null), 3);
                    return unit;
                }
                case 5:
                    MutableState payingNodes = (MutableState) obj5;
                    MutableState message = (MutableState) obj3;
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    PayResult payResult = (PayResult) this.subject;
                    // On success the balance is fetched again. The callback runs only when a
                    // balance comes back. The success text names the option's points, e.g. 100 for
                    // a 100-point option, and adds a balance suffix that stays empty when no
                    // balance came back or the formatter returned null.
                    if (payResult instanceof PaySuccess) {
                        Number pointsAfter = StudyApi.fetchPoints(AppContext.a);
                        if (pointsAfter != null) {
                            ((Function1) obj4).invoke(pointsAfter);
                        }
                        int i4 = ((RechargeOption) obj2).points;
                        String str5 = "";
                        if (pointsAfter != null && (str5 = Formatter.formatIntWithLabel(pointsAfter.intValue(), "，余额 ")) == null) {
                            str5 = "";
                        }
                        payingNodes.setValue("购买成功：已到账 " + i4 + " 积分" + str5);
                        message.setValue(null);
                        return unit;
                    }
                    // IDLE only clears the state passed as payingState and leaves the text as it
                    // was, while PENDING replaces the text with a fixed note. Any result that is
                    // not PaySuccess, IDLE, PENDING or PayError throws NoWhenBranchException.
                    if (payResult.equals(PayStates.IDLE)) {
                        message.setValue(null);
                        return unit;
                    }
                    if (payResult.equals(PayStates.PENDING)) {
                        message.setValue(null);
                        payingNodes.setValue("交易待确认，支付完成后积分会自动到账");
                        return unit;
                    }
                    if (!(payResult instanceof PayError)) {
                        throw new NoWhenBranchException(0);
                    }
                    // A PayError clears the same state and shows the error's own message as the
                    // text.
                    message.setValue(null);
                    payingNodes.setValue(((PayError) payResult).message);
                    return unit;
                default: {
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    MutableState currentPageState = (MutableState) obj5;
                    // Nothing is recorded, and the action is not run, unless the current page is
                    // positive and appears in the saved page list.
                    if (((Number) currentPageState.getValue()).intValue() > 0) {
                        ArrayList saved = (ArrayList) obj4;
                        Object intObj = ((Number) currentPageState.getValue()).intValue();
                        // contains compares boxed Integers by value, so the page matches a saved
                        // entry with the same number.
                        if (saved.contains(new Integer(((Number) intObj).intValue()))) {
                            AppContext appContext4 = AppContext.a;
                            String subjectId = (String) this.subject;
                            long currentTimeMillis = System.currentTimeMillis();
                            List ranges = (List) obj3;
                            int page = ((Number) currentPageState.getValue()).intValue();
                            // Progress is kept in the knowledge_progress preferences. Both the
                            // saved day and the page list are stored under keys derived from the
                            // subject id.
                            PrefsStore progressStore = Prefs.open(appContext4, "knowledge_progress");
                            long today = TimeUtils.toDayKey(currentTimeMillis);
                            Set pages;
                            // Stored pages only count when they were saved on the same day
                            if (progressStore.readLong(KnowledgeProgress.dayKey(subjectId)) == today) {
                                pages = KnowledgeProgress.parsePages(progressStore.getString(KnowledgeProgress.pagesKey(subjectId), ""));
                            } else {
                                pages = EmptySetHolder.INSTANCE;
                            }
                            // The current page is added only if some range contains it, with both
                            // bounds inclusive. The first matching range ends the search.
                            if (!ranges.isEmpty()) {
                                Iterator iterator = ranges.iterator();
                                while (iterator.hasNext()) {
                                    PageRange range = (PageRange) iterator.next();
                                    if (page <= range.last && range.first <= page) {
                                        pages = SetUtils.plus(pages, page);
                                        break;
                                    }
                                }
                            }
                            // Keep only pages that still fall inside one of the ranges
                            ArrayList kept = new ArrayList<>();
                            // E.g. with ranges 1–5 and 10–12, pages 2 and 7 stored today, and
                            // current page 11: page 11 is added, then 7 is dropped, so 2 and 11
                            // are saved. With no ranges nothing is kept, and an empty set is
                            // saved.
                            for (Object element : (Iterable) pages) {
                                int pageNumber = ((Number) element).intValue();
                                if (ranges.isEmpty()) {
                                    continue;
                                }
                                Iterator rangeIterator = ranges.iterator();
                                while (rangeIterator.hasNext()) {
                                    PageRange range = (PageRange) rangeIterator.next();
                                    if (pageNumber <= range.last && range.first <= pageNumber) {
                                        kept.add(element);
                                        break;
                                    }
                                }
                            }
                            Set keptPages = CollectionUtils.toSet(kept);
                            // The filtered set replaces the stored one under today's day key, and
                            // the action runs only after this save.
                            KnowledgeProgress.savePages(progressStore, subjectId, today, keptPages);
                            keptPages.size();
                            ((Action) obj2).run();
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked because of generic erasure, so the original throwable is thrown
     * as it is and the declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
