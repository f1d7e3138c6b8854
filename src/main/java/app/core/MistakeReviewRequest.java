/*
 * A Kotlin suspend lambda in which requestType picks one of nine mistake-review operations, all
 * sharing the same context and mistakeId. invoke makes a fresh copy bound to the caller's
 * continuation through create and runs its invokeSuspend at once. invokeSuspend first hands the
 * incoming result to StudyScreenKt.throwIfFailed. For types 0 to 7 it then resolves the server
 * token, falling back to a legacy value in the "server_store_enc" preferences and migrating it,
 * and passes path, HTTP method, body, token and a per-call number to StudyApi.requestWithAuth.
 * Every other type loads the review through Ranges.loadMistakeReview and uses no token.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MistakeReviewRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 to 7 are distinct requests, and
     * any other value behaves as 8.
     */
    public final int requestType;
    public final AppContext context;
    /**
     * Its role changes with the type: a path segment in types 0 and 5, the whole path in type 2,
     * the request body in types 1, 3, 4, 6 and 7, and the argument to the local load in the
     * default branch.
     */
    public final String mistakeId;

    public MistakeReviewRequest(AppContext context, String mistakeId, Continuation continuation, int requestType) {
        // Arity 2 matches Function2, whose two arguments are a scope and a continuation.
        super(2, continuation);
        this.requestType = requestType;
        this.context = context;
        this.mistakeId = mistakeId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int requestType = this.requestType;
        String mistakeId = this.mistakeId;
        AppContext appContext = this.context;
        // Each branch copies context and mistakeId under the new continuation; a requestType
        // outside 0 to 7 is copied as 8, which still lands in the default branches of
        // invokeSuspend.
        switch (requestType) {
            case 0:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 0);
            case 1:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 1);
            case 2:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 2);
            case 3:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 3);
            case 4:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 4);
            case 5:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 5);
            case 6:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 6);
            case 7:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 7);
            default:
                return new MistakeReviewRequest(appContext, mistakeId, continuation, 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.requestType;
        String mistakeId = this.mistakeId;
        AppContext appContext = this.context;
        // Fallback token, starting empty so that a missing or null legacy value leaves an empty
        // token rather than null.
        String str7 = "";
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Every branch passes the resumed result through throwIfFailed before doing any
                // work.
                StudyScreenKt.throwIfFailed(obj);
                // The path is built from the review prefix, the id and "/cancel", and the body is
                // the literal empty JSON object "{}".
                String concat3 = MiscUtils.concat3("/api/v1/ai/mistake-review/", mistakeId, "/cancel");
                Intrinsics.checkNotNullParameter(appContext, "context");
                // TokenStore is tried first; only an empty result triggers the legacy lookup
                // below.
                String token = TokenStore.getToken("server_token");
                if (token.length() <= 0) {
                    // getString can return null, so the value is copied into str7 only when
                    // non-null.
                    String string = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string != null) {
                        str7 = string;
                    }
                    // Migration runs only for a non-empty legacy value, so when both stores are
                    // empty nothing is written.
                    if (str7.length() > 0) {
                        // Moves the legacy token out of the encrypted store
                        PrefsEditor edit = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        // The editor returned by moveToken drops the old "token" key, and apply
                        // saves that change.
                        edit.remove("token");
                        edit.apply();
                    }
                    // This request uses the legacy value directly. Example: TokenStore empty and
                    // legacy value "abc" gives migration, removal of the key and "abc" sent; both
                    // empty gives an empty token.
                    token = str7;
                }
                // The cancel call is a POST with 30000 as its last argument.
                return StudyApi.requestWithAuth(this.context, concat3, "POST", "{}", token, 30000);
            case 1:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(appContext, "context");
                // The same lookup and migration as type 0 is repeated in each of the eight HTTP
                // branches, so any change to token handling has to be made in all of them.
                String token2 = TokenStore.getToken("server_token");
                if (token2.length() <= 0) {
                    String string2 = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string2 != null) {
                        str7 = string2;
                    }
                    if (str7.length() > 0) {
                        PrefsEditor edit2 = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        edit2.remove("token");
                        edit2.apply();
                    }
                    token2 = str7;
                }
                // Here mistakeId is the request body, and 20000 is the smallest final argument
                // among the eight calls.
                return StudyApi.requestWithAuth(this.context, "/api/study/task/create", "POST", mistakeId, token2, 20000);
            case 2:
                CoroutineSingletons coroutineSuspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(appContext, "context");
                String token3 = TokenStore.getToken("server_token");
                if (token3.length() <= 0) {
                    String string3 = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string3 != null) {
                        str7 = string3;
                    }
                    if (str7.length() > 0) {
                        PrefsEditor edit3 = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        edit3.remove("token");
                        edit3.apply();
                    }
                    token3 = str7;
                }
                // mistakeId is used as the whole path of this GET, which has no body.
                return StudyApi.requestWithAuth(this.context, mistakeId, "GET", null, token3, 30000);
            case 3:
                CoroutineSingletons coroutineSuspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(appContext, "context");
                String token4 = TokenStore.getToken("server_token");
                if (token4.length() <= 0) {
                    String string4 = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string4 != null) {
                        str7 = string4;
                    }
                    if (str7.length() > 0) {
                        PrefsEditor edit4 = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        edit4.remove("token");
                        edit4.apply();
                    }
                    token4 = str7;
                }
                // Group notes and the knowledge-note call in type 4 both pass 120000, the largest
                // value used here.
                return StudyApi.requestWithAuth(this.context, "/api/v1/ai/mistake-review/group-notes", "POST", mistakeId, token4, 120000);
            case 4:
                CoroutineSingletons coroutineSuspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(appContext, "context");
                String token5 = TokenStore.getToken("server_token");
                if (token5.length() <= 0) {
                    String string5 = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string5 != null) {
                        str7 = string5;
                    }
                    if (str7.length() > 0) {
                        PrefsEditor edit5 = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        edit5.remove("token");
                        edit5.apply();
                    }
                    token5 = str7;
                }
                return StudyApi.requestWithAuth(this.context, "/api/v1/ai/knowledge-note", "POST", mistakeId, token5, 120000);
            case 5:
                CoroutineSingletons coroutineSuspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                // The path is built by MiscUtils.concatStrings from the review prefix and the id,
                // and is fetched below with GET and no body.
                String concatStrings = MiscUtils.concatStrings("/api/v1/ai/mistake-review/", mistakeId);
                Intrinsics.checkNotNullParameter(appContext, "context");
                String token6 = TokenStore.getToken("server_token");
                if (token6.length() <= 0) {
                    String string6 = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string6 != null) {
                        str7 = string6;
                    }
                    if (str7.length() > 0) {
                        PrefsEditor edit6 = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        edit6.remove("token");
                        edit6.apply();
                    }
                    token6 = str7;
                }
                return StudyApi.requestWithAuth(this.context, concatStrings, "GET", null, token6, 30000);
            case 6:
                CoroutineSingletons coroutineSuspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(appContext, "context");
                String token7 = TokenStore.getToken("server_token");
                if (token7.length() <= 0) {
                    String string7 = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string7 != null) {
                        str7 = string7;
                    }
                    if (str7.length() > 0) {
                        PrefsEditor edit7 = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        edit7.remove("token");
                        edit7.apply();
                    }
                    token7 = str7;
                }
                // POST to the base review path with mistakeId as the body and 60000 as the last
                // argument.
                return StudyApi.requestWithAuth(this.context, "/api/v1/ai/mistake-review", "POST", mistakeId, token7, 60000);
            case 7:
                CoroutineSingletons coroutineSuspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                Intrinsics.checkNotNullParameter(appContext, "context");
                String token8 = TokenStore.getToken("server_token");
                if (token8.length() <= 0) {
                    String string8 = AppContext.getSharedPreferences("server_store_enc").preferences.getString("token", "");
                    if (string8 != null) {
                        str7 = string8;
                    }
                    if (str7.length() > 0) {
                        PrefsEditor edit8 = (PrefsEditor) PrefsMigration.moveToken("server_token", str7, "server_store_enc");
                        edit8.remove("token");
                        edit8.apply();
                    }
                    token8 = str7;
                }
                // The only PUT among the branches: mistakeId goes as the body to the cloud path.
                return StudyApi.requestWithAuth(this.context, "/api/v1/ai/mistake-review/cloud", "PUT", mistakeId, token8, 30000);
            default:
                CoroutineSingletons coroutineSuspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                StudyScreenKt.throwIfFailed(obj);
                // Type 8 and any unknown type skip both the token lookup and StudyApi entirely.
                return Ranges.loadMistakeReview(appContext, mistakeId);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.requestType;
        // All branches are identical. Each calls create to get a new instance bound to the given
        // continuation and starts it with Unit as its first result.
        switch (i) {
            case 0:
                // The casts throw ClassCastException if invoke is called with anything other than
                // a scope and a continuation.
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope scope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope2, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope scope3 = (CoroutineScope) obj;
                Continuation continuation3 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope3, continuation3)).invokeSuspend(Unit.INSTANCE);
            case 3:
                CoroutineScope scope4 = (CoroutineScope) obj;
                Continuation continuation4 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope4, continuation4)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope scope5 = (CoroutineScope) obj;
                Continuation continuation5 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope5, continuation5)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CoroutineScope scope6 = (CoroutineScope) obj;
                Continuation continuation6 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope6, continuation6)).invokeSuspend(Unit.INSTANCE);
            case 6:
                CoroutineScope scope7 = (CoroutineScope) obj;
                Continuation continuation7 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope7, continuation7)).invokeSuspend(Unit.INSTANCE);
            case 7:
                CoroutineScope scope8 = (CoroutineScope) obj;
                Continuation continuation8 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope8, continuation8)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope scope9 = (CoroutineScope) obj;
                Continuation continuation9 = (Continuation) obj2;
                return ((MistakeReviewRequest) create(scope9, continuation9)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
