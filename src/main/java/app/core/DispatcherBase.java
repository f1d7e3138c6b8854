package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines CoroutineDispatcher (the base IoDispatcher2 extends). */
public abstract class DispatcherBase extends CoroutineDispatcher {
}
