/*
 * Runs one of five coroutine bodies, chosen by stateIndex, that update Compose MutableState
 * values. The bodies copy a message into state when the selected chapter and book match, patch one
 * pending file in a list, run a sync action, perform a one-key login request over HTTP, and report
 * a recharge outcome. Each constructor fixes stateIndex and packs its arguments into the same
 * shared fields, whose meaning differs per body. invoke builds a fresh copy through create and
 * runs its body directly. Bodies 2 and 3 hand their results to another coroutine launched on a
 * scope the caller supplied.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// stateIndex picks which of the five coroutine bodies in invokeSuspend this instance runs.
public final class OneKeyLoginTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Body selector: 0 to 3 pick the matching case in invoke, create and invokeSuspend, and 4
     * falls through to their default branches; each constructor sets it once.
     */
    public final int stateIndex;
    /**
     * Not final because create for body 2 stores its scope argument here after construction. In
     * bodies 0 and 1 it holds the chapter id to match, in body 3 the login token, and in body 4 a
     * failure text where null means none was given.
     */
    public Object token;
    /**
     * Holds the message String in body 0, the PendingFile in body 1, the Action in body 2, and the
     * Function1 points callback in bodies 3 and 4.
     */
    public final Object callback;
    /**
     * Book id String in bodies 0 and 1, the CoroutineScope that results are launched on in bodies
     * 2 and 3, and the OrderResult in body 4.
     */
    public final Object username;
    /**
     * MutableState for a matching message in body 0, the Serializable outcome in body 1, a second
     * MutableState passed on in bodies 2 and 3, and the CoroutineScope for the payment path in
     * body 4.
     */
    public final Object errorState;
    /**
     * Read as the selected Chapter in bodies 0 and 1; body 4 writes its user-facing message here.
     */
    public final MutableState loginState;
    /**
     * Read as the selected BookItem in bodies 0 and 1; body 4 clears it to null on each of its
     * branches.
     */
    public final MutableState paymentState;
    /**
     * MutableState target for body 0, the PendingFile list state in body 1, a MutableState passed
     * on in bodies 2 and 3, and the RechargeOption in body 4.
     */
    public final Object userState;

    /**
     * Body 1 constructor: the MutableState parameter named callback ends up in userState and the
     * PendingFile named userState ends up in callback. create case 1 passes them back in the same
     * crossed positions, so copies keep each value in the slot invokeSuspend reads.
     */
    public OneKeyLoginTask(String token, String username, MutableState loginState, MutableState paymentState, MutableState callback, PendingFile userState, Serializable errorState, Continuation continuationCallback) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuationCallback);
        stateIndex = 1;
        this.token = token;
        this.username = username;
        this.loginState = loginState;
        this.paymentState = paymentState;
        this.userState = callback;
        this.callback = userState;
        this.errorState = errorState;
    }

    /**
     * Every branch does the same thing: it builds a new instance through create with the given
     * completion, runs its body once with Unit as the resume value, and returns Unit. Whatever
     * invokeSuspend returns is not used, and p1 only matters to create in body 2.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (stateIndex) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                OneKeyLoginTask task = (OneKeyLoginTask) create(coroutineScope, completion);
                Unit result = Unit.INSTANCE;
                task.invokeSuspend(result);
                return result;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) p1;
                Continuation completion2 = (Continuation) p2;
                OneKeyLoginTask task2 = (OneKeyLoginTask) create(coroutineScope2, completion2);
                Unit result2 = Unit.INSTANCE;
                task2.invokeSuspend(result2);
                return result2;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) p1;
                Continuation completion3 = (Continuation) p2;
                OneKeyLoginTask task3 = (OneKeyLoginTask) create(coroutineScope3, completion3);
                Unit result3 = Unit.INSTANCE;
                task3.invokeSuspend(result3);
                return result3;
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) p1;
                Continuation completion4 = (Continuation) p2;
                OneKeyLoginTask task4 = (OneKeyLoginTask) create(coroutineScope4, completion4);
                Unit result4 = Unit.INSTANCE;
                task4.invokeSuspend(result4);
                return result4;
            default:
                CoroutineScope coroutineScope5 = (CoroutineScope) p1;
                Continuation completion5 = (Continuation) p2;
                OneKeyLoginTask task5 = (OneKeyLoginTask) create(coroutineScope5, completion5);
                Unit result5 = Unit.INSTANCE;
                task5.invokeSuspend(result5);
                return result5;
        }
    }

    /**
     * Body 0 constructor: the message is kept in callback. userState receives the message when the
     * chapter and book match, and errorState receives it when it contains the fixed marker text.
     */
    public OneKeyLoginTask(String token, String username, String message, MutableState loginState, MutableState paymentState, MutableState userState, MutableState errorState, Continuation continuationCallback) {
        super(2, continuationCallback);
        stateIndex = 0;
        this.token = token;
        this.username = username;
        this.callback = message;
        this.loginState = loginState;
        this.paymentState = paymentState;
        this.userState = userState;
        this.errorState = errorState;
    }

    /**
     * Copies this instance's captured fields into a new instance of the same body by calling that
     * body's constructor, with the fields cast back to their real types. Only body 2 uses obj,
     * storing it in token so its body can read the scope that invoke passed as p1.
     */
    @Override
    public final Continuation create(Object obj, Continuation create) {
        switch (stateIndex) {
            case 0:
                return new OneKeyLoginTask((String) token, (String) username, (String) callback, loginState, paymentState, (MutableState) userState, (MutableState) errorState, create);
            case 1:
                return new OneKeyLoginTask((String) token, (String) username, loginState, paymentState, (MutableState) userState, (PendingFile) callback, (Serializable) errorState, create);
            case 2:
                AppContext appContext0 = AppContext.INSTANCE;
                OneKeyLoginTask coroutine = new OneKeyLoginTask((CoroutineScope) username, (Action) callback, loginState, paymentState, (MutableState) userState, (MutableState) errorState, create);
                coroutine.token = obj;
                return coroutine;
            case 3:
                AppContext appContext = AppContext.INSTANCE;
                return new OneKeyLoginTask((String) token, (CoroutineScope) username, (Function1) callback, loginState, paymentState, (MutableState) userState, (MutableState) errorState, create);
            default:
                AppContext appContext2 = AppContext.INSTANCE;
                return new OneKeyLoginTask((String) token, (OrderResult) username, (Function1) callback, (RechargeOption) userState, loginState, paymentState, (CoroutineScope) errorState, create);
        }
    }

    /**
     * Runs the selected body to completion with no suspension point. COROUTINE_SUSPENDED is
     * fetched but never returned, and every path returns Unit or throws. Locals cache the shared
     * fields once so each case can cast them to its own types.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.stateIndex;
            boolean noNewUser = false;
            String extraText = "";
            MutableState payment = this.paymentState;
            MutableState login = this.loginState;
            Unit unit = Unit.INSTANCE;
            Object errorValue = this.errorState;
            Object usernameValue = this.username;
            String noId = null;
            Object callbackValue = this.callback;
            Object userValue = this.userState;
            switch (kind) {
                case 0:
                    {
                        String message = (String) callbackValue;
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        StudyScreenKt.throwOnFailure(result);
                        Chapter chapter = (Chapter) login.getValue();
                        // The message is applied only when the selected chapter id equals token
                        // and the selected book id equals username. A null chapter or book
                        // compares as null here.
                        if (Intrinsics.areEqual(chapter != null ? chapter.id : null, (String) this.token)) {
                            BookItem book = (BookItem) payment.getValue();
                            if (Intrinsics.areEqual(book != null ? book.id : noId, (String) usernameValue)) {
                                ((MutableState) userValue).setValue(message);
                            }
                        }
                        // This check does not depend on the chapter and book match, so errorState
                        // can be updated even when userState is not.
                        if (TextMatcher.contains(message, "\u5206\u6790\u6210\u529f", false)) {
                            ((MutableState) errorValue).setValue(message);
                        }
                        return unit;
                    }
                case 1:
                    {
                        String fileId = ((PendingFile) callbackValue).id;
                        MutableState files = (MutableState) userValue;
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        StudyScreenKt.throwOnFailure(result);
                        Chapter chapter = (Chapter) login.getValue();
                        if (Intrinsics.areEqual(chapter != null ? chapter.id : null, (String) this.token)) {
                            BookItem book = (BookItem) payment.getValue();
                            String bookId;
                            if (book != null) {
                                bookId = book.id;
                            } else {
                                bookId = null;
                            }
                            // Unlike body 0, a missing book becomes the empty string here. For
                            // example, with no book selected and username "", the update still
                            // runs.
                            if ((bookId != null ? bookId : extraText).equals((String) usernameValue)) {
                                List current = (List) files.getValue();
                                // An empty list skips all work. Otherwise the loop below returns
                                // early when no entry has fileId, so the list is rebuilt only when
                                // at least one entry matches.
                                if (current == null || !current.isEmpty()) {
                                    Iterator iterator = current.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            return unit;
                                        }
                                    } while (!((PendingFile) iterator.next()).id.equals(fileId));
                                    Iterable items = (List) files.getValue();
                                    Serializable outcome = (Serializable) errorValue;
                                    // The new list is pre-sized via
                                    // CollectionHelpers.sizeOrDefault and keeps the original
                                    // order. It replaces every entry whose id equals fileId,
                                    // duplicates included, and adds the others unchanged.
                                    int capacity = CollectionHelpers.sizeOrDefault(items, 10);
                                    ArrayList list = new ArrayList<>(capacity);
                                    for (PendingFile file : (Iterable<PendingFile>) items) {
                                        if (file.id.equals(fileId)) {
                                            // A non-failure outcome is cast to a Pair, and its
                                            // first and second lists are copied into the file. A
                                            // kotlin.Result.Failure instead takes the copy that
                                            // passes null for both, with a different mask value.
                                            if (!(outcome instanceof kotlin.Result.Failure)) {
                                                StudyScreenKt.throwOnFailure(outcome);
                                                kotlin.Pair pair = (kotlin.Pair) outcome;
                                                file = PendingFile.copy(file, (List) pair.getFirst(), (List) pair.getSecond(), null, 2975);
                                            } else {
                                                file = PendingFile.copy(file, null, null, null, 3071);
                                            }
                                        }
                                        list.add(file);
                                    }
                                    // The rebuilt list replaces the old value in files; the old
                                    // list object is not modified.
                                    files.setValue(list);
                                }
                            }
                        }
                        return unit;
                    }
                case 2:
                    {
                        CoroutineScope ownScope = (CoroutineScope) this.token;
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        StudyScreenKt.throwOnFailure(result);
                        Action action = (Action) callbackValue;
                        Object outcome;
                        // Any Throwable from the action, not only Exception, is turned into a
                        // failure value, so the body always goes on to launch the follow-up
                        // coroutine.
                        try {
                            outcome = (SyncResult) action.invoke();
                        } catch (Throwable error) {
                            outcome = StudyScreenKt.createFailure(error);
                        }
                        // A failure is replaced by a SyncError carrying a fixed message, while a
                        // success keeps the action's SyncResult. The value launched below is
                        // therefore never a failure wrapper.
                        SyncResult syncResult = (SyncResult) (Outcome.exceptionOrNull(outcome) != null
                                ? new SyncError("\u540c\u6b65\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5") : outcome);
                        CoroutineScope uiScope = (CoroutineScope) usernameValue;
                        AppContext appContext = AppContext.INSTANCE;
                        MutableState firstState = (MutableState) userValue;
                        MutableState secondState = (MutableState) errorValue;
                        MutableState loginRef = this.loginState;
                        MutableState paymentRef = this.paymentState;
                        // The state writes happen in SuspendActionCoroutine label 3, launched in the caller's
                        // scope, not in this body.
                        CoroutineLauncher.launch(uiScope, null, new SuspendActionCoroutine((SyncState) syncResult, loginRef, paymentRef, firstState, secondState, null), 3);
                        return unit;
                    }
                case 3:
                    {
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        StudyScreenKt.throwOnFailure(result);
                        AppContext appContext = AppContext.INSTANCE;
                        String loginToken = (String) this.token;
                        Intrinsics.checkNotNullParameter(loginToken, "token");
                        // The request body is a one-field JSON object, e.g. {"token":"abc"} for
                        // token abc.
                        String body = new JSONObject().put("token", loginToken).toString();
                        Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
                        LoginResult loginResult;
                        // The labeled block lets a failed request exit straight to the launch
                        // below with a LoginFailure, skipping the status handling.
                        request: {
                            HttpResponse response;
                            try {
                                // Only Exception is caught here, and ApiClient.describeError turns
                                // it into the failure text.
                                response = ApiClient.request(appContext, "/api/auth/onekey", "POST", body, null, 20000);
                            } catch (Exception error) {
                                String message = ApiClient.describeError(error);
                                loginResult = new LoginFailure(message);
                                break request;
                            }
                            int code = response.status;
                            // Any 2xx status counts as success, e.g. 200 or 204. A status of 300
                            // or above, or below 200, takes the error-message branch.
                            if (200 <= code && code < 300) {
                                Object parsed;
                                try {
                                    String responseBody = response.body;
                                    parsed = new JSONObject(responseBody);
                                } catch (Throwable error) {
                                    parsed = StudyScreenKt.createFailure(error);
                                }
                                // A body that is not valid JSON leaves json null, which leads to
                                // an empty token and the fixed failure message below.
                                JSONObject json = (JSONObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                                String newToken;
                                if (json != null) {
                                    // org.json optString returns an empty string for a missing
                                    // key, so a response without token also ends as a
                                    // LoginFailure.
                                    newToken = json.optString("token");
                                } else {
                                    newToken = null;
                                }
                                if (newToken == null) {
                                    newToken = "";
                                }
                                if (newToken.length() == 0) {
                                    loginResult = new LoginFailure("\u670d\u52a1\u5668\u8fd4\u56de\u7684\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                } else {
                                    // Missing fields fall back to 0 points, newUser false, and an
                                    // empty username and refreshToken; only the token is required.
                                    int points = json != null ? json.optInt("points", 0) : 0;
                                    boolean newUser = json != null ? json.optBoolean("newUser", false) : noNewUser;
                                    String rawName;
                                    if (json != null) {
                                        rawName = json.optString("username");
                                    } else {
                                        rawName = null;
                                    }
                                    String userName = rawName == null ? "" : rawName;
                                    String rawRefresh;
                                    if (json != null) {
                                        rawRefresh = json.optString("refreshToken");
                                    } else {
                                        rawRefresh = null;
                                    }
                                    String refreshToken = rawRefresh == null ? "" : rawRefresh;
                                    loginResult = new LoginSuccess(newToken, userName, points, newUser, refreshToken);
                                }
                            } else {
                                String errorMessage = response.errorMessage;
                                // A blank server message is replaced by text that TextFormat.wrap
                                // builds from the status code and two fixed fragments, e.g. for
                                // 503. Otherwise the server's own message is used.
                                String message = StringChecks.isBlank(errorMessage)
                                        ? TextFormat.wrap(code, "\u4e00\u952e\u767b\u5f55\u5931\u8d25\uff08",
                                        "\uff09\uff0c\u8bf7\u6539\u7528\u5176\u5b83\u65b9\u5f0f\u767b\u5f55") : errorMessage;
                                loginResult = new LoginFailure(message);
                            }
                        }
                        CoroutineScope uiScope = (CoroutineScope) usernameValue;
                        AppContext appContext2 = AppContext.INSTANCE;
                        Function1 onPoints = (Function1) callbackValue;
                        MutableState firstState = (MutableState) userValue;
                        MutableState secondState = (MutableState) errorValue;
                        MutableState loginRef = this.loginState;
                        MutableState paymentRef = this.paymentState;
                        // The result is delivered on the caller's scope through ImportOrLogoutTask class 2,
                        // together with the onPoints callback.
                        CoroutineLauncher.launch(uiScope, null, new ImportOrLogoutTask(loginResult, onPoints, loginRef, paymentRef, firstState, secondState, null), 3);
                        return unit;
                    }
                default:
                    {
                        // Body 4 reads token as a failure text, where null means no failure was
                        // given.
                        RechargeOption option = (RechargeOption) userValue;
                        Function1 onPoints = (Function1) callbackValue;
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        StudyScreenKt.throwOnFailure(result);
                        String failure = (String) this.token;
                        // Success needs both a null failure and a non-null orderId. A null failure
                        // with a null orderId falls to the last branch and shows its fixed
                        // fallback message.
                        if (failure == null && ((OrderResult) usernameValue).orderId != null) {
                            // The balance fetch runs inside this body. When it returns null,
                            // onPoints is not called and the message carries no balance suffix.
                            Number balance = ApiClient.fetchBalance(AppContext.INSTANCE);
                            if (balance != null) {
                                onPoints.invoke(balance);
                            }
                            int points = option.points;
                            if (balance != null) {
                                // With a balance of 120, the suffix is whatever
                                // TextFormat.concat(120, fixed text) returns; extraText stays
                                // empty when concat returns null.
                                String balanceText = TextFormat.concat(balance.intValue(), "\uff0c\u4f59\u989d ");
                                if (balanceText != null) {
                                    extraText = balanceText;
                                }
                            }
                            // The message combines option.points with the optional balance suffix.
                            login.setValue("\u8d2d\u4e70\u6210\u529f\uff08\u6d4b\u8bd5\u76f4\u5145\uff09\uff1a\u5df2\u5230\u8d26 "
                                    + points + " \u79ef\u5206" + extraText);
                            payment.setValue(null);
                        } else if (Intrinsics.areEqual(failure, "\u6d4b\u8bd5\u76f4\u5145\u672a\u5f00\u542f")) {
                            payment.setValue(null);
                            CoroutineScope scope = (CoroutineScope) errorValue;
                            AppContext appContext = AppContext.INSTANCE;
                            PurchaseFlow.startPayment(onPoints, scope, payment, login, option);
                        } else {
                            payment.setValue(null);
                            login.setValue(failure == null ? "\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5" : failure);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow passes checked exceptions on unchanged instead of
            // wrapping them, since invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Body 3 constructor: token is the one-key login token, scope is where the result is
     * delivered, and callback is passed to the follow-up task as onPoints.
     */
    public OneKeyLoginTask(String token, CoroutineScope scope, Function1 callback, MutableState loginState, MutableState paymentState, MutableState userState, MutableState errorState, Continuation continuationCallback) {
        super(2, continuationCallback);
        stateIndex = 3;
        AppContext appContext = AppContext.INSTANCE;
        this.token = token;
        this.username = scope;
        this.callback = callback;
        this.loginState = loginState;
        this.paymentState = paymentState;
        this.userState = userState;
        this.errorState = errorState;
    }

    /**
     * Body 4 constructor: token is the failure text, the RechargeOption goes into userState, and
     * the scope for the payment path goes into errorState.
     */
    public OneKeyLoginTask(String token, OrderResult request, Function1 callback, RechargeOption option, MutableState loginState, MutableState paymentState, CoroutineScope scope, Continuation continuationCallback) {
        super(2, continuationCallback);
        stateIndex = 4;
        AppContext appContext = AppContext.INSTANCE;
        this.token = token;
        this.username = request;
        this.callback = callback;
        this.userState = option;
        this.loginState = loginState;
        this.paymentState = paymentState;
        this.errorState = scope;
    }

    /**
     * Body 2 constructor: token is left unset here and filled in by create; scope is where the
     * sync result is delivered.
     */
    public OneKeyLoginTask(CoroutineScope scope, Action action, MutableState loginState, MutableState paymentState, MutableState userState, MutableState errorState, Continuation continuationCallback) {
        super(2, continuationCallback);
        stateIndex = 2;
        AppContext appContext = AppContext.INSTANCE;
        this.username = scope;
        this.callback = action;
        this.loginState = loginState;
        this.paymentState = paymentState;
        this.userState = userState;
        this.errorState = errorState;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
