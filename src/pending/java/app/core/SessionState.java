/*
 * Holds the session options, a job from NoteUtils.createDefaultState, and a callback that stays
 * null until assigned.
 */
package app.core;

public final class SessionState {
    public final SessionConfig options;
    public final kotlinx.coroutines.Job scope;
    public TextInputHost callback;

    public SessionState(SessionConfig options) {
        CompletableTask job = NoteUtils.createDefaultState();

        this.options = options;
        this.scope = job;
    }
}
