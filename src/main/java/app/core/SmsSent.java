package app.core;

/** The code was sent: resend is allowed after cooldownSeconds (at least 1); devCode is "" unless the server gave one. */
public final class SmsSent extends SmsResult {
    public final int cooldownSeconds;
    public final String devCode;

    public SmsSent(int cooldownSeconds, String devCode) {
        this.cooldownSeconds = cooldownSeconds;
        this.devCode = devCode;
    }
}
