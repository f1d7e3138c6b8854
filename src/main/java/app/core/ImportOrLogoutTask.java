/*
 * A coroutine body that finishes one of three user actions and writes the outcome into four
 * Compose state holders owned by the caller. classId 0 reports a book import, 1 handles the reply
 * to an account deregistration request, and any other value applies a login result. Each
 * constructor fixes classId and puts that mode's inputs in subject and payload. invoke builds a
 * fresh copy through create and runs invokeSuspend on it with Unit. Every branch clears busy
 * first, and none suspends, so the work completes within that call.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImportOrLogoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The constructors set 1, 0 and 2; invoke, create and invokeSuspend all switch on it, and 2
     * reaches their default branches.
     */
    public final int classId;
    /**
     * In mode 0 this is the ArrayList of imported ChapterBundles, in mode 1 an error message that
     * is null on success, and in mode 2 the callback that receives the earned points.
     */
    public final Object payload;
    /**
     * Set false as each branch begins. The other holders take different types per mode: mode gets
     * a string in modes 0 and 2 but a Boolean in mode 1.
     */
    public final MutableState $busy$delegate;
    public final MutableState $mode$delegate;
    public final MutableState $detail$delegate;
    public final MutableState $message$delegate;
    /**
     * Holds the BookItem in mode 0 and the LoginResult in mode 2; in mode 1 it is the receiver
     * handed to create. It is not final because create assigns it after construction in mode 1.
     */
    public Object subject;

    /**
     * Builds mode 1 from the error message or null; subject stays unset until create copies the
     * receiver in.
     */
    public ImportOrLogoutTask(String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.classId = 1;
        this.payload = str;
        this.$busy$delegate = mutableState;
        this.$mode$delegate = mutableState2;
        this.$detail$delegate = mutableState3;
        this.$message$delegate = mutableState4;
    }

    /**
     * Every branch copies the task through create, runs the copy's body with Unit as the resumed
     * value, and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuationCallback = (Continuation) obj2;
        switch (i) {
            case 0: {
                ImportOrLogoutTask task = (ImportOrLogoutTask) create(coroutineScope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ImportOrLogoutTask task = (ImportOrLogoutTask) create(coroutineScope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                ImportOrLogoutTask task = (ImportOrLogoutTask) create(coroutineScope, continuationCallback);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies this task for a new continuation, keeping the mode, the inputs and all four state
     * holders. Only mode 1 stores the create argument as subject; modes 0 and 2 carry over the
     * existing subject.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        int i = this.classId;
        Object payload = this.payload;
        switch (i) {
            case 0: {
                BookItem bookItem = (BookItem) this.subject;
                ArrayList arrayList = (ArrayList) payload;
                return new ImportOrLogoutTask(bookItem, arrayList, this.$busy$delegate, this.$mode$delegate, this.$detail$delegate, this.$message$delegate, continuationCallback);
            }
            case 1: {
                String str = (String) payload;
                ImportOrLogoutTask task = new ImportOrLogoutTask(str, this.$busy$delegate, this.$mode$delegate, this.$detail$delegate, this.$message$delegate, continuationCallback);
                task.subject = obj;
                return task;
            }
            default: {
                LoginResult loginResult = (LoginResult) this.subject;
                Function1 function1 = (Function1) payload;
                return new ImportOrLogoutTask(loginResult, function1, this.$busy$delegate, this.$mode$delegate, this.$detail$delegate, this.$message$delegate, continuationCallback);
            }
        }
    }

    /**
     * Each branch passes the resumed value to throwIfFailed before touching any state, then
     * applies its mode's outcome and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        int i2 = 0;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        // Fallback account name used when the stored one comes back null.
        String str = "";
        MutableState detail = this.$detail$delegate;
        MutableState mode = this.$mode$delegate;
        MutableState busy = this.$busy$delegate;
        MutableState message = this.$message$delegate;
        switch (i) {
            case 0: {
                StudyScreenKt.throwIfFailed(obj);
                // Busy and mode are cleared first. The book's chapters then go into detail and its
                // current chapter into message, both read from ChapterStore by the book's id.
                busy.setValue(Boolean.FALSE);
                mode.setValue("");
                AppContext appContext = AppContext.INSTANCE;
                String id = ((BookItem) this.subject).id;
                detail.setValue(ChapterStore.getChapters(appContext, id));
                message.setValue(ChapterStore.getCurrentChapter(appContext, id));
                ArrayList arrayList = (ArrayList) payload;
                int size = arrayList.size();
                int index = 0;
                // Totals the items across all imported bundles; for example, bundles holding 3 and
                // 5 items make the toast read 导入成功：2 章、8 条知识点.
                while (index < size) {
                    Object item = arrayList.get(index);
                    index++;
                    i2 += ((ChapterBundle) item).items.size();
                }
                Toaster2.show("导入成功：" + arrayList.size() + " 章、" + i2 + " 条知识点");
                return unit;
            }
            case 1: {
                StudyScreenKt.throwIfFailed(obj);
                Boolean bool = Boolean.FALSE;
                busy.setValue(bool);
                String errorMessage = (String) payload;
                // A null message means the deregistration succeeded, so local account state is
                // torn down. Otherwise only the message is shown and the session is kept.
                if (errorMessage == null) {
                    mode.setValue(bool);
                    detail.setValue("");
                    // Tracks whether deleting the last account's data worked. A failure there is
                    // caught so the remaining cleanup still runs, and the toast wording reports
                    // the outcome.
                    boolean localCleared = true;
                    try {
                        // Reads the last account name from the account_scope preferences;
                        // getString can still return null, which falls back to the empty string.
                        String string = AppContext.prefs("account_scope").preferences.getString("last_account", "");
                        UserDataStore.deleteUserData(string != null ? string : str);
                    } catch (Throwable th) {
                        StudyScreenKt.toErrorResult(th);
                        localCleared = false;
                    }
                    // These steps run whether or not the data deletion failed: sync is
                    // disconnected, both server tokens are removed, the auth method and password
                    // flag are erased, widgets refresh, and the session resets.
                    CloudSync.disconnect();
                    TokenStore.remove("server_token");
                    TokenStore.remove("server_refresh_token");
                    PrefsEditor prefsEditor = AppContext.prefs("server_store_enc").edit();
                    prefsEditor.remove("auth_method");
                    prefsEditor.remove("password_set");
                    prefsEditor.apply();
                    QuizWidgetState.refreshWidgets();
                    SessionManager.reset();
                    Toaster2.show(localCleared ? "账号已注销，本机数据已清除" : "账号已注销，本机数据清除失败");
                } else {
                    message.setValue(errorMessage);
                }
                return unit;
            }
            default: {
                StudyScreenKt.throwIfFailed(obj);
                Boolean bool = Boolean.FALSE;
                busy.setValue(bool);
                LoginResult loginResult = (LoginResult) this.subject;
                // There are three outcomes: success stores the account, failure shows its message,
                // and any other LoginResult type throws FontLoader(0).
                if (loginResult instanceof LoginSuccess) {
                    LoginSuccess loginSuccess = (LoginSuccess) loginResult;
                    String name = loginSuccess.name;
                    // A blank name is replaced by 手机用户, so the account is never switched to or
                    // saved under a blank name.
                    if (StringUtils.isBlank(name)) {
                        name = "手机用户";
                    }
                    UserDataStore.switchAccount(name);
                    AuthUtils.saveAccount(name, loginSuccess.token, loginSuccess.refreshToken);
                    AuthUtils.resetLockState();
                    AuthUtils.saveAuthMethod("onekey");
                    // password_set is written false through the SharedPreferences.Editor that the
                    // wrapper holds, then the wrapper applies the edit.
                    PrefsEditorImpl prefsEditor = (PrefsEditorImpl) AppContext.prefs("server_store_enc").edit();
                    ((SharedPreferences.Editor) prefsEditor.editor).putBoolean("password_set", false);
                    prefsEditor.apply();
                    // mode records one-key login and detail becomes false; after the widget
                    // refresh, message is emptied so an earlier error disappears.
                    mode.setValue("onekey");
                    detail.setValue(bool);
                    QuizWidgetState.refreshWidgets();
                    message.setValue("");
                    Function1 onLoggedIn = (Function1) payload;
                    int points = loginSuccess.points;
                    // The points from the login result reach the caller's callback last, after all
                    // state has been updated.
                    onLoggedIn.invoke(new Integer(points));
                } else {
                    if (!(loginResult instanceof LoginFailure)) {
                        throw new FontLoader(0);
                    }
                    message.setValue(((LoginFailure) loginResult).message);
                }
                return unit;
            }
        }
    }

    /**
     * Builds mode 0 from the imported book and its chapter bundles.
     */
    public ImportOrLogoutTask(BookItem bookItem, ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.classId = 0;
        this.subject = bookItem;
        this.payload = arrayList;
        this.$busy$delegate = mutableState;
        this.$mode$delegate = mutableState2;
        this.$detail$delegate = mutableState3;
        this.$message$delegate = mutableState4;
    }

    /**
     * Builds mode 2 from a login result and the callback that takes its points.
     */
    public ImportOrLogoutTask(LoginResult loginResult, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.classId = 2;
        this.subject = loginResult;
        this.payload = function1;
        this.$busy$delegate = mutableState;
        this.$mode$delegate = mutableState2;
        this.$detail$delegate = mutableState3;
        this.$message$delegate = mutableState4;
    }
}
