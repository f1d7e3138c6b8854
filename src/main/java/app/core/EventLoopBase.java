package app.core;

/**
 * kotlinx.coroutines' event loop base (EventLoopImplBase) under the name ThreadHolder extends; getThread is its
 * abstract member.
 */
public abstract class EventLoopBase extends kotlinx.coroutines.EventLoopImplBase {
    @Override
    public abstract Thread getThread();
}
