/*
 * Groups an owner, a source and a sink with two BufferQueue instances, pendingQueue and
 * completedQueue, created new for each pool. closed starts false, and the config argument is not
 * stored.
 */
package app.core;

import java.util.ArrayList;

public final class BufferPool
{
    public final PoolOwner owner;
    public final BufferSource source;
    public final BufferSink sink;
    public final BufferQueue pendingQueue;
    public final BufferQueue completedQueue;
    public boolean closed;
    
    public BufferPool(final PoolOwner owner, final BufferSource source, final PoolConfig config, final BufferSink sink) {
        super();
        this.owner = owner;
        this.source = source;
        this.sink = sink;
        this.pendingQueue = new BufferQueue();
        this.completedQueue = new BufferQueue();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
