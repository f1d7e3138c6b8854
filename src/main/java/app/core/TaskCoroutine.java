package app.core;

import android.os.Handler;
import android.view.Choreographer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.core.a10;
import kotlin.Pair;
import app.core.el2;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import app.core.l50;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import app.core.pa;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.core.zi;
import kotlinx.coroutines.CoroutineStart;

public final class TaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;

    public TaskCoroutine(int i, Continuation continuation) {
        super(2, continuation);
        this.type = i;
        AppContext appContext = AppContext.instance;
    }

    public TaskCoroutine(int i, Continuation continuation, int type) {
        super(i, continuation);
        this.type = type;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.type) {
            case 0:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                TaskCoroutine taskCoroutine = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                taskCoroutine.invokeSuspend(unit);
                return unit;
            case 2:
                TaskCoroutine taskCoroutine2 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                taskCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                TaskCoroutine taskCoroutine3 = (TaskCoroutine) create(scope, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                taskCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 5:
                TaskCoroutine taskCoroutine4 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                taskCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 6:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                TaskCoroutine taskCoroutine5 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                taskCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 8:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                TaskCoroutine taskCoroutine6 = (TaskCoroutine) create(scope, (Continuation) continuation);
                Unit unit6 = Unit.INSTANCE;
                taskCoroutine6.invokeSuspend(unit6);
                return unit6;
            case 11:
                TaskCoroutine taskCoroutine7 = (TaskCoroutine) create(scope, (Continuation) continuation);
                Unit unit7 = Unit.INSTANCE;
                taskCoroutine7.invokeSuspend(unit7);
                return unit7;
            case 12:
                TaskCoroutine taskCoroutine8 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit8 = Unit.INSTANCE;
                taskCoroutine8.invokeSuspend(unit8);
                return unit8;
            case 13:
                TaskCoroutine taskCoroutine9 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit9 = Unit.INSTANCE;
                taskCoroutine9.invokeSuspend(unit9);
                return unit9;
            case 14:
                TaskCoroutine taskCoroutine10 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit10 = Unit.INSTANCE;
                taskCoroutine10.invokeSuspend(unit10);
                return unit10;
            case 15:
                TaskCoroutine taskCoroutine11 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit11 = Unit.INSTANCE;
                taskCoroutine11.invokeSuspend(unit11);
                return unit11;
            case 16:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                TaskCoroutine taskCoroutine12 = (TaskCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit12 = Unit.INSTANCE;
                taskCoroutine12.invokeSuspend(unit12);
                return unit12;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.type) {
            case 0:
                return new TaskCoroutine(2, continuation, 0);
            case 1:
                return new TaskCoroutine(2, continuation, 1);
            case 2:
                AppContext appContext = AppContext.instance;
                return new TaskCoroutine(2, continuation);
            case 3:
                AppContext appContext2 = AppContext.instance;
                return new TaskCoroutine(3, continuation);
            case 4:
                return new TaskCoroutine(2, continuation, 4);
            case 5:
                AppContext appContext3 = AppContext.instance;
                return new TaskCoroutine(5, continuation);
            case 6:
                AppContext appContext4 = AppContext.instance;
                return new TaskCoroutine(6, continuation);
            case 7:
                return new TaskCoroutine(2, continuation, 7);
            case 8:
                AppContext appContext5 = AppContext.instance;
                return new TaskCoroutine(8, continuation);
            case 9:
                AppContext appContext6 = AppContext.instance;
                return new TaskCoroutine(9, continuation);
            case 10:
                return new TaskCoroutine(2, continuation, 10);
            case 11:
                return new TaskCoroutine(2, continuation, 11);
            case 12:
                return new TaskCoroutine(2, continuation, 12);
            case 13:
                AppContext appContext7 = AppContext.instance;
                return new TaskCoroutine(13, continuation);
            case 14:
                AppContext appContext8 = AppContext.instance;
                return new TaskCoroutine(14, continuation);
            case 15:
                AppContext appContext9 = AppContext.instance;
                return new TaskCoroutine(15, continuation);
            case 16:
                AppContext appContext10 = AppContext.instance;
                return new TaskCoroutine(16, continuation);
            case 17:
                AppContext appContext11 = AppContext.instance;
                return new TaskCoroutine(17, continuation);
            case 18:
                AppContext appContext12 = AppContext.instance;
                return new TaskCoroutine(18, continuation);
            case 19:
                AppContext appContext13 = AppContext.instance;
                return new TaskCoroutine(19, continuation);
            default:
                return new TaskCoroutine(2, continuation, 20);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        String fallback = "";
        Object absent = null;
        int i = 0;
        switch (this.type) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                return Choreographer.getInstance();
            case 1:
                ResultKt.throwOnFailure(outcome);
                boolean installed = CrashReporter.installed;
                AppContext appContext = AppContext.instance;
                BuildersKt.launch(CrashReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskCoroutine(2, null));
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(outcome);
                boolean installed2 = CrashReporter.installed;
                AppContext appContext2 = AppContext.instance;
                FilePath parent = AppContext.filesDir();
                Intrinsics.checkNotNullParameter(parent, "parent");
                String dirPath = QuizComposeUtilsKt.joinPath(parent.path, "crash_reports");
                Intrinsics.checkNotNullParameter(dirPath, "path");
                String[] names = new File(dirPath).list();
                Iterable fileNames = names == null ? null : zi.l0(names);
                if (fileNames == null) {
                    fileNames = EmptyList.INSTANCE;
                }
                ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(fileNames, 10));
                Iterator it = fileNames.iterator();
                while (it.hasNext()) {
                    files.add(new FilePath(QuizComposeUtilsKt.joinPath(dirPath, (String) it.next())));
                }
                ArrayList reports = new ArrayList();
                for (Object candidate : files) {
                    FilePath file = (FilePath) candidate;
                    if (!file.isDirectory() && StringsKt.endsWith(file.name(), ".json", false)) {
                        reports.add(candidate);
                    }
                }
                Iterator it2 = CollectionsKt.sortedWith(reports, new Comparators(9)).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    FilePath report = (FilePath) it2.next();
                    try {
                        String reportPath = report.path;
                        Intrinsics.checkNotNullParameter(reportPath, "path");
                        try {
                            result = pa.G(new File(reportPath));
                        } catch (Throwable failure) {
                            result = ResultKt.createFailure(failure);
                        }
                        byte[] empty = new byte[0];
                        if (result instanceof Failure) {
                            result = empty;
                        }
                        result = new String((byte[]) result, a10.a);
                    } catch (Throwable decodeFailure) {
                        result = ResultKt.createFailure(decodeFailure);
                    }
                    if (result instanceof Failure) {
                        result = null;
                    }
                    String body = (String) result;
                    if (body == null) {
                        continue;
                    }
                    String env = System.getenv("XUEXI_SERVER_URL");
                    String baseUrl;
                    if (env != null) {
                        baseUrl = StringsKt.trim(env).toString();
                        if (!StringsKt.startsWith(baseUrl, "http://", false) && !StringsKt.startsWith(baseUrl, "https://", false)) {
                            baseUrl = null;
                        }
                        if (baseUrl == null) {
                            baseUrl = "https://app-server.example";
                        }
                    } else {
                        baseUrl = "https://app-server.example";
                    }
                    String crashUrl = MiscUtils.concat(StringsKt.trimEnd(baseUrl, '/'), "/api/crash");
                    // Stop at the first failed upload; only uploaded reports are deleted.
                    try {
                        int status = HttpClient.execute(new HttpRequest("POST", crashUrl, MapsKt.mapOf(new Pair("Content-Type", "application/json; charset=utf-8"), new Pair("Accept", "application/json")), StringsKt.encodeToByteArray(body), 8000, 10000)).status;
                        if (200 > status || status >= 300) {
                            break;
                        }
                    } catch (Exception e) {
                        break;
                    }
                    report.delete();
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(outcome);
                return StudyApi.fetch(AppContext.instance);
            case 4:
                ResultKt.throwOnFailure(outcome);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(outcome);
                StudyApi.refresh(AppContext.instance);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(outcome);
                AppContext context = AppContext.instance;
                Object points = TtsJobsKt.unavailable;
                HttpResponse2 pointsResponse;
                try {
                    String token = TokenStore.get("server_token");
                    if (token.length() <= 0) {
                        String stored = AppContext.preferences("server_store_enc").delegate.getString("token", "");
                        if (stored != null) {
                            fallback = stored;
                        }
                        if (fallback.length() > 0) {
                            TokenStore.put("server_token", fallback);
                            PrefsEditor editor = (PrefsEditor) AppContext.preferences("server_store_enc").edit();
                            editor.remove("token");
                            editor.apply();
                        }
                        token = fallback;
                    }
                    pointsResponse = HttpResponse2.of(StudyApi.request(context, "/api/points", "GET", null, token, 20000));
                } catch (Exception e) {
                    return points;
                }
                int pointsCode = pointsResponse.code;
                if (200 <= pointsCode && pointsCode < 300) {
                    Object parsed;
                    try {
                        parsed = new JSONObject(pointsResponse.body).getInt("points");
                    } catch (Throwable failure) {
                        parsed = ResultKt.createFailure(failure);
                    }
                    Integer num = (Integer) (!(parsed instanceof Failure) ? parsed : absent);
                    if (num != null) {
                        points = new PointsWrapper(num.intValue());
                    }
                } else if (pointsResponse.errorCode.equals("TOKEN_REVOKED")) {
                    StudyApi.clearSession(context);
                    points = TtsJobsKt.revoked;
                }
                return points;
            case 7:
                ResultKt.throwOnFailure(outcome);
                Handler handler = AlipayPayment.handler;
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(outcome);
                AppContext context2 = AppContext.instance;
                HttpResponse2 passwordResponse;
                try {
                    String token2 = TokenStore.get("server_token");
                    if (token2.length() <= 0) {
                        String stored2 = AppContext.preferences("server_store_enc").delegate.getString("token", "");
                        if (stored2 != null) {
                            fallback = stored2;
                        }
                        if (fallback.length() > 0) {
                            TokenStore.put("server_token", fallback);
                            PrefsEditor editor2 = (PrefsEditor) AppContext.preferences("server_store_enc").edit();
                            editor2.remove("token");
                            editor2.apply();
                        }
                        token2 = fallback;
                    }
                    passwordResponse = HttpResponse2.of(StudyApi.request(context2, "/api/auth/password", "GET", null, token2, 20000));
                } catch (Exception e) {
                    return absent;
                }
                int passwordCode = passwordResponse.code;
                if (200 <= passwordCode && passwordCode < 300) {
                    Object passwordStatus;
                    try {
                        JSONObject json = new JSONObject(passwordResponse.body);
                        boolean hasPassword = json.optBoolean("hasPassword", false);
                        boolean requireOldPassword = json.has("requireOldPassword") ? json.optBoolean("requireOldPassword", hasPassword) : hasPassword;
                        String loginMethod = json.optString("loginMethod");
                        if (StringsKt.isBlank(loginMethod)) {
                            loginMethod = null;
                        }
                        passwordStatus = new PasswordStatus(loginMethod, hasPassword, requireOldPassword);
                    } catch (Throwable failure2) {
                        passwordStatus = ResultKt.createFailure(failure2);
                    }
                    if (!(passwordStatus instanceof Failure)) {
                        absent = passwordStatus;
                    }
                }
                return absent;
            case 9:
                ResultKt.throwOnFailure(outcome);
                List groups = CloudSync.prefGroups;
                String userId = UserDataStore.currentUserId(AppContext.instance);
                long total = 0;
                if (userId != null) {
                    Iterator it3 = CloudSync.prefGroups.iterator();
                    while (it3.hasNext()) {
                        String group = (String) it3.next();
                        List groups2 = CloudSync.prefGroups;
                        try {
                            Iterator it4 = ((LinkedHashMap) AppContext.preferences(group + "_" + userId).getAll()).entrySet().iterator();
                            while (it4.hasNext()) {
                                Map.Entry entry = (Map.Entry) it4.next();
                                String key = (String) entry.getKey();
                                Object value = entry.getValue();
                                if (key != null && value != null) {
                                    CloudSync.instance.getClass();
                                    total += (long) (value instanceof String ? StringsKt.encodeToByteArray((String) value).length : value instanceof Set ? StringsKt.encodeToByteArray(CollectionsKt.joinToString((Iterable) value, "\u0001", "", "", -1, "...", null)).length : StringsKt.encodeToByteArray(value.toString()).length);
                                }
                            }
                        } catch (Throwable failure3) {
                            ResultKt.createFailure(failure3);
                        }
                    }
                }
                return new Long(total);
            case 10:
                ResultKt.throwOnFailure(outcome);
                return Unit.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(outcome);
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(outcome);
                el2 counter = Points.counter;
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(outcome);
                List groups3 = CloudSync.prefGroups;
                CloudSync.autoReattach(AppContext.instance);
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(outcome);
                List groups4 = CloudSync.prefGroups;
                AppContext context3 = AppContext.instance;
                String userId2 = UserDataStore.currentUserId(context3);
                if (userId2 != null && CloudSync.pendingConflict(context3) == null) {
                    PackedData local = CloudSync.localState(context3);
                    if (local != null) {
                        String payload = local.payload;
                        if (StudyApi.matchesUser(userId2, local.ownerId) && !StudyApi.isEmptyPayload(payload)) {
                            String token3 = TokenStore.get("server_token");
                            if (token3.length() <= 0) {
                                token3 = AppContext.preferences("server_store_enc").delegate.getString("token", "");
                                if (token3 == null) {
                                    token3 = "";
                                }
                                if (token3.length() > 0) {
                                    PrefsEditor editor3 = (PrefsEditor) PrefsMigration.storeAndEdit("server_token", token3, "server_store_enc");
                                    editor3.remove("token");
                                    editor3.apply();
                                }
                            }
                            if (token3.length() == 0) {
                                return Unit.INSTANCE;
                            }
                            PullResult pull = CloudSync.pull(token3);
                            if (pull instanceof PullError) {
                                String message = ((PullError) pull).message;
                                Intrinsics.checkNotNullParameter(message, "message");
                            } else {
                                if (!(pull instanceof PullSuccess)) {
                                    throw new l50(0);
                                }
                                PullSuccess success = (PullSuccess) pull;
                                long version = success.version;
                                String remotePayload = success.payload;
                                if (remotePayload == null || StringsKt.isBlank(remotePayload)) {
                                    i = 1;
                                }
                                boolean localChanges = local.hasLocalChanges;
                                // Pick the action from local changes and whether the cloud copy is empty.
                                int ordinal = (!localChanges && i != 0 ? SyncMode.NOTHING : !localChanges ? SyncMode.CLOUD_WINS : i != 0 ? SyncMode.PUSH_LOCAL : SyncMode.CONFLICT).ordinal();
                                if (ordinal == 0) {
                                    CloudSync.setVersion(context3, userId2, version);
                                    CloudSync.setSyncTime(context3, userId2, System.currentTimeMillis());
                                } else if (ordinal == 1) {
                                    CloudSync.applyCloud(remotePayload != null ? remotePayload : fallback);
                                    CloudSync.setVersion(context3, userId2, version);
                                    CloudSync.setSyncTime(context3, userId2, System.currentTimeMillis());
                                } else if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new l50(0);
                                    }
                                    CloudSync.saveConflict(context3, userId2, new ServerSnapshot(success.version, success.updatedAt, success.payload));
                                } else if (SyncPolicy.canPush(context3)) {
                                    CloudSync.push(userId2, token3, version, payload);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(outcome);
                List groups5 = CloudSync.prefGroups;
                AppContext context4 = AppContext.instance;
                CloudSync.prepare();
                CloudSync.start();
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(outcome);
                return StudyApi.fetch(AppContext.instance);
            case 17:
                ResultKt.throwOnFailure(outcome);
                return StudyApi.fetch(AppContext.instance);
            case 18:
                ResultKt.throwOnFailure(outcome);
                AppContext context5 = AppContext.instance;
                return SyncConfig.fetch();
            case 19:
                ResultKt.throwOnFailure(outcome);
                return StudyApi.fetch(AppContext.instance);
            default:
                ResultKt.throwOnFailure(outcome);
                SessionManager.restoreOnce(false);
                return Unit.INSTANCE;
        }
    }
}
