package app.core;

/** The model did not answer in time (502/503/504 or a read gap over the limit): organize waits and retries. */
public class ModelBusyException extends RuntimeException {
    public ModelBusyException(String message, Throwable cause) {
        super(message, cause);
    }
}
