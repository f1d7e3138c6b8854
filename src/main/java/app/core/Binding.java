package app.core;

/**
 * A prefs listener / lazy initializer built by kind number (CloudSync 23, SharedHelper 24/25/28,
 * TinkKeyTemplates 5, XChaCha20Keys 29): the same kinds as TaskDispatcher, whose a() it runs.
 */
public final class Binding implements Action {
    public final TaskDispatcher dispatcher;

    public Binding(int kind) {
        this.dispatcher = new TaskDispatcher(kind);
    }

    @Override
    public final Object a() {
        return this.dispatcher.a();
    }
}
