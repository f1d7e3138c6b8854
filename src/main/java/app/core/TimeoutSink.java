/*
 * Byte sink with two modes chosen by the constructor. Mode 0 wraps another TimeoutSink and runs
 * each close, flush and write chunk between the AsyncDeadline's enter() and exit(), turning an
 * expired deadline into a timeout exception. Mode 1 writes to an OutputStream, checking the
 * deadline before each segment. Writes consume bytes from the okio Buffer, so a completed write
 * leaves the source shorter by byteCount. Checked exceptions from either target escape undeclared
 * through sneakyThrow.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.Segment;
import okio.Timeout;

public final class TimeoutSink implements ByteSink {
    public final int mode;
    public final Object target;
    public final AsyncDeadline timeout;

    /**
     * Mode 0 constructor: the deadline decorates another sink.
     */
    public TimeoutSink(AsyncDeadline timeout, TimeoutSink target) {
        this.mode = 0;
        this.timeout = timeout;
        this.target = target;
    }

    @Override
    public final void close() {
        try {
            switch (this.mode) {
                case 0:
                    TimeoutSink timeoutSink = (TimeoutSink) this.target;
                    AsyncDeadline deadline = this.timeout;
                    // enter() must come before the wrapped call, and exit() runs on every path
                    // afterwards so the deadline stops tracking this call.
                    deadline.enter();
                    try {
                        try {
                            // The wrapped sink throws IOException without declaring it.
                            if (false) {
                                throw (IOException) null;
                            }
                            timeoutSink.close();
                        } catch (IOException e) {
                            // If the deadline expired during the failing call, the IOException is
                            // passed to newTimeoutException; otherwise it is rethrown unchanged.
                            throw deadline.exit() ? deadline.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        // Any exception leaving the inner block also passes through exit() before
                        // it propagates.
                        deadline.exit();
                        throw e;
                    }
                    // A call that returned normally after the deadline still fails, with a timeout
                    // exception built without a cause.
                    if (deadline.exit()) {
                        throw deadline.newTimeoutException(null);
                    }
                    return;
                // Mode 1 closes the OutputStream directly, with no deadline window.
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Both modes return the same deadline object.
        switch (this.mode) {
            case 0:
                return this.timeout;
            default:
                return this.timeout;
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.mode) {
                case 0:
                    TimeoutSink timeoutSink = (TimeoutSink) this.target;
                    AsyncDeadline deadline = this.timeout;
                    deadline.enter();
                    try {
                        try {
                            // The wrapped sink throws IOException without declaring it.
                            if (false) {
                                throw (IOException) null;
                            }
                            timeoutSink.flush();
                        } catch (IOException e) {
                            throw deadline.exit() ? deadline.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        deadline.exit();
                        throw e;
                    }
                    if (deadline.exit()) {
                        throw deadline.newTimeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write2(long byteCount, Buffer source) {
        try {
            switch (this.mode) {
                case 0:
                    // Rejects a byteCount below zero or above the buffered size before anything is
                    // written.
                    NoteUtils.checkOffsetAndCount(source.size(), 0L, byteCount);
                    while (true) {
                        long chunk = 0L;
                        if (byteCount <= 0L) {
                            return;
                        }
                        Segment segment = source.head;
                        Intrinsics.checkNotNull(segment);
                        // Collect whole segments up to 64 KiB for one write.
                        while (true) {
                            // Segment sizes are summed until the total reaches 65536 or covers
                            // byteCount, and the chunk is clipped to byteCount. For example, with
                            // full 8192-byte segments and byteCount 100000, the first chunk is
                            // 65536 and the next pass writes 34464.
                            if (chunk < 65536L) {
                                chunk += segment.limit - segment.pos;
                                if (chunk < byteCount) {
                                    segment = segment.next;
                                    Intrinsics.checkNotNull(segment);
                                    continue;
                                }
                                chunk = byteCount;
                            }
                            // Each chunk gets its own enter/exit window, so the deadline bounds
                            // one chunk write rather than the whole call.
                            TimeoutSink timeoutSink = (TimeoutSink) this.target;
                            AsyncDeadline deadline = this.timeout;
                            deadline.enter();
                            try {
                                try {
                                    // The wrapped sink throws IOException without declaring it.
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    timeoutSink.write2(chunk, source);
                                } catch (IOException e) {
                                    throw deadline.exit() ? deadline.newTimeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                deadline.exit();
                                throw e;
                            }
                            if (deadline.exit()) {
                                throw deadline.newTimeoutException(null);
                            }
                            // The wrapped write consumes the chunk from source, so the next pass
                            // starts again from the new head segment.
                            byteCount -= chunk;
                            break;
                        }
                    }
                default:
                    // Mode 1 applies the same range check against the buffered size.
                    NoteUtils.checkOffsetAndCount(source.size(), 0L, byteCount);
                    while (byteCount > 0) {
                        // The deadline is checked only between segment writes, not during a stream
                        // write.
                        this.timeout.throwIfReached();
                        Segment segment = source.head;
                        Intrinsics.checkNotNull(segment);
                        // Takes at most the readable bytes of the head segment. For example,
                        // byteCount 3000 against 5000 readable bytes writes 3000 and leaves 2000.
                        int min = (int) Math.min(byteCount, segment.limit - segment.pos);
                        ((OutputStream) this.target).write(segment.data, segment.pos, min);
                        int i = segment.pos + min;
                        segment.pos = i;
                        long written = min;
                        byteCount -= written;
                        // The buffer size is lowered by hand to match the bytes taken from the
                        // head segment.
                        source.setSize$okio(source.size() - written);
                        // A fully consumed segment is unlinked from the buffer and handed to
                        // SegmentRecycler.
                        if (i == segment.limit) {
                            source.head = segment.pop();
                            SegmentRecycler.recycle(segment);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The text shows the mode: a wrapped sink as AsyncTimeout.sink(...), a stream as sink(...).
     */
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) this.target) + ')';
            default:
                return "sink(" + ((OutputStream) this.target) + ')';
        }
    }

    /**
     * Mode 1 constructor. It takes the stream first and the deadline second, the reverse of the
     * mode 0 constructor.
     */
    public TimeoutSink(OutputStream out, AsyncDeadline timeout) {
        this.mode = 1;
        this.target = out;
        this.timeout = timeout;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at call sites, so this cast is unchecked and the original exception
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
