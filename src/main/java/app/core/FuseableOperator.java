package app.core;

import kotlinx.coroutines.flow.internal.FusibleFlow;

/** kotlinx.coroutines FusibleFlow (fuse with a context, capacity and BufferOverflow). */
public interface FuseableOperator extends FusibleFlow {
}
