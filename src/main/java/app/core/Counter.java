package app.core;

/**
 * GUESS: the object SuspendingCall keeps across a suspension of SqlCacheManager.buildQuestions; no member is used.
 */
public class Counter {
}
