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
import app.core.ab0;
import app.core.el2;
import app.core.fs0;
import app.core.gj3;
import app.core.h23;
import app.core.kk1;
import app.core.l50;
import app.core.lm3;
import app.core.mk2;
import app.core.nj3;
import app.core.o63;
import app.core.oz1;
import app.core.pa;
import app.core.q8;
import app.core.qp2;
import app.core.ry3;
import app.core.sc0;
import app.core.sg1;
import app.core.tc0;
import app.core.tu;
import app.core.u21;
import app.core.u30;
import app.core.v30;
import app.core.zi;

public final class TaskCoroutine extends lm3 implements u21 {
    public final int type;

    public TaskCoroutine(int i, ab0 continuation) {
        super(2, continuation);
        this.type = i;
        AppContext appContext = AppContext.instance;
    }

    public TaskCoroutine(int i, ab0 continuation, int type) {
        super(i, continuation);
        this.type = type;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        switch (this.type) {
            case 0:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 1:
                TaskCoroutine taskCoroutine = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit = ry3.a;
                taskCoroutine.m(unit);
                return unit;
            case 2:
                TaskCoroutine taskCoroutine2 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit2 = ry3.a;
                taskCoroutine2.m(unit2);
                return unit2;
            case 3:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 4:
                TaskCoroutine taskCoroutine3 = (TaskCoroutine) j((o63) scope, (ab0) continuation);
                ry3 unit3 = ry3.a;
                taskCoroutine3.m(unit3);
                return unit3;
            case 5:
                TaskCoroutine taskCoroutine4 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit4 = ry3.a;
                taskCoroutine4.m(unit4);
                return unit4;
            case 6:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 7:
                TaskCoroutine taskCoroutine5 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit5 = ry3.a;
                taskCoroutine5.m(unit5);
                return unit5;
            case 8:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 9:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 10:
                TaskCoroutine taskCoroutine6 = (TaskCoroutine) j((o63) scope, (ab0) continuation);
                ry3 unit6 = ry3.a;
                taskCoroutine6.m(unit6);
                return unit6;
            case 11:
                TaskCoroutine taskCoroutine7 = (TaskCoroutine) j((qp2) scope, (ab0) continuation);
                ry3 unit7 = ry3.a;
                taskCoroutine7.m(unit7);
                return unit7;
            case 12:
                TaskCoroutine taskCoroutine8 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit8 = ry3.a;
                taskCoroutine8.m(unit8);
                return unit8;
            case 13:
                TaskCoroutine taskCoroutine9 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit9 = ry3.a;
                taskCoroutine9.m(unit9);
                return unit9;
            case 14:
                TaskCoroutine taskCoroutine10 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit10 = ry3.a;
                taskCoroutine10.m(unit10);
                return unit10;
            case 15:
                TaskCoroutine taskCoroutine11 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit11 = ry3.a;
                taskCoroutine11.m(unit11);
                return unit11;
            case 16:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 17:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 18:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            case 19:
                return ((TaskCoroutine) j((sc0) scope, (ab0) continuation)).m(ry3.a);
            default:
                TaskCoroutine taskCoroutine12 = (TaskCoroutine) j((sc0) scope, (ab0) continuation);
                ry3 unit12 = ry3.a;
                taskCoroutine12.m(unit12);
                return unit12;
        }
    }

    @Override
    public final ab0 j(Object value, ab0 continuation) {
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
    public final Object m(Object outcome) {
        Object result;
        Object suspended = tc0.COROUTINE_SUSPENDED;
        String fallback = "";
        Object absent = null;
        int i = 0;
        switch (this.type) {
            case 0:
                kk1.m1(outcome);
                return Choreographer.getInstance();
            case 1:
                kk1.m1(outcome);
                boolean installed = CrashReporter.installed;
                AppContext appContext = AppContext.instance;
                q8.K(CrashReporter.scope, null, new TaskCoroutine(2, null), 3);
                return ry3.a;
            case 2:
                kk1.m1(outcome);
                boolean installed2 = CrashReporter.installed;
                AppContext appContext2 = AppContext.instance;
                FilePath parent = AppContext.filesDir();
                sg1.s("parent", parent);
                String dirPath = QuizComposeUtilsKt.joinPath(parent.path, "crash_reports");
                sg1.s("path", dirPath);
                String[] names = new File(dirPath).list();
                Iterable fileNames = names == null ? null : zi.l0(names);
                if (fileNames == null) {
                    fileNames = fs0.a;
                }
                ArrayList files = new ArrayList(v30.n0(fileNames, 10));
                Iterator it = fileNames.iterator();
                while (it.hasNext()) {
                    files.add(new FilePath(QuizComposeUtilsKt.joinPath(dirPath, (String) it.next())));
                }
                ArrayList reports = new ArrayList();
                for (Object candidate : files) {
                    FilePath file = (FilePath) candidate;
                    if (!file.isDirectory() && nj3.c0(file.name(), ".json")) {
                        reports.add(candidate);
                    }
                }
                Iterator it2 = u30.O0(reports, new Comparators(9)).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        return ry3.a;
                    }
                    FilePath report = (FilePath) it2.next();
                    try {
                        String reportPath = report.path;
                        sg1.s("path", reportPath);
                        try {
                            result = pa.G(new File(reportPath));
                        } catch (Throwable failure) {
                            result = kk1.K0(failure);
                        }
                        byte[] empty = new byte[0];
                        if (result instanceof h23) {
                            result = empty;
                        }
                        result = new String((byte[]) result, a10.a);
                    } catch (Throwable decodeFailure) {
                        result = kk1.K0(decodeFailure);
                    }
                    if (result instanceof h23) {
                        result = null;
                    }
                    String body = (String) result;
                    if (body == null) {
                        continue;
                    }
                    String env = System.getenv("XUEXI_SERVER_URL");
                    String baseUrl;
                    if (env != null) {
                        baseUrl = gj3.N0(env).toString();
                        if (!nj3.i0(baseUrl, "http://", false) && !nj3.i0(baseUrl, "https://", false)) {
                            baseUrl = null;
                        }
                        if (baseUrl == null) {
                            baseUrl = "https://app-server.example";
                        }
                    } else {
                        baseUrl = "https://app-server.example";
                    }
                    String crashUrl = MiscUtils.concat(gj3.O0(baseUrl, '/'), "/api/crash");
                    // Stop at the first failed upload; only uploaded reports are deleted.
                    try {
                        int status = HttpClient.execute(new HttpRequest("POST", crashUrl, oz1.V(new mk2("Content-Type", "application/json; charset=utf-8"), new mk2("Accept", "application/json")), nj3.b0(body), 8000, 10000)).status;
                        if (200 > status || status >= 300) {
                            break;
                        }
                    } catch (Exception e) {
                        break;
                    }
                    report.delete();
                }
                return ry3.a;
            case 3:
                kk1.m1(outcome);
                return StudyApi.fetch(AppContext.instance);
            case 4:
                kk1.m1(outcome);
                return ry3.a;
            case 5:
                kk1.m1(outcome);
                StudyApi.refresh(AppContext.instance);
                return ry3.a;
            case 6:
                kk1.m1(outcome);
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
                            tu editor = (tu) AppContext.preferences("server_store_enc").edit();
                            editor.remove("token");
                            editor.apply();
                        }
                        token = fallback;
                    }
                    pointsResponse = StudyApi.request(context, "/api/points", "GET", null, token, 20000);
                } catch (Exception e) {
                    return points;
                }
                int pointsCode = pointsResponse.code;
                if (200 <= pointsCode && pointsCode < 300) {
                    Object parsed;
                    try {
                        parsed = new JSONObject(pointsResponse.body).getInt("points");
                    } catch (Throwable failure) {
                        parsed = kk1.K0(failure);
                    }
                    Integer num = (Integer) (!(parsed instanceof h23) ? parsed : absent);
                    if (num != null) {
                        points = new PointsWrapper(num.intValue());
                    }
                } else if (pointsResponse.errorCode.equals("TOKEN_REVOKED")) {
                    StudyApi.clearSession(context);
                    points = TtsJobsKt.revoked;
                }
                return points;
            case 7:
                kk1.m1(outcome);
                Handler handler = AlipayPayment.handler;
                return ry3.a;
            case 8:
                kk1.m1(outcome);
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
                            tu editor2 = (tu) AppContext.preferences("server_store_enc").edit();
                            editor2.remove("token");
                            editor2.apply();
                        }
                        token2 = fallback;
                    }
                    passwordResponse = StudyApi.request(context2, "/api/auth/password", "GET", null, token2, 20000);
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
                        if (gj3.w0(loginMethod)) {
                            loginMethod = null;
                        }
                        passwordStatus = new PasswordStatus(loginMethod, hasPassword, requireOldPassword);
                    } catch (Throwable failure2) {
                        passwordStatus = kk1.K0(failure2);
                    }
                    if (!(passwordStatus instanceof h23)) {
                        absent = passwordStatus;
                    }
                }
                return absent;
            case 9:
                kk1.m1(outcome);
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
                                    total += (long) (value instanceof String ? nj3.b0((String) value).length : value instanceof Set ? nj3.b0(u30.D0((Iterable) value, "\u0001", null, null, null, 62)).length : nj3.b0(value.toString()).length);
                                }
                            }
                        } catch (Throwable failure3) {
                            kk1.K0(failure3);
                        }
                    }
                }
                return new Long(total);
            case 10:
                kk1.m1(outcome);
                return ry3.a;
            case 11:
                kk1.m1(outcome);
                return ry3.a;
            case 12:
                kk1.m1(outcome);
                el2 counter = Points.counter;
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return ry3.a;
            case 13:
                kk1.m1(outcome);
                List groups3 = CloudSync.prefGroups;
                CloudSync.autoReattach(AppContext.instance);
                return ry3.a;
            case 14:
                kk1.m1(outcome);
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
                                    tu editor3 = (tu) PrefsMigration.storeAndEdit("server_token", token3, "server_store_enc");
                                    editor3.remove("token");
                                    editor3.apply();
                                }
                            }
                            if (token3.length() == 0) {
                                return ry3.a;
                            }
                            PullResult pull = CloudSync.pull(token3);
                            if (pull instanceof PullError) {
                                String message = ((PullError) pull).message;
                                sg1.s("message", message);
                            } else {
                                if (!(pull instanceof PullSuccess)) {
                                    throw new l50(0);
                                }
                                PullSuccess success = (PullSuccess) pull;
                                long version = success.version;
                                String remotePayload = success.payload;
                                if (remotePayload == null || gj3.w0(remotePayload)) {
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
                return ry3.a;
            case 15:
                kk1.m1(outcome);
                List groups5 = CloudSync.prefGroups;
                AppContext context4 = AppContext.instance;
                CloudSync.prepare();
                CloudSync.start();
                return ry3.a;
            case 16:
                kk1.m1(outcome);
                return StudyApi.fetch(AppContext.instance);
            case 17:
                kk1.m1(outcome);
                return StudyApi.fetch(AppContext.instance);
            case 18:
                kk1.m1(outcome);
                AppContext context5 = AppContext.instance;
                return SyncConfig.fetch();
            case 19:
                kk1.m1(outcome);
                return StudyApi.fetch(AppContext.instance);
            default:
                kk1.m1(outcome);
                SessionManager.restoreOnce(false);
                return ry3.a;
        }
    }
}
