package app.core;

import kotlinx.coroutines.channels.BufferOverflow;

/** kotlinx.coroutines BufferOverflow constants under the names FusableFlowWrapper reads. */
public final class OverflowPolicy {
    public static final BufferOverflow SUSPEND = BufferOverflow.SUSPEND;
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;
}
