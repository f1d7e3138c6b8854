/*
 * Keeps the signed-in user's local preference stores in step with a remote sync server.
 * readLocalStores and buildSnapshot turn the stores into one blob, which is pushed with the last
 * known server version as baseVersion. A 409 answer is saved as a conflict record in
 * cloud_sync_meta, and that record stops autoSync and the disconnect push until sync() pulls again
 * and clears it. sync() pulls first: a non-blank cloud blob is written into the local stores by
 * importRemote, and otherwise local data is uploaded. The base version, last sync time and
 * conflict are kept per user under keys ending in the user store suffix.
 */
package app.core;

import android.content.SharedPreferences;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result.Failure;

public abstract class CloudSync {
    /**
     * The stores that are read, observed and accepted on import; importRemote skips any store name
     * in a cloud blob that is not in this list.
     */
    public static final List storeNames = CoreUtils.listOf(new String[]{"book_store", "quiz_store", "study_plan", "xuexi_practice", "knowledge_progress", "chapter_view_store", "big_questions"});
    public static final StoreRegistry storeRegistry = StoreRegistry.INSTANCE;
    /**
     * Key prefixes removed only from book_store when it is read for upload, so keys such as
     * "images_cover1" never leave the device.
     */
    public static final List excludedPrefixes = CoreUtils.listOf(new String[]{"images_", "pending_files_"});
    /**
     * ioScope runs the disconnect push and start()'s task; mainScope runs refreshUi's task.
     */
    public static final AppScope ioScope = StudyScreenKt.withCoroutineContext(NoteUtils.plusContext(QuizComposeUtilsKt.createEmptyTag(), IoDispatcher.INSTANCE));
    public static final AppScope mainScope = StudyScreenKt.withCoroutineContext(NoteUtils.plusContext(QuizComposeUtilsKt.createEmptyTag(), MainDispatcher.INSTANCE));
    /**
     * The readers now registered with prefListener. startObserving treats a non-empty list for the
     * same userKey as "already observing", and stopObserving replaces the list rather than
     * clearing it.
     */
    public static ArrayList listeners = new ArrayList<>();
    /**
     * Suffix of the user being observed; stopObserving resets it to null, and startObserving sets
     * it only after that reset.
     */
    public static String userKey;
    public static volatile AppContext appContext;
    /**
     * True only while importRemote writes remote values, and reset in a finally block so an
     * exception cannot leave it raised.
     */
    public static volatile boolean importing;
    public static volatile boolean syncing;
    /**
     * Cancelled and set to null by disconnect.
     */
    public static CurrentScope syncJob;
    /**
     * One shared listener instance, so the object passed to registerListener is the same one later
     * passed to unregisterListener.
     */
    public static final Binding prefListener = new Binding(23);

    /**
     * Pushes local data in the background without reporting back. Each guard returns silently:
     * sync disabled, no user, a stored conflict, no snapshot, a user mismatch, a blob that is too
     * large, or no token.
     */
    public static void autoSync(AppContext appContext2) {
        if (!Points.isEnabled(appContext2)) {
            return;
        }
        String userStoreSuffix = UserDataStore.userStoreSuffix(appContext2);
        if (userStoreSuffix == null) {
            return;
        }
        // While a conflict is stored, pushing again with the old base version would only produce
        // another 409, so nothing is sent until sync() clears it.
        if (getConflict(appContext2) != null) {
            return;
        }
        PackedData buildSnapshot2 = buildSnapshot(appContext2);
        if (buildSnapshot2 == null) {
            return;
        }
        String str3 = buildSnapshot2.blob;
        // buildSnapshot looks up the user suffix a second time, and the push goes ahead only when
        // StudyApi.equalsNonEmpty accepts that accountKey against the suffix read above.
        if (!StudyApi.equalsNonEmpty(userStoreSuffix, buildSnapshot2.accountKey)) {
            return;
        }
        if (StudyApi.isTooLarge(str3)) {
            return;
        }
        // Token lookup, repeated in sync and disconnect. TokenStore is tried first; if it is
        // empty, the legacy "token" in server_store_enc is read and handed to
        // PrefsMigration.moveToken, then the legacy key is removed, so the next call finds the
        // token in TokenStore.
        String str4 = TokenStore.get("server_token");
        if (str4.length() <= 0) {
            str4 = AppContext.getPrefs("server_store_enc").preferences.getString("token", "");
            if (str4 == null) {
                str4 = "";
            }
            if (str4.length() > 0) {
                PrefsEditor editPrefs = (PrefsEditor) PrefsMigration.moveToken("server_token", str4, "server_store_enc");
                editPrefs.remove("token");
                editPrefs.apply();
            }
        }
        if (str4.length() == 0) {
            return;
        }
        // The base version is the last server version this device recorded for the user, 0 if
        // none. The push result decides what is stored next.
        PushResult pushRemote = pushRemoteInternal(appContext2, str4, getBaseVersion(appContext2, userStoreSuffix), str3);
        if (pushRemote instanceof PushVersion) {
            // A successful push makes the returned version the new base, so the next push builds
            // on it.
            saveBaseVersion(appContext2, userStoreSuffix, ((PushVersion) pushRemote).version);
            saveLastSyncTime(appContext2, userStoreSuffix, System.currentTimeMillis());
            return;
        }
        if (pushRemote instanceof PushConflict) {
            saveConflict(appContext2, userStoreSuffix, new ServerSnapshot(((PushConflict) pushRemote).version, ((PushConflict) pushRemote).updatedAt, ((PushConflict) pushRemote).blob));
            return;
        }
        // PushError is dropped with no retry or message; any other PushResult subtype throws.
        if (!(pushRemote instanceof PushError)) {
            throw new FontLoader(0);
        }
    }

    /**
     * Returns null when there is no user or when reading or serializing throws, because every
     * Throwable is turned into a Failure.
     */
    public static PackedData buildSnapshot(AppContext appContext2) {
        Object packedData;
        try {
            String userStoreSuffix = UserDataStore.userStoreSuffix(appContext2);
            if (userStoreSuffix == null) {
                return null;
            }
            SyncSnapshot syncSnapshotReadLocalStores = readLocalStores(appContext2, userStoreSuffix);
            String serializeStores = AppUtils2.serializeStores(syncSnapshotReadLocalStores);
            Iterable iterable = (Iterable) syncSnapshotReadLocalStores.stores.values();
            boolean z = false;
            // hasData becomes true as soon as one store map is non-empty. With all seven stores
            // empty it stays false, and sync() then skips the upload.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (!((Map) it.next()).isEmpty()) {
                        z = true;
                        break;
                    }
                }
            }
            packedData = new PackedData(userStoreSuffix, serializeStores, z);
        } catch (Throwable th) {
            packedData = StudyScreenKt.toErrorResult(th);
        }
        return (PackedData) (packedData instanceof Failure ? null : packedData);
    }

    /**
     * Returns 0 when no version is stored for this user or when reading the preferences throws.
     */
    public static long getBaseVersion(AppContext appContext2, String str) {
        Object baseVersion;
        try {
            SharedPreferencesStore prefs = AppContext.getPrefs("cloud_sync_meta");
            baseVersion = prefs.preferences.getLong("base_version_".concat(str), 0L);
        } catch (Throwable th) {
            baseVersion = StudyScreenKt.toErrorResult(th);
        }
        Long fallback = 0L;
        return ((Number) (baseVersion instanceof Failure ? fallback : baseVersion)).longValue();
    }

    /**
     * Works on the current app instance. Returns 0 when no user is signed in, when this user has
     * never synced, or when the read fails.
     */
    public static long getLastSyncTime() {
        String userStoreSuffix = UserDataStore.userStoreSuffix(AppContext.instance);
        if (userStoreSuffix == null) {
            return 0L;
        }
        Object lastSyncTime;
        try {
            SharedPreferencesStore prefs = AppContext.getPrefs("cloud_sync_meta");
            lastSyncTime = prefs.preferences.getLong("last_sync_at_".concat(userStoreSuffix), 0L);
        } catch (Throwable th) {
            lastSyncTime = StudyScreenKt.toErrorResult(th);
        }
        Long fallback = 0L;
        return ((Number) (lastSyncTime instanceof Failure ? fallback : lastSyncTime)).longValue();
    }

    /**
     * Two steps, each of which yields null on failure: read the stored conflict string, then parse
     * it. A missing "version" or "updatedAt" reads as 0, and a JSON null or missing "blob" becomes
     * a null blob.
     */
    public static ServerSnapshot getConflict(AppContext appContext2) {
        String userStoreSuffix = UserDataStore.userStoreSuffix(appContext2);
        if (userStoreSuffix == null) {
            return null;
        }
        Object storedConflict;
        try {
            SharedPreferencesStore prefs = AppContext.getPrefs("cloud_sync_meta");
            storedConflict = prefs.preferences.getString("conflict_".concat(userStoreSuffix), null);
        } catch (Throwable th) {
            storedConflict = StudyScreenKt.toErrorResult(th);
        }
        String str = (String) (storedConflict instanceof Failure ? null : storedConflict);
        if (str == null) {
            return null;
        }
        Object serverSnapshot;
        try {
            JSONObject jSONObject = new JSONObject(str);
            serverSnapshot = new ServerSnapshot(jSONObject.optLong("version"), jSONObject.optLong("updatedAt"), jSONObject.isNull("blob") ? null : jSONObject.optString("blob"));
        } catch (Throwable th2) {
            serverSnapshot = StudyScreenKt.toErrorResult(th2);
        }
        return (ServerSnapshot) (serverSnapshot instanceof Failure ? null : serverSnapshot);
    }

    /**
     * Registers prefListener on every store in storeNames for the current user. It does nothing
     * when that user is already observed with a non-empty listener list.
     */
    public static void startObserving() {
        AppContext appContext2 = AppContext.instance;
        String userStoreSuffix = UserDataStore.userStoreSuffix(appContext2);
        if (userStoreSuffix == null) {
            return;
        }
        if (Objects.equals(userKey, userStoreSuffix) && !listeners.isEmpty()) {
            return;
        }
        // Unregisters the previous user's readers first; stopObserving also sets userKey to null,
        // which is why userKey is assigned afterwards.
        stopObserving();
        appContext = appContext2;
        userKey = userStoreSuffix;
        Iterator it = storeNames.iterator();
        while (it.hasNext()) {
            PrefsReader prefs = UserDataStore.userPrefs(appContext2, (String) it.next());
            prefs.registerListener(prefListener);
            listeners.add(prefs);
        }
    }

    /**
     * Each unregister is wrapped on its own, so one failing reader does not stop the rest from
     * being detached.
     */
    public static void stopObserving() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            try {
                ((PrefsReader) it.next()).unregisterListener(prefListener);
            } catch (Throwable th) {
                StudyScreenKt.toErrorResult(th);
            }
        }
        listeners = new ArrayList<>();
        userKey = null;
    }

    public static void refreshUi() {
        Toaster2.launch(mainScope, null, new TaskCoroutine(2, null, 12), 3);
    }

    /**
     * User-triggered sync that pulls before it pushes. It returns SyncState.IDLE when there is no
     * user or no token, and SyncFailure with the pull's message when the pull fails.
     */
    public static SyncOutcome sync() {
        AppContext appContext2 = AppContext.instance;
        SyncState syncState = SyncState.IDLE;
        String userStoreSuffix = UserDataStore.userStoreSuffix(appContext2);
        if (userStoreSuffix == null) {
            return syncState;
        }
        String str2 = TokenStore.get("server_token");
        if (str2.length() <= 0) {
            str2 = AppContext.getPrefs("server_store_enc").preferences.getString("token", "");
            if (str2 == null) {
                str2 = "";
            }
            if (str2.length() > 0) {
                PrefsEditor editPrefs = (PrefsEditor) PrefsMigration.moveToken("server_token", str2, "server_store_enc");
                editPrefs.remove("token");
                editPrefs.apply();
            }
        }
        if (str2.length() == 0) {
            return syncState;
        }
        PullResult pullRemoteInternal = pullRemoteInternal(str2);
        if (pullRemoteInternal instanceof FailedResult) {
            return new SyncFailure(((FailedResult) pullRemoteInternal).message);
        }
        if (!(pullRemoteInternal instanceof PullSuccess)) {
            throw new FontLoader(0);
        }
        // A successful pull supersedes any stored conflict. The pulled version and the current
        // time are recorded before the import, so they are saved even if the import writes
        // nothing.
        clearConflict(userStoreSuffix);
        long j = ((PullSuccess) pullRemoteInternal).version;
        String str3 = ((PullSuccess) pullRemoteInternal).blob;
        saveBaseVersion(appContext2, userStoreSuffix, j);
        saveLastSyncTime(appContext2, userStoreSuffix, System.currentTimeMillis());
        // A non-blank cloud blob wins: it is imported over the local stores. Local keys that are
        // absent from the blob are kept, because the import only puts values and never removes
        // keys.
        if (str3 != null && !StringUtils.isBlank(str3)) {
            importRemote(str3);
            return new SyncSuccess("已把云端数据导入到本机");
        }
        // The cloud is empty: upload the local data if there is any.
        PackedData buildSnapshot2 = buildSnapshot(appContext2);
        // Uploads only when local data exists and sync is enabled, with the just-pulled version as
        // the base. For example, version 0 and an empty blob push the local snapshot with
        // baseVersion 0.
        if (buildSnapshot2 != null && buildSnapshot2.hasData && Points.isEnabled(appContext2)) {
            return pushAndSave(userStoreSuffix, str2, j, buildSnapshot2.blob);
        }
        return new SyncSuccess("云端还没有数据");
    }

    /**
     * The final push runs only when a user is signed in, no conflict is stored and a token is
     * found. It is launched on ioScope and not stored in syncJob, so the syncJob cancellation
     * below does not stop it.
     */
    public static void disconnect() {
        AppContext appContext2 = AppContext.instance;
        String userStoreSuffix = UserDataStore.userStoreSuffix(appContext2);
        if (userStoreSuffix != null && getConflict(appContext2) == null) {
            String str = TokenStore.get("server_token");
            if (str.length() <= 0) {
                str = AppContext.getPrefs("server_store_enc").preferences.getString("token", "");
                if (str == null) {
                    str = "";
                }
                if (str.length() > 0) {
                    PrefsEditor editPrefs = (PrefsEditor) PrefsMigration.moveToken("server_token", str, "server_store_enc");
                    editPrefs.remove("token");
                    editPrefs.apply();
                }
            }
            if (str.length() != 0) {
                long baseVersion = getBaseVersion(appContext2, userStoreSuffix);
                BookInfoLoader bookInfoLoader = new BookInfoLoader(userStoreSuffix, str, baseVersion, null);
                Toaster2.launch(ioScope, null, bookInfoLoader, 3);
            }
        }
        // Observation is stopped and syncJob is cancelled whether or not the final push was
        // started.
        CurrentScope currentScope = syncJob;
        if (currentScope != null) {
            currentScope.cancel(null);
        }
        syncJob = null;
        stopObserving();
    }

    /**
     * GET of the pull endpoint. A RequestException with a non-blank message passes that message
     * on; any other exception, or a blank message, gives the generic retry message.
     */
    public static PullResult pullRemoteInternal(String str) {
        AppContext appContext2 = AppContext.instance;
        String message = null;
        RawResponse rawResponseRequest;
        try {
            rawResponseRequest = request(appContext2, "/api/v1/sync/pull", "GET", null, str);
        } catch (Exception e) {
            if (e instanceof RequestException) {
                String errorMessage = e.getMessage();
                if (errorMessage != null && !StringUtils.isBlank(errorMessage)) {
                    message = errorMessage;
                }
                if (message == null) {
                    message = "同步失败，请稍后重试";
                }
            } else {
                message = "同步失败，请稍后重试";
            }
            return new FailedResult(message);
        }
        int i = rawResponseRequest.status;
        // A 2xx body is read as version, updatedAt and blob, with numbers defaulting to 0 and a
        // JSON null blob becoming null. A body that is not JSON becomes the "abnormal data"
        // failure.
        if (200 <= i && i < 300) {
            Object pullResult;
            try {
                JSONObject jSONObject = new JSONObject(rawResponseRequest.body);
                long version = jSONObject.optLong("version", 0L);
                long updatedAt = jSONObject.optLong("updatedAt", 0L);
                String blob = !jSONObject.isNull("blob") ? jSONObject.optString("blob") : null;
                pullResult = new PullSuccess(version, updatedAt, blob);
            } catch (Throwable th) {
                pullResult = StudyScreenKt.toErrorResult(th);
            }
            return (PullResult) (ResultUtils.exceptionOrNull(pullResult) != null ? new FailedResult("云端返回的数据异常，请稍后重试") : pullResult);
        }
        // 401 gives the login-expired message. Any other non-2xx status is built into the message
        // by Formatter.concat, for example 503 produces the pull-failed text carrying 503.
        String failure = i == 401
                ? "登录已过期，请重新登录后再同步"
                : Formatter.concat(i, "拉取云端数据失败（", "），请稍后重试");
        return new FailedResult(failure);
    }

    /**
     * POSTs {"baseVersion": j, "blob": str2} and maps the reply onto PushVersion, PushConflict or
     * PushError. A JSONException while building the payload is rethrown unchecked through
     * sneakyThrow.
     */
    public static PushResult pushRemoteInternal(AppContext appContext2, String str, long j, String str2) {
        String payload;
        try {
            payload = new JSONObject().put("baseVersion", j).put("blob", str2).toString();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        // Holds the error text for both the exception path, which returns at once, and the non-2xx
        // path further down; only one of them fills it.
        String strOptString = null;
        RawResponse rawResponseRequest;
        try {
            rawResponseRequest = request(appContext2, "/api/v1/sync/push", "POST", payload, str);
        } catch (Exception e) {
            if (e instanceof RequestException) {
                String message = e.getMessage();
                if (message != null && !StringUtils.isBlank(message)) {
                    strOptString = message;
                }
                if (strOptString == null) {
                    strOptString = "同步失败，请稍后重试";
                }
            } else {
                strOptString = "同步失败，请稍后重试";
            }
            return new PushError(strOptString);
        }
        int i = rawResponseRequest.status;
        String str3 = rawResponseRequest.body;
        // A 2xx reply whose body lacks a version, or is not JSON, gives PushVersion(0). That 0 is
        // then saved as the base version.
        if (200 <= i && i < 300) {
            Object versionResult;
            try {
                versionResult = new JSONObject(str3).optLong("version", 0L);
            } catch (Throwable th) {
                versionResult = StudyScreenKt.toErrorResult(th);
            }
            Long fallback = 0L;
            return new PushVersion(((Number) (versionResult instanceof Failure ? fallback : versionResult)).longValue());
        }
        // 409 means the server holds a newer copy; its version, updatedAt and blob come back so
        // the caller can store them as a conflict. If that body cannot be parsed, the result is a
        // PushError instead.
        if (i == 409) {
            Object snapshotResult;
            try {
                JSONObject jSONObject = new JSONObject(str3);
                long version = jSONObject.optLong("version", 0L);
                long updatedAt = jSONObject.optLong("updatedAt", 0L);
                String blob = jSONObject.isNull("blob") ? null : jSONObject.optString("blob");
                snapshotResult = new ServerSnapshot(version, updatedAt, blob);
            } catch (Throwable th) {
                snapshotResult = StudyScreenKt.toErrorResult(th);
            }
            ServerSnapshot serverSnapshot = (ServerSnapshot) (snapshotResult instanceof Failure ? null : snapshotResult);
            return serverSnapshot != null ? new PushConflict(serverSnapshot.version, serverSnapshot.updatedAt, serverSnapshot.blob) : new PushError("同步冲突，但服务端返回的数据异常");
        }
        if (i == 401) {
            return new PushError("登录已过期，请重新登录后再同步");
        }
        // For other statuses, the server's non-blank "message" field is preferred, and otherwise a
        // message is built from the status code.
        Object messageResult;
        try {
            messageResult = new JSONObject(str3).optString("message");
        } catch (Throwable th) {
            messageResult = StudyScreenKt.toErrorResult(th);
        }
        String str4 = (String) (messageResult instanceof Failure ? null : messageResult);
        if (str4 != null && !StringUtils.isBlank(str4)) {
            strOptString = str4;
        }
        if (strOptString == null) {
            strOptString = Formatter.concat(i, "上传数据失败（", "），请稍后重试");
        }
        return new PushError(strOptString);
    }

    /**
     * Same result handling as autoSync, but the outcome is returned. Success saves the base
     * version and time, a conflict is stored and returns SyncState.CONFLICT, and a PushError
     * becomes SyncFailure.
     */
    public static SyncOutcome pushAndSave(String str, String str2, long j, String str3) {
        AppContext appContext2 = AppContext.instance;
        PushResult pushResult = pushRemoteInternal(appContext2, str2, j, str3);
        if (pushResult instanceof PushVersion) {
            saveBaseVersion(appContext2, str, ((PushVersion) pushResult).version);
            saveLastSyncTime(appContext2, str, System.currentTimeMillis());
            return new SyncSuccess("已同步");
        }
        if (pushResult instanceof PushConflict) {
            PushConflict pushConflict = (PushConflict) pushResult;
            saveConflict(appContext2, str, new ServerSnapshot(pushConflict.version, pushConflict.updatedAt, pushConflict.blob));
            return SyncState.CONFLICT;
        }
        if (!(pushResult instanceof PushError)) {
            throw new FontLoader(0);
        }
        return new SyncFailure(((PushError) pushResult).message);
    }

    // Writes one imported value, skipping types that preferences cannot hold.
    public static void putPrefValue(PrefsEditor preferencesEdit, String str, Object value) {
        if (value instanceof String) {
            preferencesEdit.putString(str, (String) value);
            return;
        }
        // Elements that are not Strings are dropped, so a decoded set {"a", 3} is written as
        // {"a"}.
        if (value instanceof Set) {
            Iterable iterable = (Iterable) value;
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : iterable) {
                if (obj instanceof String) {
                    arrayList.add(obj);
                }
            }
            preferencesEdit.putStringSet(str, CollectionJoins.toSet(arrayList));
            return;
        }
        if (value instanceof Integer) {
            // This editor's putInt takes the value before the key, unlike the other put methods
            // here.
            preferencesEdit.putInt(((Number) value).intValue(), str);
            return;
        }
        if (value instanceof Long) {
            preferencesEdit.putLong(str, ((Number) value).longValue());
            return;
        }
        if (value instanceof Float) {
            preferencesEdit.putFloat(str, ((Number) value).floatValue());
            return;
        }
        // Values of any other type, such as Double, are skipped without writing anything.
        if (value instanceof Boolean) {
            preferencesEdit.putBoolean(str, (Boolean) value);
        }
    }

    /**
     * Builds a store-name to key/value map in storeNames order, reading preferences named store +
     * "_" + suffix (for suffix "u1", "quiz_store_u1"). Null keys or values are left out. A store
     * whose read throws still appears, as an empty map.
     */
    public static SyncSnapshot readLocalStores(AppContext appContext2, String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (String str2 : (List<String>) storeNames) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
            try {
                LinkedHashMap all = (LinkedHashMap) AppContext.getPrefs(str2 + "_" + str).getAll();
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (key != null && value != null) {
                        linkedHashMap2.put(key, value);
                    }
                }
            } catch (Throwable th) {
                StudyScreenKt.toErrorResult(th);
            }
            if (Objects.equals(str2, "book_store")) {
                // Local file references are not synced.
                LinkedHashMap filtered = new LinkedHashMap<>();
                entries:
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    String str3 = (String) entry.getKey();
                    List list = excludedPrefixes;
                    // A key is dropped as soon as it starts with any excluded prefix; the labelled
                    // continue skips putting it into the filtered map.
                    if (list == null || !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (ByteUtils.startsWith(str3, (String) it.next(), false)) {
                                continue entries;
                            }
                        }
                    }
                    filtered.put(entry.getKey(), entry.getValue());
                }
                linkedHashMap2 = filtered;
            }
            linkedHashMap.put(str2, linkedHashMap2);
        }
        // The snapshot is stamped with the current time as it is built.
        return new SyncSnapshot(linkedHashMap, System.currentTimeMillis());
    }

    /**
     * Sends one HTTP request and always returns the status, the body decoded as UTF-8, and the
     * body's "code" field.
     */
    public static RawResponse request(AppContext appContext2, String path, String method, String body, String token) {
        String envUrl = System.getenv("XUEXI_SERVER_URL");
        byte[] noBody = null;
        String baseUrl;
        if (envUrl != null) {
            baseUrl = StringUtils.trim(envUrl).toString();
            if (baseUrl != null) {
                if (!ByteUtils.startsWith(baseUrl, "http://", false) && !ByteUtils.startsWith(baseUrl, "https://", false)) {
                    baseUrl = null;
                }
                if (baseUrl == null) {
                    baseUrl = "https://sync-server.example";
                }
            } else {
                baseUrl = "https://sync-server.example";
            }
        } else {
            baseUrl = "https://sync-server.example";
        }
        // Trailing slashes are trimmed from the base so that joining it with a path starting with
        // "/" gives a single slash.
        String url = StringConcat.join(StringUtils.trimEnd(baseUrl, '/'), path);
        Map headers = new LinkedHashMap<>();
        headers.put("Accept", "application/json");
        // An empty token sends no Authorization header at all, and a Content-Type header is added
        // only when there is a body.
        if (token.length() > 0) {
            headers.put("Authorization", "Bearer ".concat(token));
        }
        if (body != null) {
            headers.put("Content-Type", "application/json; charset=utf-8");
        }
        byte[] bodyBytes = body != null ? ByteUtils.encodeToByteArray(body) : noBody;
        HttpResult response = CoreUtils.execute(new HttpRequest(method, url, headers, bodyBytes, 15000, 60000));
        byte[] responseBytes = response.body;
        Charset charset = AppCharsets.UTF_8;
        String text = new String(responseBytes, charset);
        Object codeResult;
        try {
            codeResult = new JSONObject(text).optString("code");
        } catch (Throwable th) {
            codeResult = StudyScreenKt.toErrorResult(th);
        }
        // A body that is not JSON gives an empty code, so only a JSON reply can trigger the
        // sign-out below.
        String code = (String) (codeResult instanceof Failure ? "" : codeResult);
        int status = response.status;
        RawResponse rawResponse = new RawResponse(status, text, code);
        // A revoked token signs the user out locally.
        if (status == 401 && code.equals("TOKEN_REVOKED")) {
            TokenStore.remove("server_token");
            TokenStore.remove("server_refresh_token");
            PrefsEditor editPrefs = (PrefsEditor) AppContext.getPrefs("server_store_enc").edit();
            editPrefs.remove("auth_method");
            editPrefs.remove("password_set");
            editPrefs.apply();
            LogoutListener listener = StudyApi.logoutListener;
            if (listener != null) {
                listener.onLogout();
            }
        }
        return rawResponse;
    }

    /**
     * Expects {"stores": {storeName: {key: encodedValue}}, "ts": n}. Store or value entries that
     * are not JSON objects, or that decodeValue returns null for, are skipped. If the blob cannot
     * be parsed, nothing is written.
     */
    public static void importRemote(String str) {
        AppContext appContext2 = AppContext.instance;
        if (UserDataStore.userStoreSuffix(appContext2) == null) {
            return;
        }
        Object parsed;
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONObject stores = jSONObject.optJSONObject("stores");
            if (stores == null) {
                stores = new JSONObject();
            }
            LinkedHashMap storeMap = new LinkedHashMap<>();
            Iterator<String> storeKeys = stores.keys();
            while (storeKeys.hasNext()) {
                String storeName = storeKeys.next();
                JSONObject storeJson = stores.optJSONObject(storeName);
                if (storeJson == null) {
                    continue;
                }
                Map values = new LinkedHashMap<>();
                Iterator<String> valueKeys = storeJson.keys();
                while (valueKeys.hasNext()) {
                    String valueKey = valueKeys.next();
                    JSONObject valueJson = storeJson.optJSONObject(valueKey);
                    if (valueJson == null) {
                        continue;
                    }
                    Serializable value = AppUtils2.decodeValue(valueJson);
                    if (value == null) {
                        continue;
                    }
                    values.put(valueKey, value);
                }
                storeMap.put(storeName, values);
            }
            parsed = new SyncSnapshot(storeMap, jSONObject.optLong("ts", 0L));
        } catch (Throwable th) {
            parsed = StudyScreenKt.toErrorResult(th);
        }
        SyncSnapshot syncSnapshot = (SyncSnapshot) (parsed instanceof Failure ? null : parsed);
        if (syncSnapshot == null) {
            return;
        }
        // Suppresses change listeners while remote data is written.
        importing = true;
        try {
            for (Map.Entry entry : (Set<Map.Entry>) syncSnapshot.stores.entrySet()) {
                String str2 = (String) entry.getKey();
                Map map = (Map) entry.getValue();
                // Only stores named in storeNames are written. Each store gets its own editor and
                // apply, and a failed apply is swallowed so the other stores are still written.
                if (storeNames.contains(str2)) {
                    PrefsEditor preferencesEdit = UserDataStore.userPrefs(appContext2, str2).edit();
                    for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                        putPrefValue(preferencesEdit, (String) entry2.getKey(), entry2.getValue());
                    }
                    try {
                        preferencesEdit.apply();
                    } catch (Throwable th) {
                        StudyScreenKt.toErrorResult(th);
                    }
                }
            }
        } finally {
            importing = false;
        }
        // The caches are reset and the UI is refreshed only after all stores are written and
        // importing is lowered again.
        QuizStore.cache.reset();
        PrefsCache.refresh();
        refreshUi();
    }

    /**
     * Saves the server copy from a 409 as JSON under "conflict_" + suffix. With a null blob,
     * org.json's put leaves the "blob" key out, and getConflict then reads the blob back as null.
     */
    public static void saveConflict(AppContext appContext2, String str, ServerSnapshot serverSnapshot) {
        try {
            JSONObject jSONObject = new JSONObject().put("version", serverSnapshot.version).put("updatedAt", serverSnapshot.updatedAt);
            jSONObject.put("blob", serverSnapshot.blob);
            PrefsEditor edit = AppContext.getPrefs("cloud_sync_meta").edit();
            String key = "conflict_".concat(str);
            String string = jSONObject.toString();
            // Writes through the underlying SharedPreferences.Editor held inside PrefsEditorImpl.
            // Any failure is swallowed, so no conflict is stored in that case.
            PrefsEditorImpl editPrefs = (PrefsEditorImpl) edit;
            ((SharedPreferences.Editor) editPrefs.editor).putString(key, string);
            editPrefs.apply();
        } catch (Throwable th) {
            StudyScreenKt.toErrorResult(th);
        }
    }

    /**
     * Stores the version that later pushes send as baseVersion. A failed write is swallowed, and
     * the old value remains.
     */
    public static void saveBaseVersion(AppContext appContext2, String str, long j) {
        try {
            PrefsEditor edit = AppContext.getPrefs("cloud_sync_meta").edit();
            String key = "base_version_".concat(str);
            PrefsEditorImpl editPrefs = (PrefsEditorImpl) edit;
            ((SharedPreferences.Editor) editPrefs.editor).putLong(key, j);
            editPrefs.apply();
        } catch (Throwable th) {
            StudyScreenKt.toErrorResult(th);
        }
    }

    /**
     * Stores the time read by getLastSyncTime, in milliseconds since the epoch as passed by
     * callers. Failures are swallowed.
     */
    public static void saveLastSyncTime(AppContext appContext2, String str, long j) {
        try {
            PrefsEditor edit = AppContext.getPrefs("cloud_sync_meta").edit();
            String key = "last_sync_at_".concat(str);
            PrefsEditorImpl editPrefs = (PrefsEditorImpl) edit;
            ((SharedPreferences.Editor) editPrefs.editor).putLong(key, j);
            editPrefs.apply();
        } catch (Throwable th) {
            StudyScreenKt.toErrorResult(th);
        }
    }

    /**
     * Removes the stored conflict, which lets autoSync and the disconnect push run again.
     */
    public static void clearConflict(String str) {
        AppContext appContext2 = AppContext.instance;
        try {
            PrefsEditor edit = AppContext.getPrefs("cloud_sync_meta").edit();
            String key = "conflict_".concat(str);
            PrefsEditorImpl editPrefs = (PrefsEditorImpl) edit;
            ((SharedPreferences.Editor) editPrefs.editor).remove(key);
            editPrefs.apply();
        } catch (Throwable th) {
            StudyScreenKt.toErrorResult(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original exception is thrown
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /** The stores synced, under the name the disconnect push reads. */
    public static final List SYNC_KEYS = storeNames;

    /** The local stores of the user and their sync JSON (readLocalStores + serializeStores). */
    public static StoreBundle loadBundle(AppContext appContext2, String str) throws JSONException {
        // Unlike buildSnapshot, a serialization JSONException propagates to the caller instead of
        // becoming null.
        SyncSnapshot snapshot = readLocalStores(appContext2, str);
        return new StoreBundle(snapshot, AppUtils2.serializeStores(snapshot));
    }

    /** pushRemoteInternal under the name the disconnect push calls. */
    public static PushResult fetchVersion(AppContext appContext2, String token, long baseVersion, String blob) {
        return pushRemoteInternal(appContext2, token, baseVersion, blob);
    }

    /** saveBaseVersion under the name the disconnect push calls. */
    public static void storeVersion(AppContext appContext2, String str, long version) {
        saveBaseVersion(appContext2, str, version);
    }

    /** saveConflict under the name the disconnect push calls. */
    public static void storeConflict(AppContext appContext2, String str, ServerSnapshot serverSnapshot) {
        saveConflict(appContext2, str, serverSnapshot);
    }

    // The names TaskCoroutine's sync kinds (9, 13, 14, 15) call; each is one of the members above.

    /** storeNames. */
    public static final List prefGroups = storeNames;

    /** The registry singleton (TaskCoroutine kind 9 only null-checks it). */
    public static final StoreRegistry instance = storeRegistry;

    /** GUESS: autoSync (kind 13 "reattach"; nothing launches kind 13). */
    public static void autoReattach(AppContext appContext2) {
        autoSync(appContext2);
    }

    /** getConflict. */
    public static ServerSnapshot pendingConflict(AppContext appContext2) {
        return getConflict(appContext2);
    }

    /** buildSnapshot. */
    public static PackedData localState(AppContext appContext2) {
        return buildSnapshot(appContext2);
    }

    /** pullRemoteInternal. */
    public static PullResult pull(String token) {
        return pullRemoteInternal(token);
    }

    /** saveBaseVersion. */
    public static void setVersion(AppContext appContext2, String str, long version) {
        saveBaseVersion(appContext2, str, version);
    }

    /** saveLastSyncTime. */
    public static void setSyncTime(AppContext appContext2, String str, long time) {
        saveLastSyncTime(appContext2, str, time);
    }

    /** importRemote. */
    public static void applyCloud(String blob) {
        importRemote(blob);
    }

    /** pushAndSave (user suffix, token, base version, blob); kind 14 drops the outcome. */
    public static SyncOutcome push(String str, String token, long baseVersion, String blob) {
        return pushAndSave(str, token, baseVersion, blob);
    }

    /**
     * Kind 15 (after a login, on ioScope), first step. GUESS: startObserving (a no-op when the
     * login handler already observes the same user).
     */
    public static void prepare() {
        startObserving();
    }

    /**
     * Kind 15, second step. GUESS: the start-up pull, TaskCoroutine kind 14 (pull, then take the
     * cloud copy, push the local one or store a conflict), which nothing else launches. Not kept in
     * syncJob: syncJob's declared type (CurrentScope) is not the launched Job's type.
     */
    public static void start() {
        // Returns as soon as the task is launched on ioScope; the pull and its follow-up run later
        // on that scope.
        Toaster2.launch(ioScope, null, new TaskCoroutine(14, null), 3);
    }

    /**
     * TaskDispatcher kind 22. GUESS: sync() (pull, import or push), the cloud-sync dialog's other
     * action beside kind 21's "save this device's data to the cloud".
     */
    public static SyncOutcome currentStatus() {
        // Runs the whole network sync on the calling thread and returns its outcome.
        return sync();
    }
}
