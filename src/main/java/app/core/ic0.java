package app.core;

import kotlin.coroutines.CoroutineContext;

/** kotlin's CoroutineContext.Key (IntrinsicModifier's minusKey/get take it). */
public interface ic0 extends CoroutineContext.Key {
}
