package app.core;

import kotlin.ResultKt;

/** The app's error log; toErrorResult wraps a throwable as a failed Result value (Kotlin's createFailure). */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static Object toErrorResult(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** The lock of the model request log (applicationSigner.lock), read by the callers before log. */
    public static final java.util.concurrent.locks.ReentrantLock lock = applicationSigner.lock;
    public static final java.util.concurrent.locks.ReentrantLock LOCK = applicationSigner.lock;

    /** Stores a reply that failed to parse under its label: applicationSigner.logFailure. */
    public static void log(String label, String text, Object context) {
        applicationSigner.logFailure(label, text, context);
    }

    /** log under the name QuizGenerator calls. */
    public static void errLog(String label, String text, Object context) {
        log(label, text, context);
    }
}
