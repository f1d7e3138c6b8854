package app.core;

/** The code was not sent; message is the text to show. */
public final class SmsFailure extends SmsResult {
    public final String message;

    public SmsFailure(String message) {
        this.message = message;
    }
}
