/*
 * A coroutine body that POSTs to the cloud TTS job endpoint for the captured job: kind 0 cancels
 * it, and any other kind retries it. create keeps the kind, context and job, so each copy sends
 * the same request. invoke builds such a copy, runs it, and returns the request's result.
 */
package app.core;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TtsJobAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects cancel; every other value selects retry.
     */
    public final int kind;
    public final AppContext $context;
    public final CloudTtsJobEntry $job;

    public TtsJobAction(AppContext appContext, CloudTtsJobEntry cloudTtsJobEntry, Continuation continuationCallback, int i) {
        super(2, continuationCallback);
        this.kind = i;
        this.$context = appContext;
        this.$job = cloudTtsJobEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuationCallback = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches build a fresh copy, run it with Unit, and return what
                // invokeSuspend gives.
                return ((TtsJobAction) create(coroutineScope2, continuationCallback)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TtsJobAction) create(coroutineScope2, continuationCallback)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        int i = this.kind;
        CloudTtsJobEntry cloudTtsJobEntry = this.$job;
        AppContext appContext = this.$context;
        switch (i) {
            case 0:
                return new TtsJobAction(appContext, cloudTtsJobEntry, continuationCallback, 0);
            default:
                // Any non-zero kind becomes 1 in the copy.
                return new TtsJobAction(appContext, cloudTtsJobEntry, continuationCallback, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        CloudTtsJobEntry cloudTtsJobEntry = this.$job;
        AppContext appContext = this.$context;
        switch (i) {
            case 0:
                // A failed resume value is rethrown before any request is sent.
                StudyScreenKt.throwIfFailed(obj);
                String str = cloudTtsJobEntry.jobId;
                Intrinsics.checkNotNullParameter(appContext, "context");
                // The job id is concatenated as is. Example: id abc gives POST
                // /api/tts/jobs/abc/cancel, with null as the last argument.
                return RangeUtils.request(appContext, "/api/tts/jobs/" + str + "/cancel", "POST", null);
            default:
                StudyScreenKt.throwIfFailed(obj);
                String str2 = cloudTtsJobEntry.jobId;
                Intrinsics.checkNotNullParameter(appContext, "context");
                // Same shape as cancel, but the path ends in /retry.
                return RangeUtils.request(appContext, "/api/tts/jobs/" + str2 + "/retry", "POST", null);
        }
    }
}
