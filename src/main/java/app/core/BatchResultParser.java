/*
 * Turns raw model output text into a BatchResult for the task-batching step, returning null
 * instead of throwing when parsing fails. A PlanException from AiClient.parseModelOutput first
 * logs the offending text through ErrorLogger under the label "任务分批结果" (task batching result). It
 * is then rethrown and caught by the outer handler, which converts any Throwable into a Kotlin
 * failure result.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;

public final class BatchResultParser implements Function1 {
    public final AppContext context;
    /**
     * Selects the branch in invoke. Mode 0 additionally requires a non-null context, and every
     * other value takes the default branch.
     */
    public final int mode;

    public BatchResultParser(AppContext appContext, int i) {
        this.mode = i;
        this.context = appContext;
    }

    @Override
    public final Object invoke(Object obj) {
        Object batchOrError;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                AppContext appContext = this.context;
                CoreHelpers.checkNotNullParam("content", str);
                try {
                    AiClient aiClient = AiClient.INSTANCE;
                    // Only mode 0 checks the context here. The default branch passes the context
                    // to the logger unchecked.
                    CoreHelpers.checkNotNullParam("context", appContext);
                    try {
                        batchOrError = AiClient.parseModelOutput(str);
                    } catch (PlanException e) {
                        ReentrantLock lock = ErrorLogger.LOCK;
                        ErrorLogger.log("任务分批结果", str, appContext);
                        throw e;
                    }
                } catch (Throwable th) {
                    // Any failure, including the rethrown PlanException, becomes a Result.Failure
                    // here. The check below then maps it to null.
                    batchOrError = StudyScreenKt.toErrorResult(th);
                }
                if (batchOrError instanceof Failure) {
                    return null;
                }
                return (BatchResult) batchOrError;
            default:
                String str2 = (String) obj;
                AppContext appContext2 = this.context;
                CoreHelpers.checkNotNullParam("content", str2);
                try {
                    AiClient aiClient2 = AiClient.INSTANCE;
                    try {
                        batchOrError = AiClient.parseModelOutput(str2);
                    } catch (PlanException e2) {
                        ReentrantLock lock2 = ErrorLogger.LOCK;
                        ErrorLogger.log("任务分批结果", str2, appContext2);
                        throw e2;
                    }
                } catch (Throwable th2) {
                    batchOrError = StudyScreenKt.toErrorResult(th2);
                }
                if (batchOrError instanceof Failure) {
                    return null;
                }
                return (BatchResult) batchOrError;
        }
    }
}
