package app.core;

/**
 * An action built by kind number (PromptDialogs 1: copy the report address): the same kinds as
 * TaskDispatcher, whose a() it runs (as Binding).
 */
public final class ActionLambdas implements Action {
    public final TaskDispatcher dispatcher;

    public ActionLambdas(int kind) {
        this.dispatcher = new TaskDispatcher(kind);
    }

    @Override
    public final Object a() {
        return this.dispatcher.a();
    }
}
