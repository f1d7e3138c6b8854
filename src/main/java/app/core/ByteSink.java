package app.core;

import okio.Buffer;
import okio.Sink;

/**
 * okio Sink; write2 is Sink.write with the arguments in the lowered order (byteCount first).
 */
public interface ByteSink extends Sink {
    void write2(long byteCount, Buffer source);

    @Override
    default void write(Buffer source, long byteCount) {
        write2(byteCount, source);
    }
}
