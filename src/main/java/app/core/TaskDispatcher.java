/*
 * Implements Action as one dispatcher whose integer kind, fixed at construction, picks which
 * branch of a() runs. The branches include UI side effects (copying text, toasts, opening links,
 * ending the process), and factories for directories, collections, preferences and a serial
 * descriptor. Others run a full cloud upload or step a shared playback queue. Most branches return
 * Unit.INSTANCE, while the rest return the built object, a sync outcome or a small Integer, or
 * they throw. Callers must cast the Object result to suit the kind they constructed.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import cn.juhua.android.XuexiApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import app.core.i40;
import app.core.ji1;
import app.core.l50;
import kotlin.Unit;
import app.core.rh0;
import app.core.ri1;
import app.core.si1;
import app.core.wi1;
import app.core.xa2;
import app.core.xi1;
import app.core.zi;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TaskDispatcher implements Action {
    /** The complaint address: the complaint dialog shows it, kind 1 copies it and kind 19 mails it. */
    public static final String REPORT_EMAIL = "postmaster@reports.example";

    /**
     * Selects the branch of a(). It is final, so one instance always performs the same action.
     */
    public final int kind;

    /**
     * The no-argument form yields kind 20. Reading AppContext.INSTANCE starts AppContext's class
     * initialization if it has not run yet.
     */
    public TaskDispatcher() {
        this.kind = 20;
        AppContext runtime = AppContext.INSTANCE;
    }

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Always builds kind 17, and the owner argument is not kept.
     */
    public TaskDispatcher(xa2 owner) {
        this.kind = 17;
    }

    @Override
    public final Object a() {
        // Any kind without its own case, whether negative or above 28, falls to default, which
        // advances the playback queue while counting steps.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                ClipboardHelper.copy(REPORT_EMAIL);
                ToastHelper.show("举报邮箱已复制");
                return Unit.INSTANCE;
            case 2: {
                // Kinds 2 and 3 wrap the app's files or cache directory path in a DirectoryStore
                // and create the directory tree with mkdirs when it is absent. The store is
                // returned either way, whatever mkdirs reports.
                String absolutePath = AppHolder.getApplication().getFilesDir().getAbsolutePath();
                DirectoryStore store = new DirectoryStore(absolutePath);
                File directory = new File(absolutePath);
                if (directory.exists()) {
                    directory.isDirectory();
                } else {
                    directory.mkdirs();
                }
                return store;
            }
            case 3: {
                String absolutePath = AppHolder.getApplication().getCacheDir().getAbsolutePath();
                DirectoryStore store = new DirectoryStore(absolutePath);
                File directory = new File(absolutePath);
                if (directory.exists()) {
                    directory.isDirectory();
                } else {
                    directory.mkdirs();
                }
                return store;
            }
            case 4:
                ClipboardHelper.copy("示例");
                ToastHelper.show("已复制「示例」，去搜索吧");
                return Unit.INSTANCE;
            case 5:
                // Kind 5 (TinkKeyTemplates' key parser, outside the home screen) built an m80, a Tink
                // class not joined; its line is parked in src/pending/parked/TaskDispatcher.kinds.java.txt.
                throw new UnsupportedOperationException("TaskDispatcher kind 5");
            case 6:
                // Kinds 6 to 8 return a new mutable collection on every call, so no two callers
                // share one.
                return new ArrayList();
            case 7:
                return new ArrayList();
            case 8:
                return new LinkedHashMap();
            case 9:
                // Kinds 9 to 13 return the same static b instance each time rather than a new
                // object.
                return xi1.b;
            case 10:
                return si1.b;
            case 11:
                return ri1.b;
            case 12:
                return wi1.b;
            case 13:
                return ji1.b;
            case 14: {
                // Finishes the held activity and its task if there is one, then kills this process
                // by its own pid.
                XuexiApplication xuexiApplication = AppHolder.application;
                Activity activity = AppHolder.activity;
                if (activity != null) {
                    activity.finishAndRemoveTask();
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                return Unit.INSTANCE;
            }
            case 15:
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 and 23 return boxed Integer constants, 2 and 0 respectively.
                return 2;
            // The descriptor has no element descriptors, and its builder lambda adds nothing, so
            // it describes an object with no fields.
            case 17: {
                // ObjectSerializer's descriptor for kotlin.Unit, built by the library (the copy of
                // buildSerialDescriptor that stood here is parked in src/pending/parked/TaskDispatcher.kinds.java.txt).
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit",
                        kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0],
                        builder -> Unit.INSTANCE);
            }
            case 18: {
                // Kind 18 (no caller) built pb2(ob2()), classes not in the first commit; parked.
                throw new UnsupportedOperationException("TaskDispatcher kind 18");
            }
            case 19: {
                // Reading INSTANCE makes sure AppContext is initialized before the mailto URI is
                // handed to LinkOpener.
                AppContext runtime = AppContext.INSTANCE;
                LinkOpener.open("mailto:" + REPORT_EMAIL);
                return Unit.INSTANCE;
            }
            case 20: {
                AppContext runtime = AppContext.INSTANCE;
                LinkOpener.open("https://beian.miit.gov.cn");
                return Unit.INSTANCE;
            }
            // Pushes the local snapshot to the cloud and replaces the remote data. A missing user,
            // token or snapshot returns SyncState.IDLE without a message. An account mismatch,
            // oversized data, or a failed pull or push returns a SyncFailure that carries text.
            case 21: {
                AppContext runtime = AppContext.INSTANCE;
                List records = CloudSync.storeNames;
                Object idle = SyncState.IDLE;
                String userId = UserDataStore.currentUserId(runtime);
                if (userId == null) {
                    return idle;
                }
                // A token stored under server_token wins. Only when it is empty is the legacy
                // token read from the server_store_enc preferences.
                String token = TokenStore.get("server_token");
                if (token.length() <= 0) {
                    String string = AppContext.prefs("server_store_enc").prefs.getString("token", "");
                    String legacyToken = string != null ? string : "";
                    token = legacyToken;
                    // A non-empty legacy token is moved under server_token and its old key is
                    // removed, so a later call finds it under the new key and skips this
                    // migration.
                    if (legacyToken.length() > 0) {
                        PrefsEditor edit = PrefsMigration.moveToken("server_token", legacyToken, "server_store_enc");
                        edit.remove("token");
                        edit.apply();
                    }
                }
                if (token.length() == 0) {
                    return idle;
                }
                PackedData snapshot = CloudSync.buildSnapshot(runtime);
                if (snapshot == null) {
                    return idle;
                }
                String blob = snapshot.blob;
                // The snapshot records the account it was built for. If that differs from the
                // current user id, or either is empty, the upload is refused.
                if (!StudyApi.equalsNonEmpty(userId, snapshot.accountKey)) {
                    return new SyncFailure("\u8d26\u53f7\u5df2\u5207\u6362\uff0c\u8bf7\u91cd\u8bd5");
                }
                if (StudyApi.isTooLarge(blob)) {
                    return new SyncFailure("\u672c\u5730\u6570\u636e\u8d85\u8fc7 10MB \u989d\u5ea6\uff0c\u6682\u4e0d\u652f\u6301\u4e91\u540c\u6b65");
                }
                // The version returned by the pull is passed to the push, and a PushConflict
                // result from the push becomes a retry message below.
                CloudSync.clearConflict(userId);
                PullResult remoteState = CloudSync.pullRemoteInternal(token);
                if (remoteState instanceof FailedResult) {
                    return new SyncFailure(((FailedResult) remoteState).message);
                }
                if (!(remoteState instanceof PullSuccess)) {
                    // Pull results other than FailedResult and PullSuccess are not expected and
                    // raise l50.
                    throw new l50(0);
                }
                PushResult upload = CloudSync.pushRemoteInternal(runtime, token, ((PullSuccess) remoteState).version, blob);
                // On success the new version is saved as the base version and the current time as
                // the last sync time, both keyed by user id.
                if (upload instanceof PushVersion) {
                    CloudSync.saveBaseVersion(runtime, userId, ((PushVersion) upload).version);
                    CloudSync.saveLastSyncTime(runtime, userId, System.currentTimeMillis());
                    return new SyncSuccess("已把本机最新数据保存到云端（旧数据已替换）");
                }
                // PushConflict yields a fixed message, PushError passes on its own message, and
                // any other result type raises l50.
                if (!(upload instanceof PushConflict)) {
                    if (!(upload instanceof PushError)) {
                        throw new l50(0);
                    }
                    return new SyncFailure(((PushError) upload).message);
                }
                return new SyncFailure("\u4e91\u7aef\u6570\u636e\u521a\u88ab\u5176\u5b83\u8bbe\u5907\u66f4\u65b0\uff0c\u8bf7\u518d\u70b9\u4e00\u6b21");
            }
            case 22: {
                AppContext runtime = AppContext.INSTANCE;
                return CloudSync.currentStatus();
            }
            case 23:
                return 0;
            case 24: {
                Object prefs;
                // Every Throwable while creating the encrypted store is caught, so failures reach
                // the fallback below rather than the caller.
                try {
                    Application application = AppHolder.getApplication();
                    // AES256_SIV is deterministic, so the same preference name always encrypts to
                    // the same stored key and lookups still work. Values use AES256_GCM.
                    MasterKey masterKey = new MasterKey.Builder(application).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                    prefs = EncryptedSharedPreferences.create(application, "xuexi_secure_prefs", masterKey,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (Throwable e) {
                    // Wrapping the error as a Result failure lets the instanceof check below
                    // choose the fallback file.
                    prefs = ResultKt.createFailure(e);
                }
                // Plain preferences are used when the encrypted store cannot be created
                return (SharedPreferences) (prefs instanceof kotlin.Result.Failure
                        ? AppHolder.getApplication().getSharedPreferences("xuexi_secure_prefs_fallback", 0) : prefs);
            }
            case 25:
                // Kind 25 always throws rh0 with this message and returns nothing.
                throw new rh0("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory",
                        0);
            case 26:
                ToastHelper.show("\u672c\u9875\u5185\u5bb9\u7531 AI \u6839\u636e\u4f60\u4e0a\u4f20\u7684\u7b14\u8bb0\u751f\u6210\uff0c\u4ec5\u4f9b\u53c2\u8003\uff0c\u8bf7\u4ee5\u6559\u6750\u4e0e\u8001\u5e08\u8bb2\u89e3\u4e3a\u51c6\u3002");
                return Unit.INSTANCE;
            case 27: {
                // Kind 27 read sk3.a_4 (not in the first commit) and dropped it; parked.
                return Unit.INSTANCE;
            }
            case 28:
                // Kind 28 resets stepCount and then plays the next position in items. Past the
                // last item, it stops if entries is empty, restarts items from 0 in CHAPTER mode,
                // or otherwise moves to the next entry with wrap-around. For example, with 3
                // entries and listIndex 2, listIndex becomes (2+1)%3 = 0.
                PlaybackQueue.stepCount = 0;
                if (PlaybackQueue.currentIndex + 1 < ((List) PlaybackQueue.items).size()) {
                    PlaybackQueue.currentIndex++;
                    PlaybackQueue.startPlayer();
                } else if (PlaybackQueue.entries.isEmpty()) {
                    // With an empty entries list there is nothing to wrap to, so loading ends and
                    // the player is released before the queue is refreshed.
                    PlaybackQueue.isLoading = false;
                    PlaybackQueue.releasePlayer();
                    PlaybackQueue.refreshQueue();
                } else if (PlaybackQueue.mode == PlaybackMode.CHAPTER) {
                    PlaybackQueue.currentIndex = 0;
                    PlaybackQueue.startPlayer();
                } else {
                    PlaybackQueue.listIndex = (PlaybackQueue.listIndex + 1) % PlaybackQueue.entries.size();
                    PlaybackQueue.playCurrent();
                }
                return Unit.INSTANCE;
            default:
                // Each default call adds one to stepCount and moves to the next entry until
                // stepCount reaches the entry count. With 3 entries, the calls that bring
                // stepCount to 1 and 2 advance, and the third stops the queue. Kind 28 resets the
                // count.
                PlaybackQueue.releasePlayer();
                PlaybackQueue.stepCount++;
                if (!PlaybackQueue.entries.isEmpty() && PlaybackQueue.stepCount < PlaybackQueue.entries.size()) {
                    PlaybackQueue.listIndex = (PlaybackQueue.listIndex + 1) % PlaybackQueue.entries.size();
                    PlaybackQueue.playCurrent();
                } else {
                    PlaybackQueue.isLoading = false;
                    PlaybackQueue.releasePlayer();
                    PlaybackQueue.refreshQueue();
                }
                return Unit.INSTANCE;
        }
    }
}
