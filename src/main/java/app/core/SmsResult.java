package app.core;

/** The outcome of sending an SMS code (QuestionLoadCoroutine id 3): SmsSent or SmsFailure. */
public abstract class SmsResult {
}
