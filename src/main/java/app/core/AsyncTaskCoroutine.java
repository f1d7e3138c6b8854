/*
 * Runs one of several short coroutine bodies chosen by the kind value, each working on up to four
 * captured values. A caller builds an instance holding its captured values. The coroutine
 * machinery then calls invoke with a scope and a continuation; invoke calls create to copy those
 * values into a fresh instance of the same kind, then runs invokeSuspend on that copy. Most bodies
 * push results or error text into Compose MutableState objects and return Unit. Kind 6 posts a
 * speech job to a cloud endpoint and the default kind writes bytes to disk, and invoke hands the
 * results of both back.
 */
package app.core;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;

public final class AsyncTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend; create carries the same kind into
     * every copy it makes.
     */
    public final int kind;
    /**
     * arg1 to arg3 hold the captured values and their runtime types depend on kind, so each body
     * casts them back; for example, kind 6 reads a TtsJobRequest from arg1 and a FloatValue from
     * arg3.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Not final: for kind 0 and the default kind, create fills it with the scope passed in, while
     * the other kinds use it for their first captured value (a Throwable, payload, state or
     * context).
     */
    public Object scope;

    /**
     * Used by create for kind 0 and the default kind; scope stays null here and create sets it
     * right after construction.
     */
    public AsyncTaskCoroutine(Object obj, Object obj2, Object obj3, Continuation continuationCallback, int i) {
        super(2, continuationCallback);
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Every kind first gets a fresh copy from create, so the instance invoke is called on never
     * runs its own body. Kind 6 and the default kind return whatever invokeSuspend returns, which
     * passes a response or a path to the caller. The other kinds return Unit no matter what
     * invokeSuspend gives back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AsyncTaskCoroutine asyncTaskCoroutine = (AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                asyncTaskCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                AsyncTaskCoroutine asyncTaskCoroutine2 = (AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                asyncTaskCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                AsyncTaskCoroutine asyncTaskCoroutine3 = (AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                asyncTaskCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                AsyncTaskCoroutine asyncTaskCoroutine4 = (AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                asyncTaskCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 4:
                AsyncTaskCoroutine asyncTaskCoroutine5 = (AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                asyncTaskCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 5:
                AsyncTaskCoroutine asyncTaskCoroutine6 = (AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                asyncTaskCoroutine6.invokeSuspend(unit6);
                return unit6;
            case 6:
                return ((AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                AsyncTaskCoroutine asyncTaskCoroutine7 = (AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                asyncTaskCoroutine7.invokeSuspend(unit7);
                return unit7;
            default:
                return ((AsyncTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies the captured values into a new instance tied to the given continuation. Only kind 0
     * and the default kind store obj, the launching scope, in scope. For every other kind obj is
     * ignored and scope carries the captured first value into the copy, so scope must already be
     * set on the instance being copied.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        switch (this.kind) {
            case 0:
                // Kind 0 (nothing builds it): the casts to PurchaseService, a class not in the first commit, are parked.
                AsyncTaskCoroutine asyncTaskCoroutine = new AsyncTaskCoroutine(this.arg1, this.arg2, this.arg3, continuationCallback, 0);
                asyncTaskCoroutine.scope = obj;
                return asyncTaskCoroutine;
            case 1:
                return new AsyncTaskCoroutine((Throwable) this.scope, (MutableState) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, continuationCallback, 1);
            case 2:
                AppContext appContext = AppContext.INSTANCE;
                return new AsyncTaskCoroutine((MutableState) this.scope, (MutableState) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, continuationCallback);
            case 3:
                return new AsyncTaskCoroutine((ResultPayload) this.scope, (MutableState) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, continuationCallback, 3);
            case 4:
                return new AsyncTaskCoroutine((CachedResponse) this.scope, (MutableState) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, continuationCallback, 4);
            case 5:
                return new AsyncTaskCoroutine((Exception) this.scope, (MutableState) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, continuationCallback, 5);
            case 6:
                return new AsyncTaskCoroutine((AppContext) this.scope, (TtsJobRequest) this.arg1, (MutableState) this.arg2, (FloatValue) this.arg3, continuationCallback, 6);
            case 7:
                AppContext appContext2 = AppContext.INSTANCE;
                return new AsyncTaskCoroutine((CoroutineScope) this.scope, (MutableState) this.arg1, (Book) this.arg2, (Action) this.arg3, continuationCallback);
            default:
                AsyncTaskCoroutine asyncTaskCoroutine2 = new AsyncTaskCoroutine((AppContext) this.arg1, (String) this.arg2, (byte[]) this.arg3, continuationCallback, 8);
                asyncTaskCoroutine2.scope = obj;
                return asyncTaskCoroutine2;
        }
    }

    /**
     * Runs the body for the current kind. Each body first passes the resumed value through
     * throwIfFailed, so a failed resume result is thrown before any state is touched. No body
     * passes this coroutine as a continuation into any call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Fallback for kind 4 when the response has no text, so the shared text state is
            // cleared to an empty string rather than set to null.
            String str = "";
            // Result holder for the default kind: null until the path is joined, then the path, or
            // an error result if any later step throws.
            Object obj2 = null;
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    StudyScreenKt.throwIfFailed(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                    CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
                    // Kind 0 (nothing builds it) launched SessionLauncher and Task jobs on a PurchaseService;
                    // none of the three is in the first commit. Its lines are parked.
                    throw new UnsupportedOperationException("AsyncTaskCoroutine kind 0");
                case 1:
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    // Failure handler: clears the flag in arg1 and the text in arg2, then shows
                    // the throwable's message, or a fixed fallback message when it has none.
                    StudyScreenKt.setHiddenFlag((MutableState) this.arg1, false);
                    ((MutableState) this.arg2).setValue("");
                    MutableState mutableState = (MutableState) this.arg3;
                    String message = ((Throwable) this.scope).getMessage();
                    if (message == null) {
                        message = "文档导入失败，请重试";
                    }
                    mutableState.setValue(message);
                    return unit;
                case 2:
                    MutableState mutableState2 = (MutableState) this.arg3;
                    MutableState mutableState3 = (MutableState) this.arg2;
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    AppContext appContext = AppContext.INSTANCE;
                    // Syncs three UI states from stored settings, writing each state only when the
                    // value read differs from the one it holds. Example: if pinned is true while
                    // the state holds false, the state becomes true and the loading flag in arg1
                    // is cleared. A change from true to false updates the state but leaves the
                    // loading flag alone.
                    boolean z2 = AppContext.getPrefs("widget").prefs.getBoolean("pinned", false);
                    MutableState mutableState4 = (MutableState) this.scope;
                    if (z2 != ((Boolean) mutableState4.getValue()).booleanValue()) {
                        mutableState4.setValue(Boolean.valueOf(z2));
                        if (z2) {
                            StudyScreenKt.setLoadingFlag((MutableState) this.arg1, false);
                        }
                    }
                    PermissionState permissionState = NoteUtils.getNotificationPermissionState();
                    // The permission state is compared with != (by reference), not equals, before
                    // it is written.
                    if (permissionState != ((PermissionState) mutableState3.getValue())) {
                        mutableState3.setValue(permissionState);
                    }
                    // The same change-only write applies to the lock-screen flag, read from its
                    // own preference group.
                    boolean z3 = AppContext.getPrefs("lock_screen").prefs.getBoolean("enabled", false);
                    if (z3 != ((Boolean) mutableState2.getValue()).booleanValue()) {
                        mutableState2.setValue(Boolean.valueOf(z3));
                    }
                    return unit;
                case 3:
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    ((MutableState) this.arg1).setValue(Boolean.FALSE);
                    ResultPayload resultPayload = (ResultPayload) this.scope;
                    String str2 = resultPayload.text;
                    if (str2 == null) {
                        MutableState mutableState5 = (MutableState) this.arg3;
                        List list = resultPayload.items;
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                        mutableState5.setValue(list);
                        return unit;
                    }
                    ((MutableState) this.arg2).setValue(str2);
                    return unit;
                case 4:
                    MutableState mutableState6 = (MutableState) this.arg2;
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    ((MutableState) this.arg1).setValue(Boolean.FALSE);
                    CachedResponse cachedResponse = (CachedResponse) this.scope;
                    CachedItem cachedItem = cachedResponse.value;
                    // Non-null value: show it, cache it with the current time as cachedAt, and
                    // blank the shared text. Null value: show nothing, drop the cache with
                    // cachedAt set to 0, and show the response text or an empty string.
                    if (cachedItem != null) {
                        mutableState6.setValue(cachedItem);
                        CachedItem cachedItem2 = ExpiringCache.cachedValue;
                        long currentTimeMillis = System.currentTimeMillis();
                        Intrinsics.checkNotNullParameter(cachedItem, "value");
                        ExpiringCache.cachedValue = cachedItem;
                        ExpiringCache.cachedAt = currentTimeMillis;
                        ExpiringCache.textState.setValue("");
                    } else {
                        mutableState6.setValue(null);
                        CachedItem cachedItem3 = ExpiringCache.cachedValue;
                        ExpiringCache.cachedValue = null;
                        ExpiringCache.cachedAt = 0L;
                        String str3 = cachedResponse.text;
                        if (str3 != null) {
                            str = str3;
                        }
                        ExpiringCache.textState.setValue(str);
                    }
                    int i = cachedResponse.seconds;
                    // A countdown is set only for a positive seconds value; zero or a negative
                    // value leaves both time states unchanged. Example: seconds 30 at time T sets
                    // nowState to T + 30000 and arg3 to about T. The 1000L makes the
                    // multiplication long, so a large second count cannot overflow int.
                    if (i > 0) {
                        CachedItem cachedItem4 = ExpiringCache.cachedValue;
                        ExpiringCache.nowState.setValue(Long.valueOf((i * 1000L) + System.currentTimeMillis()));
                        ((MutableState) this.arg3).setValue(Long.valueOf(System.currentTimeMillis()));
                    }
                    return unit;
                case 5:
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Failure handler: clears the flag in arg1 and the text in arg2, then shows
                    // the exception message, or a fixed fallback message when it has none.
                    StudyScreenKt.throwIfFailed(obj);
                    MutableState mutableState7 = (MutableState) this.arg1;
                    int i2 = TtsJobsKt.DEFAULT_INDEX;
                    mutableState7.setValue(Boolean.FALSE);
                    ((MutableState) this.arg2).setValue("");
                    MutableState mutableState8 = (MutableState) this.arg3;
                    String message2 = ((Exception) this.scope).getMessage();
                    if (message2 == null) {
                        message2 = "模型下载失败，请检查网络后重试";
                    }
                    mutableState8.setValue(message2);
                    return unit;
                case 6:
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    AppContext appContext2 = (AppContext) this.scope;
                    TtsJobRequest job = (TtsJobRequest) this.arg1;
                    String str4 = job.requestId;
                    Iterable iterable = job.texts;
                    MutableState mutableState9 = (MutableState) this.arg2;
                    int i3 = TtsJobsKt.DEFAULT_INDEX;
                    // Gender is read from the ThemeMode in arg2 when the body runs, not when the
                    // coroutine was built.
                    String str5 = ((ThemeMode) mutableState9.getValue()).gender;
                    FloatValue floatValue = (FloatValue) this.arg3;
                    // The cast truncates the rate toward zero, so 1.9 becomes 1 and -0.5 becomes
                    // 0.
                    int floatValue2 = (int) floatValue.getFloatValue();
                    ChapterRef chapterRef = job.chapter;
                    String str6 = chapterRef.bookId;
                    String str7 = chapterRef.chapterId;
                    Intrinsics.checkNotNullParameter(appContext2, "context");
                    Intrinsics.checkNotNullParameter(iterable, "texts");
                    Intrinsics.checkNotNullParameter(str7, "chapterId");
                    // Builds the request body with keys requestId, texts (an array kept in the
                    // job's text order), gender, rate, bookId and chapterId. Each put returns the
                    // same JSONObject, so the whole chain fills one object.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("requestId", str4);
                    JSONArray jSONArray = new JSONArray();
                    for (String text : (Iterable<String>) iterable) {
                        jSONArray.put(text);
                    }
                    String jSONObject2 = jSONObject.put("texts", jSONArray).put("gender", str5).put("rate", floatValue2).put("bookId", str6).put("chapterId", str7).toString();
                    Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                    // The POST response is this kind's result, and invoke passes it on unchanged.
                    return TtsCloudApi.INSTANCE.request(appContext2, "/api/tts/jobs", "POST", jSONObject2);
                case 7:
                    CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    CoroutineScope coroutineScope22 = (CoroutineScope) this.scope;
                    MutableState mutableState10 = (MutableState) this.arg1;
                    Book book = (Book) this.arg2;
                    Action action = (Action) this.arg3;
                    AppContext appContext3 = AppContext.INSTANCE;
                    // When the flag in arg1 is already set, this body returns Unit and changes
                    // nothing.
                    if (!StateFlags.isSet(mutableState10)) {
                        mutableState10.setValue(Boolean.TRUE);
                        // Kind 7 (nothing builds it) launched GenerateContinuation(book, flag, action), whose
                        // 4-argument body is not in the first commit. Its line is parked.
                        throw new UnsupportedOperationException("AsyncTaskCoroutine kind 7");
                    }
                    return unit;
                default:
                    // Writes the bytes to a file below the root directory; returns its path, or null on failure.
                    CoroutineScope coroutineScope23 = (CoroutineScope) this.scope;
                    CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    StudyScreenKt.throwIfFailed(obj);
                    AppContext appContext4 = (AppContext) this.arg1;
                    String str8 = (String) this.arg2;
                    byte[] bArr = (byte[]) this.arg3;
                    try {
                        appContext4.getClass();
                        // The target path is the child name joined under the current root
                        // directory.
                        FilePath filePath = (FilePath) AppContext.rootDir.getValue();
                        Intrinsics.checkNotNullParameter(filePath, "parent");
                        Intrinsics.checkNotNullParameter(str8, "child");
                        String path = PathUtils.join(filePath.path, str8);
                        obj2 = path;
                        Intrinsics.checkNotNullParameter(obj2, "path");
                        Intrinsics.checkNotNullParameter(bArr, "bytes");
                        File file = new File(path);
                        File parentFile = file.getParentFile();
                        // Creates any missing parent directories before the write, so a child name
                        // with subfolders can be written; a path with no parent skips this step.
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        FileIo.writeFileBytes(file, bArr);
                    } catch (Throwable th) {
                        obj2 = StudyScreenKt.toErrorResult(th);
                    }
                    // Success returns the path string and a failure result becomes null, so
                    // callers get either a path or null.
                    if (!(obj2 instanceof Failure)) {
                        return obj2;
                    }
                    return null;
            }
        } catch (Throwable th2) {
            // rethrowUnchecked never returns; the throw keyword is there only for the compiler,
            // and the original throwable escapes unchanged.
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Shared by create for kinds 1, 3, 4, 5 and 6: the first value goes into scope and the rest
     * into arg1 to arg3.
     */
    public AsyncTaskCoroutine(Object obj, Object obj2, MutableState mutableState, MutableState mutableState2, Continuation continuationCallback, int i) {
        super(2, continuationCallback);
        this.kind = i;
        this.scope = obj;
        this.arg1 = obj2;
        this.arg2 = mutableState;
        this.arg3 = mutableState2;
    }

    /**
     * Fixes kind 7; this kind keeps the scope it captured, not the one later passed to create.
     */
    public AsyncTaskCoroutine(CoroutineScope coroutineScope2, MutableState mutableState, Book book, Action action, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.kind = 7;
        AppContext appContext = AppContext.INSTANCE;
        this.scope = coroutineScope2;
        this.arg1 = mutableState;
        this.arg2 = book;
        this.arg3 = action;
    }

    /**
     * Fixes kind 2; scope holds the pinned flag state that the body compares against the stored
     * preference.
     */
    public AsyncTaskCoroutine(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.kind = 2;
        AppContext appContext = AppContext.INSTANCE;
        this.scope = mutableState;
        this.arg1 = mutableState2;
        this.arg2 = mutableState3;
        this.arg3 = mutableState4;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
