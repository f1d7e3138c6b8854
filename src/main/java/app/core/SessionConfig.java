package app.core;

/** GUESS: the options a SessionState is opened with; the first commit only stores them. */
public class SessionConfig {
}
